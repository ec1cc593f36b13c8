package app.common;

/**
 * TEA block cipher (64-bit blocks, 128-bit key, 32 rounds) used on the BLE key frames. Works in
 * place on the first len bytes of data, 8 bytes at a time; a trailing part shorter than a block is
 * left as it is.
 */
public class TeaCipher {

    /** The frames' default key. */
    public static final byte[] KEY = new byte[16];

    private static final int DELTA = 0x9E3779B9;

    public static void encrypt(byte[] data, int len, byte[] key) {
        int[] k = keyWords(key);
        for (int off = 0; off + 8 <= len; off += 8) {
            int v0 = word(data, off), v1 = word(data, off + 4), sum = 0;
            for (int i = 0; i < 32; i++) {
                sum += DELTA;
                v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
            }
            putWord(data, off, v0);
            putWord(data, off + 4, v1);
        }
    }

    public static void decrypt(byte[] data, int len, byte[] key) {
        int[] k = keyWords(key);
        for (int off = 0; off + 8 <= len; off += 8) {
            int v0 = word(data, off), v1 = word(data, off + 4), sum = DELTA * 32;
            for (int i = 0; i < 32; i++) {
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= DELTA;
            }
            putWord(data, off, v0);
            putWord(data, off + 4, v1);
        }
    }

    /** Upper-case hex, one pair per byte, each followed by a space: {0x0a, 0xff} gives "0A FF ". */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString();
    }

    private static int[] keyWords(byte[] key) {
        return new int[]{word(key, 0), word(key, 4), word(key, 8), word(key, 12)};
    }

    private static int word(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    private static void putWord(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
