/*
 * Hashes the UTF-8 bytes of a string with the Bouncy Castle SM3 digest and returns the result as
 * lowercase hex.
 */
package com.torvetix.commons.codec.sm4;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.SM3Digest;

/**
 * SM3摘要
 */
public class SM3 {

    /**
     * SM3摘要
     *
     * @param plaintext 待摘要的明文(按UTF-8取字节)
     * @return 返回64位小写十六进制的SM3摘要
     */
    public static String encode(String plaintext) {
        byte[] data = plaintext.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        // The 32-byte digest needs 64 hex digits, and the width puts back the leading zeros that
        // BigInteger drops.
        return String.format("%064x", new BigInteger(1, result));
    }
}
