/*
 * Takes the frames a producer makes, or its failure.
 */
package unnamed;

public interface ImageConsumer {
    void onNewResult(int statusFlags, EncodedFrame frame);

    void onFailure(Throwable error);
}
