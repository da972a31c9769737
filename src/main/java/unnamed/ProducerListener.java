/*
 * Hears when a producer starts and how it finishes.
 */
package unnamed;

public interface ProducerListener {
    void onProducerStart(ProducerContextImpl context, String producerName);

    void onProducerFinishWithSuccess(ProducerContextImpl context, String producerName, ExtraMap extraMap);

    void onProducerFinishWithFailure(ProducerContextImpl context, String producerName, Throwable error, ExtraMap extraMap);
}
