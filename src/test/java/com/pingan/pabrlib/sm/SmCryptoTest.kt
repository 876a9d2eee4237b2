/*
 * Round-trips the SM2, SM3 and SM4 wrappers using BouncyCastle's Hex codec. An SM2 key pair
 * encrypts, decrypts, signs and verifies; SM3 hashes "abc" to a fixed digest; SM4 encrypts and
 * decrypts the same text in each of its modes.
 */
package com.pingan.pabrlib.sm

import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SmCryptoTest {
    private val text = "下单 order 42".toByteArray()

    @Test
    fun sm2KeyPairEncryptsDecryptsSignsAndRefusesTampering() {
        // generateKeyPair yields two hex strings, decoded to bytes before use; a verifier built
        // with a null second key checks signatures by the first one alone.
        val (pub, pri) = SM2.generateKeyPair().map { Hex.decode(it) }
        val sm2 = SM2(pub, pri)
        val cipher = sm2.encrypt(text)
        assertFalse(cipher.contentEquals(text))
        assertArrayEquals(text, sm2.decrypt(cipher))
        val sign = sm2.sign(text)
        assertTrue(SM2(pub, null).verifySign(text, sign))
        assertFalse(SM2(pub, null).verifySign("下单 order 43".toByteArray(), sign))
    }

    @Test
    fun sm3DigestMatchesTheStandardVector() {
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
            Hex.toHexString(SM3.digest("abc".toByteArray())))
    }

    @Test
    fun sm4RoundTripsInEveryMode() {
        val key = "0123456789abcdef".toByteArray()
        val iv = "16BytesLength111".toByteArray()
        for (mode in SM4.Mode.values()) {
            // The text is 15 UTF-8 bytes, not a whole 16-byte block, so ECB and CBC need PKCS7
            // padding while the other modes run unpadded; ECB alone takes no IV.
            val block = mode == SM4.Mode.ECB || mode == SM4.Mode.CBC
            val sm4 = SM4(mode, if (block) SM4.Padding.PKCS7Padding else SM4.Padding.NoPadding,
                key, if (mode == SM4.Mode.ECB) null else iv)
            val cipher = sm4.encrypt(text)
            assertFalse(mode.name, cipher.contentEquals(text))
            assertArrayEquals(mode.name, text, sm4.decrypt(cipher))
        }
    }
}
