package app.certificate;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class GoogleCertificate extends com.google.android.gms.common.internal.s {
    private int certificateHash;

    /**
     * The array must hold exactly 25 bytes; the check runs before the hash is taken.
     */
    protected GoogleCertificate(byte[] certificate) {
        com.google.android.gms.common.internal.j.a(certificate.length == 25);
        // The hash is taken once here, so equals can reject most mismatches without fetching the
        // other side's bytes.
        this.certificateHash = Arrays.hashCode(certificate);
    }

    protected static byte[] toLatin1Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int M() {
        // Exposes the same value as hashCode so the other side can compare hashes cheaply.
        return hashCode();
    }

    @Override
    public final b.b.b.a.b.a_2 W() {
        return b.b.b.a.b.b_2.a(getCertificateBytes());
    }

    abstract byte[] getCertificateBytes();

    /**
     * Equal only to another certificate object whose hash matches and whose unwrapped bytes match
     * these bytes exactly.
     */
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof com.google.android.gms.common.internal.r)) {
            try {
                com.google.android.gms.common.internal.r other = (com.google.android.gms.common.internal.r) obj;
                if (other.M() != hashCode()) {
                    return false;
                }
                // A null wrapped value counts as not equal rather than an error.
                b.b.b.a.b.a_2 wrappedCertificate = other.W();
                if (wrappedCertificate == null) {
                    return false;
                }
                return Arrays.equals(getCertificateBytes(), (byte[]) b.b.b.a.b.b_2.J(wrappedCertificate));
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    public int hashCode() {
        return this.certificateHash;
    }
}
