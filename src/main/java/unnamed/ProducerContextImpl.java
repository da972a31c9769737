/*
 * The request a producer works on and the listener that hears about it.
 */
package unnamed;

public final class ProducerContextImpl {
    public ProducerListener listener;
    public ImageRequestSpec request;
}
