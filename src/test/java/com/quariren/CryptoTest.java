/*
 * Runs under Robolectric and calls each crypto class directly with fixed inputs. Digests and the
 * first SM4 block are compared as lower-case hex built by the local helper, and each cipher's
 * decrypt must return exactly what its encrypt was given.
 */
package com.quariren;

import com.quariren.crypto.aes.AesCipher;
import com.quariren.crypto.aes.RsaUtils;
import com.quariren.crypto.aes.Sha256Digest;
import com.quariren.crypto.sm.Sm3Digest;
import com.quariren.crypto.sm.Sm4Util;
import com.quariren.util.ByteConversions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The SDK's crypto as public calls: known vectors for SM3, SM4 and SHA-256, AES and RSA round trips. */
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        // Formatter treats a byte argument as unsigned for %x, so -1 prints as "ff", not
        // "ffffffff".
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    @Test
    public void sm3AndSha256GiveTheStandardDigests() {
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", hex(Sm3Digest.hash(abc)));
        byte[] block = new byte[64];
        // Fills 64 bytes with "abcd" repeated sixteen times, the second input whose digest is
        // fixed.
        for (int i = 0; i < 64; i++) block[i] = (byte) "abcd".charAt(i % 4);
        assertEquals("debe9ff92275b8a138604889c18e5a4d6fdb70e5387e5765293dcba39c0c5732", hex(Sm3Digest.hash(block)));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", hex(new Sha256Digest().sha256(abc)));
    }

    @Test
    public void sm4MatchesTheStandardVectorAndRoundTrips() {
        byte[] key = ByteConversions.hexToBytes("0123456789abcdeffedcba9876543210");
        // The key also serves as the 16-byte plaintext.
        byte[] sealed = Sm4Util.encryptBytes(key, key);
        assertEquals("681edf34d206965e86b3e94f536e4246", hex(Arrays.copyOf(sealed, 16)));
        // One full block in gives two blocks out, so a whole extra block is added when the input
        // fills a block exactly.
        assertEquals(32, sealed.length);
        assertArrayEquals(key, Sm4Util.decryptBytes(sealed, key));
        // Twelve bytes of UTF-8 text, short of one block, must also come back unchanged.
        byte[] text = "生猪交易".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(text, Sm4Util.decryptBytes(Sm4Util.encryptBytes(text, key), key));
    }

    @Test
    public void aesTakesTheKeyFirstAndRoundTrips() throws Exception {
        String key = "0123456789abcdef";
        // encrypt takes the key first, then the text, and returns Base64, as the byte-level
        // decrypt below confirms by decoding it.
        String sealed = new AesCipher().encrypt(key, "{\"a\":1}");
        assertEquals("{\"a\":1}", new AesCipher().decrypt(key, sealed));
        assertArrayEquals("{\"a\":1}".getBytes(), AesCipher.decryptBytes(Base64.getDecoder().decode(sealed), key.getBytes()));
    }

    @Test
    public void rsaRoundTripsWithBase64Keys() throws Exception {
        KeyPair pair = RsaUtils.generateKeyPair();
        // Keys are passed as Base64 of their standard encoded forms, which is what encrypt and
        // decrypt take as strings.
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        String sealed = new RsaUtils().encrypt(publicKey, "K1K1K1K1K1K1K1K1");
        assertEquals("K1K1K1K1K1K1K1K1", new RsaUtils().decrypt(privateKey, sealed));
    }
}
