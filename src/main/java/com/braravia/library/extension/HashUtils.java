/*
 * Computes SHA-256 digests and renders bytes as hex. sha256Hex encodes text as UTF-8, hashes it
 * with a freshly obtained MessageDigest and turns the 32-byte result into 64 lowercase hex
 * characters. The two digit tables set the letter case.
 */
package com.braravia.library.extension;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    public static final HashUtils instance = new HashUtils();

    private static String algorithm = "SHA-256";
    private static final char[] lowerHexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] upperHexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private HashUtils() {
    }

    /**
     * An unknown algorithm name surfaces as an IllegalArgumentException wrapping the
     * NoSuchAlgorithmException.
     */
    public final MessageDigest newDigest(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);

            return messageDigest;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final byte[] sha256(byte[] data) {
        byte[] digest = newDigest(algorithm).digest(data);

        return digest;
    }

    /**
     * Bit 2 of mask means lowerCase was not supplied and sets it to true; sha256Hex passes mask 2,
     * so its false is replaced and the output is lowercase.
     */
    public static char[] toHex$default(HashUtils hashUtils, byte[] data, boolean lowerCase, int mask, Object unused) {
        if ((mask & 2) != 0)
            lowerCase = true;

        return hashUtils.toHex(data, lowerCase);
    }

    public final char[] toHex(byte[] data, boolean lowerCase) {
        return toHexChars(data, lowerCase ? lowerHexDigits : upperHexDigits);
    }

    /**
     * Each byte yields two characters, high nibble first, so the output is twice the input length
     * and an empty array gives an empty result. The masks drop sign extension: byte -85 (0xAB)
     * gives indexes 10 and 11, which are 'a' and 'b' in the lowercase table.
     */
    public final char[] toHexChars(byte[] data, char[] digits) {
        int length = data.length;
        char[] out = new char[(length << 1)];
        int outIndex = 0;
        for (int index = 0; index < length; index++) {
            int next = outIndex + 1;
            out[outIndex] = digits[(data[index] & 240) >>> 4];
            outIndex = next + 1;
            out[next] = digits[data[index] & 15];
        }
        return out;
    }

    public final String sha256Hex(String text) {
        char[] hex = toHex$default(this, sha256(Utf8Encoder.instance.encode(text)), false, 2, null);
        return new String(hex);
    }

}
