/*
 * Encrypts and decrypts UTF-8 text with SM4 in ECB mode through a Bouncy Castle provider, with
 * Base64 text on the ciphertext side. Both public methods build their cipher through createCipher,
 * and any failure is logged and returned as null.
 */
package com.torvetix.commons.codec.sm4;

import com.torvetix.commons.codec.binary.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM4加解密(ECB模式，PKCS#7填充)
 */
public class Sm4Utils {

    /**
     * Passed directly to Cipher.getInstance instead of being registered, so SM4 is available here
     * without changing the JVM-wide provider list.
     */
    private static final Provider PROVIDER = new BouncyCastleProvider();

    //加解密算法/工作模式/填充方式
    private static final String DEFAULT_CIPHER_ALGORITHM = "SM4/ECB/PKCS5Padding";

    /**
     * SM4加密
     *
     * @param plainText 待加密的内容
     * @param secretKey 加密密钥(16字节)
     * @return 返回Base64转码后的加密数据
     */
    public String encryptData_ECB(String plainText, String secretKey) {
        try {
            Cipher cipher = createCipher(Cipher.ENCRYPT_MODE, secretKey);
            byte[] result = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return new String(Base64.encodeBase64(result), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Logger.getLogger(Sm4Utils.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * SM4解密
     *
     * @param cipherText 待解密的Base64内容
     * @param secretKey  解密密钥(16字节)
     * @return 返回解密后的明文
     */
    public String decryptData_ECB(String cipherText, String secretKey) {
        try {
            Cipher cipher = createCipher(Cipher.DECRYPT_MODE, secretKey);
            // The Base64 is decoded before decryption, so malformed input throws
            // IllegalArgumentException, which the catch also turns into null.
            byte[] original = cipher.doFinal(Base64.decodeBase64(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Logger.getLogger(Sm4Utils.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    private Cipher createCipher(int mode, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM, PROVIDER);    // 创建密码器
        // The key is the UTF-8 bytes of the string, used as they are. SM4 needs exactly 16 bytes,
        // so "1234567812345678" works, while "123456" makes init throw and the caller returns
        // null. Non-ASCII characters count as several bytes each.
        cipher.init(mode, new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "SM4"));
        return cipher;
    }
}
