/*
 * Package-private charset name constants, implicitly static and final, usable wherever an encoding
 * name is expected.
 */
package com.torvetix.commons.codec.net;

interface StringEncodings {
    String US_ASCII = "US-ASCII";
    String UTF8 = "UTF-8";
}
