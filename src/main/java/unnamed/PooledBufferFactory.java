/*
 * Makes byte buffers from its pools of arrays.
 */
package unnamed;

public final class PooledBufferFactory {
    public final ByteArrayPool[] pools;

    public PooledBufferFactory(ByteArrayPool... pools) {
        this.pools = pools;
    }
}
