/*
 * A protocol-buffer message builder: it merges another message or wire bytes into itself and
 * builds a message from what it holds.
 */
package unnamed;

public abstract class BaseMessageBuilder {
    public abstract LiteMessage buildMessage();

    public abstract BaseMessageBuilder mergeFromReader(RawInput reader, ExtensionLookup extensions) throws InvalidMessageException;

    public abstract BaseMessageBuilder mergeFromMessage(ProtoMessage message);
}
