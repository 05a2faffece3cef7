/*
 * Signs text with SM3.encode and verifies by recomputing that value and requiring an exact string
 * match, under the name "SM3".
 */
package com.torvetix.Codec;

import com.torvetix.commons.codec.sm4.SM3;

public class Sm3Signature implements BamBoocloudSignature {

    public Sm3Signature(){

    }

    public String signature(String plaintext) {
        return SM3.encode(plaintext);
    }

    public Boolean verify(String sign, String plaintext) {
        return SM3.encode(plaintext).equals(sign);
    }

    public String AlgorithmName() {
        return "SM3";
    }
}
