/*
 * The format of a media track: the id of its representation and its bitrate in bits per second,
 * which segment URL templates fill in.
 */
package unnamed;

public final class TrackFormat {
    public final String id;
    public final int bitrate;

    public TrackFormat(String id, int bitrate) {
        this.id = id;
        this.bitrate = bitrate;
    }
}
