/*
 * Turns a String into its UTF-8 bytes for hashing in HashUtils.sha256Hex. The try and catch paths
 * encode in the same way, and a null text throws NullPointerException at getBytes.
 */
package com.braravia.library.extension;

import java.io.UnsupportedEncodingException;

final class Utf8Encoder {
    public static final Utf8Encoder instance = new Utf8Encoder();

    private Utf8Encoder() {
    }

    public final byte[] encode(String text) {
        byte[] bytes;
        try {
            // getBytes(Charset) never throws, so the fallback below is unreachable
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
        } catch (UnsupportedEncodingException e) {
            bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
        }
        return bytes;
    }
}
