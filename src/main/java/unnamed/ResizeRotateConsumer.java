/*
 * What resizing and rotating a frame works with: the consumer of the result, the transcoder
 * choice, the request's context and the producer's buffer factory.
 */
package unnamed;

public final class ResizeRotateConsumer {
    public ImageConsumer consumer;
    public TranscoderFactory transcoderFactory;
    public boolean resizingEnabled;
    public ProducerContextImpl context;
    public Producer producer;

    // The details reported with a finished transcode.
    public ExtraMap buildExtraMap(EncodedFrame frame, ResizeSpec resize, TranscodeResult result, String transcoderId) {
        ExtraMap map = new ExtraMap();
        map.put("Image format", String.valueOf(frame.imageFormat));
        map.put("Requested size", String.valueOf(resize));
        map.put("Transcoding result", String.valueOf(result.status));
        map.put("Transcoder id", transcoderId);
        return map;
    }

    /* The producer that resizes and rotates; its buffer factory is made when first needed. */
    public static final class Producer {
        public LazyValue bufferFactoryHolder;
    }
}
