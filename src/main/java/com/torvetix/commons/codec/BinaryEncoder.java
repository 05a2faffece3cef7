/*
 * Encodes a byte array into a byte array, reporting failure through EncoderException.
 */
package com.torvetix.commons.codec;

public interface BinaryEncoder extends Encoder {
    byte[] encode(byte[] source) throws EncoderException;
}
