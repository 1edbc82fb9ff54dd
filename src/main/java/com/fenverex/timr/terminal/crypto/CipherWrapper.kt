/*
 * Encrypts a UTF-8 string with a JCA Cipher and returns Base64 text, optionally prefixed by the
 * Base64 IV.
 */
package com.fenverex.timr.terminal.crypto

import android.util.Base64

import java.security.Key

import javax.crypto.Cipher

class CipherWrapper(transformation: String) {

    private val cipher = Cipher.getInstance(transformation)

    fun encrypt(data: String, key: Key?, useAndroidKeyStore: Boolean): String {
        // Re-initialising on every call lets the provider pick a fresh IV each time.
        cipher.init(Cipher.ENCRYPT_MODE, key)

        // The Base64 IV is prepended, separated from the cipher text by ']'
        var cipherData =
            if (useAndroidKeyStore) Base64.encodeToString(
                cipher.iv,
                Base64.DEFAULT
            ) + "]" else ""

        // Base64 never produces ']', so the separator splits the IV from the cipher text
        // unambiguously.
        cipherData += Base64.encodeToString(
            cipher.doFinal(data.toByteArray(Charsets.UTF_8)),
            Base64.DEFAULT
        )
        return cipherData
    }

    companion object
}
