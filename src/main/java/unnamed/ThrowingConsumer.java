/*
 * An encoder singleton. Its static block builds a four-level field chain tagged 1 to 4 without
 * keeping the result, and its encode method never returns normally.
 */
package unnamed;

public final class ThrowingConsumer implements PairEncoder {

    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        FieldChain.build(
                FieldChain.attach(ChainKey.class,
                        FieldChain.tag(
                                FieldChain.attach(ChainKey.class,
                                        FieldChain.tag(
                                                FieldChain.attach(ChainKey.class,
                                                        FieldChain.tag(
                                                                FieldChain.attach(ChainKey.class, new TagProperty(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void encode(Object first, Object second) {
        // Neither branch completes normally.
        if (first == null) {
            EncoderContext context = (EncoderContext) second;
            // Throwing null raises NullPointerException, so a null first gives NullPointerException
            // and any other first gives ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }

}
