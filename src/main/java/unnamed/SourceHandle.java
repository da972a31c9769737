/*
 * A handle on a task source, given to the tasks of its children.
 */
package unnamed;

public final class SourceHandle {
    public final TaskSource owner;

    public SourceHandle(TaskSource owner) {
        this.owner = owner;
    }
}
