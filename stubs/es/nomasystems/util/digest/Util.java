// Stand-in for es.nomasystems.util.digest.Util (outside library, not served by any registry):
// hex conversion of byte arrays, two lowercase digits a byte.
package es.nomasystems.util.digest;

public class Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String bytes2hexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return sb.toString();
    }

    public static byte[] hexStr2bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
