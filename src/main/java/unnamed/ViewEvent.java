/*
 * An event of a view on a surface; the kind tells which event.
 */
package unnamed;

public final class ViewEvent {
    public final int surfaceId;
    public final int viewId;
    public final int kind;

    public ViewEvent(int surfaceId, int viewId, int kind) {
        this.surfaceId = surfaceId;
        this.viewId = viewId;
        this.kind = kind;
    }
}
