/*
 * Routes encrypt, decrypt, sign and verify calls to an implementation chosen by algorithm name. A
 * static initializer asks ClassUtil for the classes implementing each interface, instantiates each
 * through its no-argument constructor and stores it in a static map under its AlgorithmName(); the
 * static methods only read these maps afterwards. An unknown name yields an empty string, or false
 * for verify, instead of an exception.
 */
package com.torvetix.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract  class BamboocloudFacade {
    private static Map<String, BamboocloudCipher> ciphers = new HashMap<>();
    private static Map<String, BamBoocloudSignature> signatures = new HashMap<>();

    static {
        // One try covers both loops, so an instantiation failure stops registration there,
        // skipping the remaining ciphers and all signatures.
        try {
            ArrayList<Class> cipherslist = ClassUtil.getAllClassByInterface(BamboocloudCipher.class);
            for (Class classz : cipherslist) {
                BamboocloudCipher cipher = (BamboocloudCipher) classz.newInstance();
                // A later class reporting the same name replaces the earlier entry.
                ciphers.put(cipher.AlgorithmName(), cipher);
            }
            ArrayList<Class> signatureslist = ClassUtil.getAllClassByInterface(BamBoocloudSignature.class);
            for (Class classz : signatureslist) {
                BamBoocloudSignature signature = (BamBoocloudSignature) classz.newInstance();
                signatures.put(signature.AlgorithmName(), signature);
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns "" for an unknown type; AESNETCipher instead returns null when its own encryption
     * fails, so the two cases differ.
     */
    public static String encrypt(String plaintext, String key, String type){
        BamboocloudCipher cipher = ciphers.get(type);
        if(null != cipher)
        {
            return cipher.encrypt(plaintext,key);
        }else{
            return "";
        }
    }

    public static String decrypt(String ciphertext, String key, String type){
        BamboocloudCipher cipher = ciphers.get(type);
        if(null != cipher)
        {
            return cipher.decrypt(ciphertext,key);
        }else{
            return "";
        }
    }

    public static String signature(String plaintext, String type){
        BamBoocloudSignature signature = signatures.get(type);
        if(null != signature)
        {
            return signature.signature(plaintext);
        }else{
            return "";
        }
    }


    /**
     * An unknown type reads as false, the same as a failed check.
     */
    public static Boolean verify(String sign, String plaintext, String type){
        BamBoocloudSignature signature = signatures.get(type);
        if(null != signature)
        {
            return signature.verify(sign,plaintext);
        }else{
            return false;
        }
    }


    /**
     * Demonstrates an encrypt/decrypt round trip, decryption of a fixed ciphertext and an MD5
     * signature of a query string, printing each result.
     */
    public static void main(String args[]){
        //aes加密
        String ciphertext = encrypt("今天真高兴！去吃麻辣烫吧。","123456","AES");
        System.out.println("我说 --：" + ciphertext);
        String plaintext = decrypt(ciphertext,"123456","AES");
        System.out.println("听见了没有 --：" + plaintext);


        String foreignText = decrypt("sdNcgztUp4C6g+U1oKFGihXxvxmILB/HjZYbejH7CPI5Ta1DXXA1F2R5yOy34HI9poSvS+TzYD+7dOJ7ob5MZcf4PisBueG10xt/56D8ioCJYDNhjTbBWmlQx/U0lk8PvG36XzBBQcoHhN66IHY3Mlq/l0HTzjTh7Bbi1VbJVJge16OzDtnXtT7MAvSPi5Tdq8/C1UetSJDbnwG3lF/NHjBuufWQiUT9Du032q8MckWxkOw+Wf6cGwvNQpXUPSHKBIZs8ld2DlETa5rk0bybaoy8TLQ0NmcCDlwbtIK9rsCpBjRYlKTMv9FoAl5Od9d+E6m7DqRePt6i/bQvpsvEHIylTK3O3PbTs2W6p0HoeYPkarkHI6MQMRX8zQWd02en0gOhhENoXDpfB7hOXjWABIlFWFtyC3VHIkQPfCCe93HdB/jZx9MacniaxpZU3X7A","123456","AES");
        System.out.println(foreignText);

        //签名
        String s1 = signature("bimRemotePwd=password&bimRemoteUser=BIMadmin&bimRequestId=9e928d12ec8a4c1bb75283b8df71308d","MD5");
        System.out.println("签名 --：" + s1);


    }
}
