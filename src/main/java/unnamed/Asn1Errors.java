/*
 * Raises the error for an ASN.1 element that breaks a structural rule.
 */
package unnamed;

public final class Asn1Errors {
    private Asn1Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
