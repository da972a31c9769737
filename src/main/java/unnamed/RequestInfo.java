/*
 * A request's category and safety identifier, and whether it was built empty.
 */
package unnamed;

public final class RequestInfo {
    public final int category;
    public final SafetyIdentifier safetyIdentifier;
    public final boolean empty;

    public RequestInfo(int category, SafetyIdentifier safetyIdentifier, boolean empty) {
        this.category = category;
        this.safetyIdentifier = safetyIdentifier;
        this.empty = empty;
    }
}
