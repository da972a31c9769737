/*
 * Builder base for the generated messages: it keeps the unknown fields gathered by merges, which
 * the built message takes over.
 */
package unnamed;

public abstract class LiteMessageBuilder extends BaseMessageBuilder {
    public UnknownFieldStore unknownFields = UnknownFieldStore.DEFAULT_INSTANCE;

    // Merges what the base message class holds besides the unknown fields. The messages here
    // declare no extensions, so that part is empty and there is nothing to copy.
    protected void mergeBase(ProtoMessage message) {
    }
}
