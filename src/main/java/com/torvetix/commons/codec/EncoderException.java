/*
 * Checked exception signalling an encoding failure, carrying only a message.
 */
package com.torvetix.commons.codec;

public class EncoderException extends Exception {

    public EncoderException(String pMessage) {
        super(pMessage);
    }

}
