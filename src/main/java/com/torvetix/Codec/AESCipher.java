/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, giving and taking
 * Base64 text. Each call rebuilds the 128-bit key from the password through a SHA1PRNG generator
 * seeded with the password bytes, so decrypt can recreate the key that encrypt used. Any failure
 * is logged and turned into a null result instead of being thrown.
 */
package com.torvetix.Codec;

import com.torvetix.commons.codec.binary.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

//Java：
//由任意长度的密码经 SHA1PRNG 生成 128 bit 密钥
//Cipher Mode:ECB
//Padding Mode：PKCS5Padding
public class AESCipher implements BamboocloudCipher {

    private static final String KEY_ALGORITHM = "AES";                               // AES加密

    //加解密算法/工作模式/填充方式
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * AES加密
     *
     * @param content 待加密的内容
     * @param password    加密密码
     * @return 返回Base64转码后的加密数据
     */
    public String encrypt(String content, String password) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);    // 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(password));
            // Padding rounds up to whole 16-byte blocks, so 12 UTF-8 bytes give 16 cipher bytes
            // and 16 bytes give 32; 16 bytes then become 24 Base64 characters.
            byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return new String(Base64.encodeBase64(result), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Logger.getLogger(AESCipher.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Reached only after an exception, such as a null content or password, so callers must
        // check for null.
        return null;
    }

    /**
     * AES解密
     *
     * @param content 待解密的Base64内容
     * @param password    解密密码
     * @return 返回解密后的明文
     */
    public String decrypt(String content, String password) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);    // 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(password));
            // Malformed Base64 makes the decoder throw IllegalArgumentException, and a wrong key
            // usually fails the padding check; both end in the logged null below.
            byte[] original = cipher.doFinal(Base64.decodeBase64(content.getBytes(StandardCharsets.UTF_8)));
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Logger.getLogger(AESCipher.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * 由密码生成128位AES密钥
     *
     * @param password    密码
     * @return 返回AES密钥
     */
    private SecretKeySpec getSecretKey(String password) throws Exception {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        // Seeding before any bytes are drawn makes the generator's output depend on the password
        // alone, so a password of any length always yields the same key.
        random.setSeed(password.getBytes(StandardCharsets.UTF_8));
        KeyGenerator generator = KeyGenerator.getInstance(KEY_ALGORITHM);
        generator.init(128, random);
        return new SecretKeySpec(generator.generateKey().getEncoded(), KEY_ALGORITHM);
    }

    public String AlgorithmName()
    {
        return "AES";
    }
}
