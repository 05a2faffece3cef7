package com.torvetix.Codec;

/**
 * Implementations need a public no-arg constructor, and the facade keys them by AlgorithmName.
 */
public interface BamBoocloudSignature {

    /**
     * 签名
     * @param plaintext        明文
     * @return
     */
    String signature(String plaintext);

    /**
     * 验签
     * @param sign        签名
     * @param plaintext        明文
     * @return
     */
    Boolean verify(String sign, String plaintext);


    /**
     * 加密算法名称
     * @return
     */
    String AlgorithmName();

}
