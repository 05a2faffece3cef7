/*
 * Decodes a byte array into a byte array, reporting failure through DecoderException.
 */
package com.torvetix.commons.codec;

public interface BinaryDecoder extends Decoder {

	byte[] decode(byte[] source) throws DecoderException;

}
