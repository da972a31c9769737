/*
 * A source of tasks under a parent source; each task runs on a handle its parent gives.
 */
package unnamed;

public final class TaskSource {
    public final TaskSource parent;

    public TaskSource(TaskSource parent) {
        this.parent = parent;
    }

    public SourceHandle handle() {
        return new SourceHandle(this);
    }
}
