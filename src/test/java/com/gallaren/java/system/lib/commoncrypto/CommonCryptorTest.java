package com.gallaren.java.system.lib.commoncrypto;

import static com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCAlgorithm.*;
import static com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCCryptorStatus.*;
import static com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCOperation.*;
import static com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCOptions.*;
import static org.junit.Assert.assertEquals;

import com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCAlgorithm;
import com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCMode;
import com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCOptions;
import com.gallaren.java.system.lib.commoncrypto.CommonCryptor.CCPadding;
import com.gallaren.java.system.lib.commoncrypto.CommonHMAC.CCHmacAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonCryptorTest {
    private static final byte[] ABC = "abc".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = unhex("0f0e0d0c0b0a09080706050403020100");
    private static final byte[] K16 = unhex("000102030405060708090a0b0c0d0e0f");
    private static final byte[] K32 = unhex("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f");

    private static byte[] unhex(String s) {
        return HexFormat.of().parseHex(s);
    }

    private static String hex(byte[] b, int len) {
        return HexFormat.of().formatHex(b, 0, len);
    }

    private static char[] chars(byte[] key) {
        char[] c = new char[key.length];
        for (int i = 0; i < c.length; i++)
            c[i] = (char) (key[i] & 0xff);
        return c;
    }

    /**
     * Encrypts with CCCrypt, checks that decrypting gives plain back, returns the ciphertext hex. The key
     * buffer is one byte longer than keyLength, as C's char keyPtr[kCCKeySizeAES256 + 1].
     */
    private static String crypt(CCAlgorithm alg, CCOptions opt, byte[] key, byte[] iv, byte[] plain, int outLen) {
        byte[] out = new byte[outLen], back = new byte[outLen];
        char[] keyPtr = chars(Arrays.copyOf(key, key.length + 1));
        assertEquals(kCCSuccess, CommonCryptor.CCCrypt(kCCEncrypt, alg, opt, keyPtr, key.length, iv, plain, plain.length, out, outLen, 0));
        assertEquals(kCCSuccess, CommonCryptor.CCCrypt(kCCDecrypt, alg, opt, keyPtr, key.length, iv, out, outLen, back, outLen, 0));
        assertEquals(hex(plain, plain.length), hex(back, plain.length));
        return hex(out, outLen);
    }

    @Test
    public void hmacOneShotAndInitUpdateFinalMatchKnownValues() {
        byte[] key = "keyXYZ".getBytes(StandardCharsets.US_ASCII); // only keyLength 3 is the key
        byte[] data = "The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.US_ASCII);
        byte[] md5 = new byte[16], sha1 = new byte[20], sha224 = new byte[28], sha256 = new byte[32];
        CommonHMAC.CCHmac(CCHmacAlgorithm.kCCHmacAlgMD5, key, 3, data, data.length, md5);
        CommonHMAC.CCHmac(CCHmacAlgorithm.kCCHmacAlgSHA1, key, 3, data, data.length, sha1);
        assertEquals("80070713463e7749b90c2dc24911e275", hex(md5, 16));
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", hex(sha1, 20));
        CommonHMAC.CCHmac(CCHmacAlgorithm.kCCHmacAlgSHA224, key, 3, data, data.length, sha224);
        assertEquals("88ff8b54675d39b8f72322e65ff945c52d96379988ada25639747e69", hex(sha224, 28));

        CCHmacContext ctx = new CCHmacContext();
        CommonHMAC.CCHmacInit(ctx, CCHmacAlgorithm.kCCHmacAlgSHA256, key, 3);
        CommonHMAC.CCHmacUpdate(ctx, data, 10);
        CommonHMAC.CCHmacUpdate(ctx, Arrays.copyOfRange(data, 10, data.length), data.length - 10);
        CommonHMAC.CCHmacFinal(ctx, sha256);
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8", hex(sha256, 32));
    }

    @Test
    public void ccCryptEncryptsToKnownValuesAndDecryptsBack() {
        // AES-128 and AES-256 CBC with IV and PKCS7 padding (kCCAlgorithmAES128 == kCCAlgorithmAES)
        assertEquals("ba531ab49213c52f3ac482de024dedbb", crypt(kCCAlgorithmAES128, kCCOptionPKCS7Padding, K16, IV, ABC, 16));
        assertEquals("3ce3476ca6ea4806918efe5318e22d7f", crypt(kCCAlgorithmAES, kCCOptionPKCS7Padding, K32, IV, ABC, 16));
        // a null IV is zeros
        assertEquals("b08b1f809a035064420d1d754022ab55", crypt(kCCAlgorithmAES128, kCCOptionPKCS7Padding, K16, null, ABC, 16));
        // AES-128 ECB, FIPS-197 C.1
        assertEquals("69c4e0d86a7b0430d8cdb78070b4c55a",
                crypt(kCCAlgorithmAES128, kCCOptionECBMode, K16, null, unhex("00112233445566778899aabbccddeeff"), 16));
        // DES and 3DES CBC
        assertEquals("2f35af3342c0ea85", crypt(kCCAlgorithmDES, kCCOptionPKCS7Padding, unhex("0123456789abcdef"),
                unhex("0001020304050607"), ABC, 8));
        assertEquals("906630fcc5fec0d8", crypt(kCCAlgorithm3DES, kCCOptionPKCS7Padding, Arrays.copyOf(K32, 24),
                unhex("0001020304050607"), ABC, 8));
        // CAST5 ECB, RFC 2144 B.1
        assertEquals("238b4fe5847e44b2", crypt(kCCAlgorithmCAST, kCCOptionECBMode, unhex("0123456712345678234567893456789a"),
                null, unhex("0123456789abcdef"), 8));

        // rejected: output buffer too small, ECB without padding on a partial block, bad key length
        assertEquals(kCCBufferTooSmall, CommonCryptor.CCCrypt(kCCEncrypt, kCCAlgorithmAES128, kCCOptionPKCS7Padding,
                chars(K16), 16, IV, ABC, 3, new byte[8], 8, 0));
        assertEquals(kCCDecodeError, CommonCryptor.CCCrypt(kCCEncrypt, kCCAlgorithmAES128, kCCOptionECBMode,
                chars(K16), 16, null, ABC, 3, new byte[16], 16, 0));
        assertEquals(kCCDecodeError, CommonCryptor.CCCrypt(kCCEncrypt, kCCAlgorithmAES128, kCCOptionPKCS7Padding,
                chars(ABC), 3, IV, ABC, 3, new byte[16], 16, 0));
    }

    @Test
    public void cryptorCreateUpdateFinalResetAndCreateFromData() {
        CCCryptorRef enc = new CCCryptorRef();
        byte[] none = new byte[16], out = new byte[16];
        // only keyLength bytes of the key buffer are the key
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorCreate(kCCEncrypt, kCCAlgorithmAES128, kCCOptionPKCS7Padding, Arrays.copyOf(K16, 17), 16, IV, enc));
        assertEquals(16, CommonCryptor.CCCryptorGetOutputLength(enc, 3, true));
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorUpdate(enc, ABC, 3, none, 16, 0));
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorFinal(enc, out, 16, 0));
        assertEquals("ba531ab49213c52f3ac482de024dedbb", hex(out, 16));
        // a ref that already holds a cipher is refused
        assertEquals(kCCAlignmentError, CommonCryptor.CCCryptorCreate(kCCEncrypt, kCCAlgorithmAES128, kCCOptionPKCS7Padding, K16, 16, IV, enc));

        // Reset keeps the key and takes the new IV (here NULL: zeros)
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorReset(enc, null));
        CommonCryptor.CCCryptorUpdate(enc, ABC, 3, none, 16, 0);
        CommonCryptor.CCCryptorFinal(enc, out, 16, 0);
        assertEquals("b08b1f809a035064420d1d754022ab55", hex(out, 16));

        CCCryptorRef dec = new CCCryptorRef();
        byte[] plain = new byte[16];
        // decrypt what the zero IV gave: a null IV is zeros, as in CommonCrypto
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorCreateFromData(kCCDecrypt, kCCAlgorithmAES128, kCCOptionPKCS7Padding,
                chars(Arrays.copyOf(K16, 17)), 16, null, new byte[512], 512, dec, 0));
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorUpdate(dec, out, 16, none, 16, 0));
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorFinal(dec, plain, 16, 0));
        assertEquals("616263", hex(plain, 3));
        // only dataInLength bytes of a longer buffer are fed
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorUpdate(dec, Arrays.copyOf(out, 19), 16, none, 16, 0));
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorFinal(dec, plain, 16, 0));
        assertEquals("616263", hex(plain, 3));

        // CreateWithMode CBC takes the IV given
        CCCryptorRef cbc = new CCCryptorRef();
        assertEquals(kCCSuccess, CommonCryptor.CCCryptorCreateWithMode(kCCEncrypt, CCMode.kCCModeCBC, kCCAlgorithmAES128,
                CCPadding.ccPKCS7Padding, IV, Arrays.copyOf(K16, 17), 16, null, 0, 0, null, cbc));
        CommonCryptor.CCCryptorUpdate(cbc, ABC, 3, none, 16, 0);
        CommonCryptor.CCCryptorFinal(cbc, out, 16, 0);
        assertEquals("ba531ab49213c52f3ac482de024dedbb", hex(out, 16));
    }
}
