/*
 * Declares a single operation that turns a string into its encrypted string form.
 */
package com.fenverex.timr.terminal.crypto;

public interface EncryptionHelper {
    String encrypt(String data);
}
