/*
 * Base of the protocol-buffer messages: it holds the fields read from the wire that the message
 * does not know, starting with the shared empty store.
 */
package unnamed;

public abstract class ProtoMessage implements LiteMessage {
    public UnknownFieldStore unknownFields = UnknownFieldStore.DEFAULT_INSTANCE;
}
