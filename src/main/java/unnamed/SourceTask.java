/*
 * A task of a source, on the handle its parent gave; the kind tells which task.
 */
package unnamed;

public final class SourceTask {
    public final SourceHandle handle;
    public final TaskSource source;
    public final int kind;

    public SourceTask(SourceHandle handle, TaskSource source, int kind) {
        this.handle = handle;
        this.source = source;
        this.kind = kind;
    }
}
