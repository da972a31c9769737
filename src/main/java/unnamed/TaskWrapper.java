/*
 * Wraps a source task for those who run it.
 */
package unnamed;

public final class TaskWrapper {
    public final SourceTask task;

    public TaskWrapper(SourceTask task) {
        this.task = task;
    }
}
