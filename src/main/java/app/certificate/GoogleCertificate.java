/*
 * Wraps a 25-byte array: the constructor checks the length and keeps Arrays.hashCode of it, while
 * subclasses return the bytes through getCertificateBytes. zzc reports that stored hash and zzb
 * wraps the bytes. equals uses the same two calls on any zzi, comparing the hash first and
 * unwrapping the other side's bytes only when the hashes match. A RemoteException during the
 * comparison is logged and treated as unequal.
 */
package app.certificate;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzi;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class GoogleCertificate extends zzj {
    private int certificateHash;

    protected GoogleCertificate(byte[] certificate) {
        Preconditions.checkArgument(certificate.length == 25);
        this.certificateHash = Arrays.hashCode(certificate);
    }

    protected static byte[] toLatin1Bytes(String str) {
        try {
            // ISO-8859-1 is a charset every Java runtime must support, so the catch only covers a
            // case that cannot arise; each char from 0 to 255 becomes one byte.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int zzc() {
        return hashCode();
    }

    @Override
    public final IObjectWrapper zzb() {
        return ObjectWrapper.wrap(getCertificateBytes());
    }

    abstract byte[] getCertificateBytes();

    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof zzi)) {
            try {
                zzi other = (zzi) obj;
                if (other.zzc() != hashCode()) {
                    return false;
                }
                IObjectWrapper wrappedCertificate = other.zzb();
                if (wrappedCertificate == null) {
                    return false;
                }
                return Arrays.equals(getCertificateBytes(), (byte[]) ObjectWrapper.unwrap(wrappedCertificate));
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
