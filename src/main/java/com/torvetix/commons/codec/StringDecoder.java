/*
 * Adds a String-to-String decode alongside the inherited Object overload.
 */
package com.torvetix.commons.codec;

public interface StringDecoder extends Decoder {
    String decode(String source) throws DecoderException;
}
