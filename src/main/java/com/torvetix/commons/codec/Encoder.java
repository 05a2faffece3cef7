/*
 * Generic encoding contract on Object, narrowed by byte and String sub-interfaces.
 */
package com.torvetix.commons.codec;

public interface Encoder {
    Object encode(Object source) throws EncoderException;
}
