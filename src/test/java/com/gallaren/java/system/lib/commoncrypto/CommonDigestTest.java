package com.gallaren.java.system.lib.commoncrypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonDigestTest {
    private static final byte[] ABC = "abc".getBytes(StandardCharsets.US_ASCII);

    private static String hex(char[] digest) {
        StringBuilder sb = new StringBuilder();
        for (char c : digest)
            sb.append(String.format("%02x", (int) c));
        return sb.toString();
    }

    @Test
    public void oneShotDigestsMatchKnownValues() {
        char[][] md = new char[1][];
        assertEquals("900150983cd24fb0d6963f7d28e17f72", hex(CommonDigest.CC_MD5(ABC, ABC.length, md)));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hex(CommonDigest.CC_SHA1(ABC, ABC.length, md)));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                hex(CommonDigest.CC_SHA256(ABC, ABC.length, md)));
        assertEquals("cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed"
                + "8086072ba1e7cc2358baeca134c825a7", hex(CommonDigest.CC_SHA384(ABC, ABC.length, md)));
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f",
                hex(CommonDigest.CC_SHA512(ABC, ABC.length, md)));
        // only the first len bytes count
        assertEquals("0cc175b9c0f1b6a831c399e269772661", hex(CommonDigest.CC_MD5(ABC, 1, md)));
    }

    @Test
    public void initUpdateFinalOverSplitInputGivesTheOneShotDigest() {
        byte[] a = {'a'}, bc = {'b', 'c'};
        char[][] md = new char[1][];

        CommonDigest.CC_MD5_CTX[] md5 = new CommonDigest.CC_MD5_CTX[1];
        CommonDigest.CC_MD5_Init(md5);
        CommonDigest.CC_MD5_Update(md5[0], a, 1);
        CommonDigest.CC_MD5_Update(md5[0], bc, 2);
        assertEquals(1, CommonDigest.CC_MD5_Final(md, md5[0]));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", hex(md[0]));

        CommonDigest.CC_SHA1_CTX[] sha1 = new CommonDigest.CC_SHA1_CTX[1];
        CommonDigest.CC_SHA1_Init(sha1);
        CommonDigest.CC_SHA1_Update(sha1[0], a, 1);
        CommonDigest.CC_SHA1_Update(sha1[0], bc, 2);
        CommonDigest.CC_SHA1_Final(md, sha1[0]);
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hex(md[0]));

        CommonDigest.CC_SHA256_CTX[] sha256 = new CommonDigest.CC_SHA256_CTX[1];
        CommonDigest.CC_SHA256_Init(sha256);
        CommonDigest.CC_SHA256_Update(sha256[0], a, 1);
        CommonDigest.CC_SHA256_Update(sha256[0], bc, 2);
        CommonDigest.CC_SHA256_Final(md, sha256[0]);
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", hex(md[0]));

        CommonDigest.CC_SHA384_CTX[] sha384 = new CommonDigest.CC_SHA384_CTX[1];
        CommonDigest.CC_SHA384_Init(sha384);
        CommonDigest.CC_SHA384_Update(sha384[0], a, 1);
        CommonDigest.CC_SHA384_Update(sha384[0], bc, 2);
        CommonDigest.CC_SHA384_Final(md, sha384[0]);
        assertEquals("cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed"
                + "8086072ba1e7cc2358baeca134c825a7", hex(md[0]));

        CommonDigest.CC_SHA512_CTX[] sha512 = new CommonDigest.CC_SHA512_CTX[1];
        CommonDigest.CC_SHA512_Init(sha512);
        CommonDigest.CC_SHA512_Update(sha512[0], a, 1);
        CommonDigest.CC_SHA512_Update(sha512[0], bc, 2);
        CommonDigest.CC_SHA512_Final(md, sha512[0]);
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", hex(md[0]));
        // a null context is refused
        assertEquals(0, CommonDigest.CC_SHA512_Final(md, null));
    }
}
