/*
 * Adds a String-to-String encode alongside the inherited Object overload.
 */
package com.torvetix.commons.codec;

public interface StringEncoder extends Encoder {
    String encode(String source) throws EncoderException;
}
