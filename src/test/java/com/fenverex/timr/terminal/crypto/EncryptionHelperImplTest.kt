/*
 * Checks that EncryptionHelperImpl encrypts with the keystore key stored under alias
 * "timrTerminalKey" using AES/CBC/PKCS7Padding. Its output is a Base64 IV and a Base64 ciphertext
 * joined by "]". The test decrypts the output itself to prove that layout.
 */
package com.fenverex.timr.terminal.crypto

import android.app.Application
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptionHelperImplTest {

    /**
     * The test later reads the "AndroidKeyStore" KeyStore, so this provider is installed before
     * each test.
     */
    @Before
    fun installKeyStore() = AndroidKeyStoreProvider.install()

    @Test
    fun outputIsIvThenCiphertextOfTheKeystoreKeyAndDiffersPerCall() {
        val helper = EncryptionHelperImpl()
        val first = helper.encrypt("1234")
        val second = helper.encrypt("1234")
        // The same plaintext gives two different outputs, which is what a fresh IV on each call
        // produces.
        assertNotEquals(first, second)

        // Splitting on "]" gives the IV first and the ciphertext second.
        val (iv, cipherText) = first.split("]")
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            .getKey("timrTerminalKey", null) as SecretKey
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // Decrypting with the stored key and the parsed IV must return "1234", which proves both
        // the key and the output layout.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)))
        assertEquals("1234", String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), Charsets.UTF_8))
    }
}
