/*
 * Encrypts and decrypts strings with AES in CBC mode without cipher padding, matching the C#
 * settings noted on the class, and carries the result as Base64 text. encrypt zero-fills the UTF-8
 * bytes to a whole number of blocks before ciphering; decrypt reverses this and strips trailing
 * zero bytes before reading the text as UTF-8. Both build the key from the password's UTF-8 bytes
 * and share one fixed IV, and neither keeps state between calls.
 */
package com.torvetix.Codec;

import com.torvetix.commons.codec.binary.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

//C#：
//AES算法的密钥长度可为 16、24、32 位(128、192、256 bit)
//AES算法的初始化向量长度需为 16 位(128 bit)
//Cipher Mode:CBC
//Padding Mode：None
public class AESNETCipher implements BamboocloudCipher {

    private static final String KEY_ALGORITHM = "AES";                               // AES加密

    //加解密算法/工作模式/填充方式
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/CBC/NoPadding";
    /**
     * Its sixteen ASCII characters give the 16-byte IV that CBC needs; encrypt and decrypt must
     * use the same one.
     */
    private static final String iv = "0000000000000000";

    /**
     * AES加密
     *
     * @param content 待加密的内容
     * @param password    加密密钥
     * @return 返回Base64转码后的加密数据
     */
    public String encrypt(String content, String password) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);    // 创建密码器
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = content.getBytes(StandardCharsets.UTF_8);
            int plaintextLength = dataBytes.length;

            // 用0补齐到块长度的整数倍
            if (plaintextLength % blockSize != 0) {
                // Rounds up to the next block multiple; e.g. "hello,您好" is 12 UTF-8 bytes, so 12 +
                // (16 - 12) = 16.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            // A new array starts as all zeros, so the bytes after the copied text are the padding.
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            // The password's UTF-8 bytes must be 16, 24 or 32 long, or init throws and the method
            // logs and returns null.
            SecretKeySpec keyspec = new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), KEY_ALGORITHM);
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] result = cipher.doFinal(plaintext);
            return new String(Base64.encodeBase64(result), StandardCharsets.UTF_8);


        } catch (Exception ex) {
            Logger.getLogger(AESNETCipher.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * AES解密
     *
     * @param content 待解密的Base64内容
     * @param password    解密密钥
     * @return 返回解密后的明文
     */
    public String decrypt(String content, String password) {
        try {

            byte[] encrypted = Base64.decodeBase64(content.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);    // 创建密码器
            // 解密
            SecretKeySpec keyspec = new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), KEY_ALGORITHM);
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            // Fails, returning null, unless the Base64-decoded length is a whole number of 16-byte
            // blocks.
            byte[] original = cipher.doFinal(encrypted);
            // 去掉补齐用的0字节
            List<Byte> bytelist = new ArrayList<>();
            int end = original.length;
            // Walks back over zero bytes until it meets a non-zero one; all-zero output leaves end
            // at 0 and gives an empty string.
            while (end > 0 && original[end - 1] == 0x00) {
                end--;
            }
            for (int i = 0; i < end; i++) {
                bytelist.add(original[i]);
            }
            Byte[] newbyte = bytelist.toArray(new Byte[bytelist.size()]);
            return new String(toPrimitives(newbyte), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Logger.getLogger(AESNETCipher.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    private byte[] toPrimitives(Byte[] oBytes)
    {
        byte[] bytes = new byte[oBytes.length];

        for(int i = 0; i < oBytes.length; i++) {
            bytes[i] = oBytes[i] ;
        }

        return bytes;
    }
    public static void main(String[] args) throws Exception {
        AESNETCipher cipherAES = new AESNETCipher();

        String s = "hello,您好";
        String key ="1234567812345678";

        System.out.println("s:" + s);
        String s1 = cipherAES.encrypt(s, key);
        System.out.println("s1:" + s1);

        System.out.println("s2:" + cipherAES.decrypt(s1, key));
    }

    /**
     * This name is the key under which BamboocloudFacade registers the cipher.
     */
    public String AlgorithmName()
    {
        return "AESNET";
    }


}
