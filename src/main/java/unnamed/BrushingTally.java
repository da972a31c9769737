/*
 * The mirror view's running tally of readings. The per-second counters are reset by the stats
 * reporter after each report; brushingSeconds and lastHandPoint carry over.
 */
package unnamed;

public final class BrushingTally {
    public int frames;
    public int faceFrames;
    public float maxJawOpen;
    public float rangeMin;
    public float rangeMax;
    public int handFrames;
    public int sideBalance;
    public int verticalBalance;
    public int moveCount;
    public int strokeCount;
    public Point2D lastHandPoint;
    public int brushingSeconds;
}
