/*
 * Encrypts and decrypts through the Sm4Utils ECB methods, creating a new Sm4Utils for each call
 * and passing the password straight through as the key; registered under "SM4".
 */
package com.torvetix.Codec;

import com.torvetix.commons.codec.sm4.Sm4Utils;

public class Sm4Cipher implements BamboocloudCipher {

    public String encrypt(String plaintext, String password) {
        Sm4Utils sm4Utils = new Sm4Utils();
        return sm4Utils.encryptData_ECB(plaintext,password);
    }

    public String decrypt(String ciphertext, String password) {
        Sm4Utils sm4Utils = new Sm4Utils();
        return sm4Utils.decryptData_ECB(ciphertext,password);
    }

    public String AlgorithmName() {
        return "SM4";
    }
}
