/*
 * Checked exception signalling a decoding failure, carrying only a message.
 */
package com.torvetix.commons.codec;

public class DecoderException extends Exception {

    public DecoderException(String pMessage) {
        super(pMessage);
    }

}
