/*
 * Identifies the party a request is made for, for safety checks.
 */
package unnamed;

public interface SafetyIdentifier {
}
