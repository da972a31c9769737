/*
 * One representation of a DASH adaptation set: a stream in a given format, whose segment URLs are
 * built from that format's id and bitrate.
 */
package unnamed;

public class Representation {
    public final TrackFormat format;

    public Representation(TrackFormat format) {
        this.format = format;
    }
}
