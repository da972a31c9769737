/*
 * Thrown when the system audio manager can't be had; the code tells where.
 */
package unnamed;

public final class AudioUnavailableException extends RuntimeException {
    public final int code;

    public AudioUnavailableException(int code) {
        super("The audio manager is unavailable");
        this.code = code;
    }
}
