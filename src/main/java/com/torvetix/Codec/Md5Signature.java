/*
 * Signs text with an MD5 hex digest of its UTF-8 bytes and verifies by recomputing that digest and
 * comparing strings; registered under "MD5".
 */
package com.torvetix.Codec;

import com.torvetix.commons.codec.digest.DigestUtils;

import java.io.UnsupportedEncodingException;

public class Md5Signature implements BamBoocloudSignature {

    public Md5Signature(){

    }

    public String signature(String plaintext) {
        byte [] plaintextbs = null;
        try {
            // UTF-8 is always supported, so this catch is not reached.
            plaintextbs = plaintext.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return DigestUtils.md5Hex(plaintextbs);
    }

    public Boolean verify(String sign, String plaintext) {
        byte [] plaintextbs = null;
        try {
            plaintextbs = plaintext.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Exact, case-sensitive comparison; a null sign gives false.
        return DigestUtils.md5Hex(plaintextbs).equals(sign);
    }

    public String AlgorithmName() {
        return "MD5";
    }
}
