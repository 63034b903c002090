/*
 * Checks TLS certificate chains against one PEM certificate. Client chains are always refused, and
 * a server chain passes only when its first certificate equals the pinned one.
 */
package security;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its certificate is the given (PEM) one.
 */
public final class PinnedTrustManager implements X509TrustManager {
    private final String certificate;

    public PinnedTrustManager(String certificate) {
        this.certificate = certificate;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not taken");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The PEM text is parsed again on each check; if it cannot be parsed, generateCertificate
        // throws CertificateException and the server is refused.
        X509Certificate pinned = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate.getBytes(StandardCharsets.UTF_8)));
        // Only the leaf is compared, through X509Certificate.equals on the encoded form, so later
        // certificates in the chain are not examined; a null or empty chain is refused.
        if (chain == null || chain.length == 0 || !chain[0].equals(pinned)) {
            throw new CertificateException("server certificate is not the pinned one");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
