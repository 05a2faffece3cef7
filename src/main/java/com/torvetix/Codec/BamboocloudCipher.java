package com.torvetix.Codec;

/**
 * Implementations need a public no-arg constructor, and the facade keys them by AlgorithmName.
 */
public interface BamboocloudCipher {

    /**
     * 加密
     * @param plaintext        明文
     * @param password        秘钥
     * @return
     */
    String encrypt(String plaintext, String password);

    /**
     * 解密
     * @param ciphertext        密文
     * @param password        秘钥
     * @return
     */
    String decrypt(String ciphertext, String password);


    /**
     * 加密算法名称
     * @return
     */
    String AlgorithmName();

}
