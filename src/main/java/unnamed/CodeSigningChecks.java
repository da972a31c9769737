/*
 * Reads what code-signing validation needs from a certificate: whether it is a certificate
 * authority, and the project it is limited to (its subject's organizational unit).
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public final class CodeSigningChecks {
    private CodeSigningChecks() {
    }

    // A CA by its basic constraints, and allowed to sign certificates (key usage bit 5).
    public static boolean isCertificateAuthority(X509Certificate certificate) {
        boolean[] keyUsage = certificate.getKeyUsage();
        return certificate.getBasicConstraints() >= 0 && keyUsage != null && keyUsage.length > 5 && keyUsage[5];
    }

    // Null when the subject names no organizational unit.
    public static ExpoProjectInformation projectInformation(X509Certificate certificate) {
        for (String part : certificate.getSubjectX500Principal().getName(X500Principal.RFC2253).split("(?<!\\\\),")) {
            if (part.startsWith("OU=")) {
                return new ExpoProjectInformation(part.substring(3));
            }
        }
        return null;
    }
}
