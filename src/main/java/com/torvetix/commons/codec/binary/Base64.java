package com.torvetix.commons.codec.binary;

/**
 * Base64编解码(标准字母表，不换行)
 */
public class Base64 {

    /**
     * Base64编码
     *
     * @param binaryData 待编码的字节
     * @return 返回Base64编码后的字节
     */
    public static byte[] encodeBase64(byte[] binaryData) {
        // Standard alphabet with '=' padding and no line breaks.
        return java.util.Base64.getEncoder().encode(binaryData);
    }

    /**
     * Base64解码
     *
     * @param base64Data 待解码的Base64字节
     * @return 返回解码后的字节
     */
    public static byte[] decodeBase64(byte[] base64Data) {
        // Throws IllegalArgumentException on characters outside the alphabet, line breaks
        // included.
        return java.util.Base64.getDecoder().decode(base64Data);
    }
}
