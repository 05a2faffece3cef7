/*
 * Generic decoding contract on Object, narrowed by byte and String sub-interfaces.
 */
package com.torvetix.commons.codec;

public interface Decoder {
    Object decode(Object source) throws DecoderException;
}
