/*
 * Encrypts strings with an AES key stored under a fixed alias in the Android keystore, creating
 * that key the first time it is needed. encrypt hands off to encryptWithAndroidSymmetricKey, which
 * passes the key to a new CipherWrapper in AES/CBC/PKCS7 mode with the IV prefix enabled.
 */
package com.fenverex.timr.terminal.crypto

class EncryptionHelperImpl : EncryptionHelper {

    private val keyStoreWrapper = KeyStoreWrapper()

    private fun createAndroidSymmetricKey() {
        keyStoreWrapper.createAndroidKeyStoreSymmetricKey(ALIAS_ANDROID_KEY_STORE_SECRET_KEY)
    }

    private fun encryptWithAndroidSymmetricKey(clearData: String): String {
        var symmetricKey = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(ALIAS_ANDROID_KEY_STORE_SECRET_KEY)
        // A null lookup means no key exists yet, so one is created and then fetched again; later
        // calls reuse that key.
        if (symmetricKey == null) {
            createAndroidSymmetricKey()
            symmetricKey = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(ALIAS_ANDROID_KEY_STORE_SECRET_KEY)
        }
        return CipherWrapper(AES_CBC_PKCS7).encrypt(clearData, symmetricKey, true)
    }

    override fun encrypt(data: String): String {
        return encryptWithAndroidSymmetricKey(data)
    }

    companion object {
        private const val ALIAS_ANDROID_KEY_STORE_SECRET_KEY = "timrTerminalKey"
        private const val AES_CBC_PKCS7 = "AES/CBC/PKCS7Padding"
    }
}
