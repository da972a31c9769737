/*
 * Starts and shuts down a queue that feeds a codec.
 */
package unnamed;

public interface QueueLifecycle {
    void start();

    void shutdown();
}
