/*
 * The project a code-signing certificate is limited to.
 */
package unnamed;

/**
 * Equality and hash come only from the project string.
 */
public final class ExpoProjectInformation {
    public final String project;

    public ExpoProjectInformation(String project) {
        this.project = project;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so instanceof matches only this exact type, and a null argument
        // gives false.
        return other instanceof ExpoProjectInformation && project.equals(((ExpoProjectInformation) other).project);
    }

    @Override
    public int hashCode() {
        return project.hashCode();
    }
}
