/*
 * Computes the MD5 digest of raw bytes as lowercase hex, logging and returning null if the digest
 * cannot be produced.
 */
package com.torvetix.commons.codec.digest;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 摘要工具
 */
public class DigestUtils {

    /**
     * MD5摘要
     *
     * @param data 待摘要的字节
     * @return 返回32位小写十六进制的MD5摘要
     */
    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            // Signum 1 reads the 16 bytes as a positive number, and %032x restores the leading
            // zeros that BigInteger drops.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception ex) {
            Logger.getLogger(DigestUtils.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }
}
