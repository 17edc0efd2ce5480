// Stand-in for the relocated BouncyCastle class bouncycastle.crypto.digests.SHA256Digest (the
// relocated package is served by no registry): the members callers use, handed on to the JDK's
// SHA-256 MessageDigest.
package bouncycastle.crypto.digests;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Digest {

    private final MessageDigest digest;

    public SHA256Digest() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getDigestSize() {
        return digest.getDigestLength();
    }

    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }

    /**
     * Writes the digest at outOff and resets, as BouncyCastle digests do; returns its length.
     */
    public int doFinal(byte[] out, int outOff) {
        byte[] result = digest.digest();
        System.arraycopy(result, 0, out, outOff, result.length);
        return result.length;
    }
}
