/*
 * Single-method interface that maps an X509Certificate argument to an X509Certificate result.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
    X509Certificate findCertificate(X509Certificate maybe);
}
