/*
 * A point or vector in view or image coordinates.
 */
package unnamed;

public final class Point2D {
    public final float x;
    public final float y;

    public Point2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point2D minus(Point2D other) {
        return new Point2D(x - other.x, y - other.y);
    }

    public float length() {
        return (float) Math.hypot(x, y);
    }
}
