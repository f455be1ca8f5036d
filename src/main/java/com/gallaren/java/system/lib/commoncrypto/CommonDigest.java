package com.gallaren.java.system.lib.commoncrypto;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest functions in a C-style calling shape on top of java.security.MessageDigest. Out-values
 * travel through one-element arrays (md[0], c[0]), and status codes are 1 for success, 0 for
 * failure. Every SHA-224, MD2 and MD4 entry throws RuntimeException instead.
 */
public class CommonDigest {

    /**
     * Carries the MessageDigest between Init, Update and Final. With the no-arg constructor,
     * wrappedDigester stays null until CC_SHA1_Init fills it; Update or Final before that throws
     * NullPointerException.
     */
    public static class CC_SHA1_CTX {

        public MessageDigest wrappedDigester;

        public CC_SHA1_CTX() {
        }

        public CC_SHA1_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }

    }

    public static int CC_SHA1_DIGEST_LENGTH = 20;
    public static int CC_SHA1_BLOCK_BYTES = 64;
    /**
     * Block size in 64-bit words: 64 bytes / 8 = 8.
     */
    public static int CC_SHA1_BLOCK_LONG = CC_SHA1_BLOCK_BYTES / 8;

    public static class CC_SHA224_CTX {

        public MessageDigest wrappedDigester;

        public CC_SHA224_CTX() {
        }

        public CC_SHA224_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }

    }

    public static int CC_SHA224_DIGEST_LENGTH = 28;
    public static int CC_SHA224_BLOCK_BYTES = 64;

    /**
     * Every SHA-224 entry throws RuntimeException whatever the arguments, so callers never get a 0
     * status to check.
     */
    public static int CC_SHA224_Init(CC_SHA224_CTX[] c) {
        throw new RuntimeException("SHA224 Unsupported");
    }

    public static int CC_SHA224_Update(CC_SHA224_CTX c, byte[] data, int len) {
        throw new RuntimeException("SHA224 Unsupported");
    }

    public static int CC_SHA224_Final(char[][] md, CC_SHA224_CTX ctx) {
        throw new RuntimeException("SHA224 Unsupported");
    }

    public static char[] CC_SHA224(byte[] data, int len, char[][] md) {
        throw new RuntimeException("SHA224 Unsupported");
    }


    public static class CC_SHA256_CTX {

        public MessageDigest wrappedDigester;

        public CC_SHA256_CTX() {
        }

        public CC_SHA256_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }
    }

    public static int CC_SHA256_DIGEST_LENGTH = 32;
    public static int CC_SHA256_BLOCK_BYTES = 64;

    /**
     * Starts a fresh SHA-256 run. c must be non-null with at least one slot. An existing context
     * in c[0] is kept and given a new digester, so every reference to that object sees the reset.
     * An empty slot gets a new context. If the provider does not recognize the algorithm name,
     * this returns 0 and leaves c[0] untouched.
     */
    public static int CC_SHA256_Init(CC_SHA256_CTX[] c) {
        try {
            CC_SHA256_CTX ctx = null;
            MessageDigest md = MessageDigest.getInstance("SHA256");
            if (c[0] != null) {
                ctx = c[0];
                ctx.wrappedDigester = md;
            } else {
                c[0] = new CC_SHA256_CTX(md);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
            return 0;
        }
        return 1;
    }

    /**
     * A null context or null data returns 0 without touching the digester. Otherwise the first len
     * bytes of data are fed in. A negative len, or one past data.length, makes MessageDigest throw
     * IllegalArgumentException. Calls accumulate, so input split over several Updates gives the
     * same digest as one Update.
     */
    public static int CC_SHA256_Update(CC_SHA256_CTX c, byte[] data, int len) {
        if (c == null || data == null)
            return 0;
        c.wrappedDigester.update(data, 0, len);
        return 1;
    }

    /**
     * Writes the digest into md[0] as a new char array. It replaces the caller's array rather than
     * filling it, so callers must read md[0] after the call. md must be non-null with at least one
     * slot. A null ctx returns 0 and leaves md alone.
     */
    public static int CC_SHA256_Final(char[][] md, CC_SHA256_CTX ctx) {
        if (ctx == null)
            return 0;
        // digest() also resets the digester, so a second Final with no Update in between yields
        // the hash of empty input.
        byte[] digest = ctx.wrappedDigester.digest();
        char[] resString = new char[digest.length];
        // Masking with 0xff keeps each char in 0..255. Byte -1 becomes char 255; a plain cast
        // would sign-extend it to 65535. SHA-256 gives 32 such chars.
        for (int i = 0; i < digest.length; i++)
            resString[i] = (char) (digest[i] & 0xff);
        md[0] = resString;
        return 1;
    }

    /**
     * One-shot hash of the first len bytes of data, with no context kept between calls. It returns
     * the same array it stores in md[0]. Null data or an unknown algorithm name returns null and
     * leaves md unchanged.
     */
    public static char[] CC_SHA256(byte[] data, int len, char[][] md) {
        if (data == null)
            return null;
        MessageDigest ctx = null;
        try {
            ctx = MessageDigest.getInstance("SHA256");
            ctx.update(data, 0, len);
            byte[] digest = ctx.digest();
            char[] resString = new char[digest.length];
            for (int i = 0; i < digest.length; i++)
                resString[i] = (char) (digest[i] & 0xff);
            md[0] = resString;
            return md[0];
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
        }
        return null;
    }


    public static class CC_SHA384_CTX {

        public MessageDigest wrappedDigester;

        public CC_SHA384_CTX() {
        }

        public CC_SHA384_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }
    }

    public static int CC_SHA384_DIGEST_LENGTH = 48;
    public static int CC_SHA384_BLOCK_BYTES = 128;

    /**
     * Same contract as CC_SHA256_Init, using SHA-384.
     */
    public static int CC_SHA384_Init(CC_SHA384_CTX[] c) {
        try {
            CC_SHA384_CTX ctx = null;
            MessageDigest md = MessageDigest.getInstance("SHA384");
            if (c[0] != null) {
                ctx = c[0];
                ctx.wrappedDigester = md;
            } else {
                c[0] = new CC_SHA384_CTX(md);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
            return 0;
        }
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Update: 0 on null context or data, and len must fit within data.
     */
    public static int CC_SHA384_Update(CC_SHA384_CTX c, byte[] data, int len) {
        if (c == null || data == null)
            return 0;
        c.wrappedDigester.update(data, 0, len);
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Final; md[0] receives 48 chars, each in 0..255.
     */
    public static int CC_SHA384_Final(char[][] md, CC_SHA384_CTX ctx) {
        if (ctx == null)
            return 0;
        byte[] digest = ctx.wrappedDigester.digest();
        char[] resString = new char[digest.length];
        for (int i = 0; i < digest.length; i++)
            resString[i] = (char) (digest[i] & 0xff);
        md[0] = resString;
        return 1;
    }

    /**
     * Same contract as CC_SHA256, using SHA-384.
     */
    public static char[] CC_SHA384(byte[] data, int len, char[][] md) {
        if (data == null)
            return null;
        MessageDigest ctx = null;
        try {
            ctx = MessageDigest.getInstance("SHA384");
            ctx.update(data, 0, len);
            byte[] digest = ctx.digest();
            char[] resString = new char[digest.length];
            for (int i = 0; i < digest.length; i++)
                resString[i] = (char) (digest[i] & 0xff);
            md[0] = resString;
            return md[0];
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
        }
        return null;
    }


    public static class CC_SHA512_CTX {

        public MessageDigest wrappedDigester;

        public CC_SHA512_CTX() {
        }

        public CC_SHA512_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }

    }

    public static int CC_SHA512_DIGEST_LENGTH = 64;
    public static int CC_SHA512_BLOCK_BYTES = 128;

    /**
     * Same contract as CC_SHA256_Init, using SHA-512.
     */
    public static int CC_SHA512_Init(CC_SHA512_CTX[] c) {
        try {
            CC_SHA512_CTX ctx = null;
            MessageDigest md = MessageDigest.getInstance("SHA512");
            if (c[0] != null) {
                ctx = c[0];
                ctx.wrappedDigester = md;
            } else {
                c[0] = new CC_SHA512_CTX(md);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
            return 0;
        }
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Update: 0 on null context or data, and len must fit within data.
     */
    public static int CC_SHA512_Update(CC_SHA512_CTX c, byte[] data, int len) {
        if (c == null || data == null)
            return 0;
        c.wrappedDigester.update(data, 0, len);
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Final; md[0] receives 64 chars, each in 0..255.
     */
    public static int CC_SHA512_Final(char[][] md, CC_SHA512_CTX ctx) {
        if (ctx == null)
            return 0;
        byte[] digest = ctx.wrappedDigester.digest();
        char[] resString = new char[digest.length];
        for (int i = 0; i < digest.length; i++)
            resString[i] = (char) (digest[i] & 0xff);
        md[0] = resString;
        return 1;
    }

    /**
     * Same contract as CC_SHA256, using SHA-512.
     */
    public static char[] CC_SHA512(byte[] data, int len, char[][] md) {
        if (data == null)
            return null;
        MessageDigest ctx = null;
        try {
            ctx = MessageDigest.getInstance("SHA512");
            ctx.update(data, 0, len);
            byte[] digest = ctx.digest();
            char[] resString = new char[digest.length];
            for (int i = 0; i < digest.length; i++)
                resString[i] = (char) (digest[i] & 0xff);
            md[0] = resString;
            return md[0];
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
        }
        return null;
    }

    // Wraps single out-parameters in arrays and keeps them for later retrieval
    public interface Addressable {

        char[] CC_MD2(byte[] data, int len, char[] md, CommonDigest commonDigest);

        int CC_MD2_Init(CC_MD2_CTX c, CommonDigest commonDigest);

        int CC_MD2_Final(char[] md, CC_MD2_CTX c, CommonDigest commonDigest);

        char[][] getCC_MD2Array();

        CC_MD2_CTX[] getCC_MD2_InitArray();

        char[][] getCC_MD2_FinalArray();

        char[] CC_MD4(byte[] data, int len, char[] md, CommonDigest commonDigest);

        int CC_MD4_Init(CC_MD4_CTX c, CommonDigest commonDigest);

        int CC_MD4_Final(char[] md, CC_MD4_CTX c, CommonDigest commonDigest);

        char[][] getCC_MD4Array();

        CC_MD4_CTX[] getCC_MD4_InitArray();

        char[][] getCC_MD4_FinalArray();

        char[] CC_MD5(byte[] data, int len, char[] md, CommonDigest commonDigest);

        int CC_MD5_Init(CC_MD5_CTX c, CommonDigest commonDigest);

        int CC_MD5_Final(char[] md, CC_MD5_CTX c, CommonDigest commonDigest);

        char[][] getCC_MD5Array();

        CC_MD5_CTX[] getCC_MD5_InitArray();

        char[][] getCC_MD5_FinalArray();

        char[] CC_SHA1(byte[] p, int len, char[] md, CommonDigest commonDigest);

        int CC_SHA1_Init(CC_SHA1_CTX c, CommonDigest commonDigest);

        int CC_SHA1_Final(char[] md, CC_SHA1_CTX c, CommonDigest commonDigest);

        char[][] getCC_SHA1Array();

        CC_SHA1_CTX[] getCC_SHA1_InitArray();

        char[][] getCC_SHA1_FinalArray();

        char[] CC_SHA224(byte[] data, int len, char[] md, CommonDigest commonDigest);

        int CC_SHA224_Init(CC_SHA224_CTX c, CommonDigest commonDigest);

        int CC_SHA224_Final(char[] md, CC_SHA224_CTX c, CommonDigest commonDigest);

        char[][] getCC_SHA224Array();

        CC_SHA224_CTX[] getCC_SHA224_InitArray();

        char[][] getCC_SHA224_FinalArray();

        char[] CC_SHA256(byte[] data, int len, char[] md, CommonDigest commonDigest);

        int CC_SHA256_Init(CC_SHA256_CTX c, CommonDigest commonDigest);

        int CC_SHA256_Final(char[] md, CC_SHA256_CTX c, CommonDigest commonDigest);

        char[][] getCC_SHA256Array();

        CC_SHA256_CTX[] getCC_SHA256_InitArray();

        char[][] getCC_SHA256_FinalArray();

        char[] CC_SHA384(byte[] data, int len, char[] md, CommonDigest commonDigest);

        int CC_SHA384_Init(CC_SHA384_CTX c, CommonDigest commonDigest);

        int CC_SHA384_Final(char[] md, CC_SHA384_CTX c, CommonDigest commonDigest);

        char[][] getCC_SHA384Array();

        CC_SHA384_CTX[] getCC_SHA384_InitArray();

        char[][] getCC_SHA384_FinalArray();

        char[] CC_SHA512(byte[] data, int len, char[] md, CommonDigest commonDigest);

        int CC_SHA512_Init(CC_SHA512_CTX c, CommonDigest commonDigest);

        int CC_SHA512_Final(char[] md, CC_SHA512_CTX c, CommonDigest commonDigest);

        char[][] getCC_SHA512Array();

        CC_SHA512_CTX[] getCC_SHA512_InitArray();

        char[][] getCC_SHA512_FinalArray();
    }

    /**
     * This single shared instance keeps, per method, the one-element array built by that method's
     * latest call. The matching getter then hands back whatever the static function left in slot
     * 0. Each call replaces the previous array, and a getter returns null until its method has
     * been called once.
     */
    public static Addressable addressable = new Addressable() {

        CC_MD5_CTX[] md5Ctxs;
        CC_SHA1_CTX[] ctxSHA1;
        char[][] md5Final;
        char[][] sHA1Final;
        char[][] sHA1CC;
        char[][] sHA256Final;
        char[][] sHA384Final;
        char[][] sHA512Final;
        char[][] md2Final;
        char[][] md2CC;
        char[][] md4Final;
        char[][] md4CC;
        char[][] md5CC;
        CC_SHA224_CTX[] ctxSHA224;
        CC_SHA384_CTX[] ctxSHA384;
        CC_SHA256_CTX[] ctxSHA256;
        CC_MD2_CTX[] ctx;
        CC_MD4_CTX[] md4Ctxs;
        CC_SHA512_CTX[] ctxSHA512;
        char[][] sHA224Final;
        char[][] sHA224CC;
        char[][] sHA384CC;
        char[][] sHA256CC;
        char[][] sHA512CC;

        @Override
        public int CC_MD2_Final(char[] md, CC_MD2_CTX c,
                                CommonDigest commonDigest) {
            md2Final = new char[][] { md };
            return CommonDigest.CC_MD2_Final(md2Final, c);
        }

        @Override
        public char[][] getCC_MD2_FinalArray() {
            return md2Final;
        }

        @Override
        public char[] CC_MD2(byte[] data, int len, char[] md,
                             CommonDigest commonDigest) {
            md2CC = new char[][] { md };
            return CommonDigest.CC_MD2(data, len, md2CC);
        }

        @Override
        public char[][] getCC_MD2Array() {
            return md2CC;
        }

        @Override
        public int CC_MD2_Init(CC_MD2_CTX c, CommonDigest commonDigest) {
            ctx = new CC_MD2_CTX[] { c };
            return CommonDigest.CC_MD2_Init(ctx);

        }

        @Override
        public CC_MD2_CTX[] getCC_MD2_InitArray() {
            return ctx;
        }

        @Override
        public int CC_MD4_Final(char[] md, CC_MD4_CTX c,
                                CommonDigest commonDigest) {


            md4Final = new char[][] { md };
            return CommonDigest.CC_MD4_Final(md4Final, c);
        }

        @Override
        public char[][] getCC_MD4_FinalArray() {
            return md4Final;
        }

        @Override
        public char[] CC_MD4(byte[] data, int len, char[] md,
                             CommonDigest commonDigest) {
            md4CC = new char[][] { md };
            return CommonDigest.CC_MD4(data, len, md4CC);
        }

        @Override
        public char[][] getCC_MD4Array() {
            return md4CC;
        }

        @Override
        public int CC_MD4_Init(CC_MD4_CTX c, CommonDigest commonDigest) {
            md4Ctxs = new CC_MD4_CTX[] { c };
            return CommonDigest.CC_MD4_Init(md4Ctxs);

        }

        @Override
        public CC_MD4_CTX[] getCC_MD4_InitArray() {
            return md4Ctxs;
        }

        @Override
        public int CC_MD5_Final(char[] md, CC_MD5_CTX c,
                                CommonDigest commonDigest) {
            md5Final = new char[][] { md };
            return CommonDigest.CC_MD5_Final(md5Final, c);
        }

        @Override
        public char[][] getCC_MD5_FinalArray() {
            return md5Final;
        }

        @Override
        public char[] CC_MD5(byte[] data, int len, char[] md,
                             CommonDigest commonDigest) {
            md5CC = new char[][] { md };
            return CommonDigest.CC_MD5(data, len, md5CC);
        }

        @Override
        public char[][] getCC_MD5Array() {
            return md5CC;
        }

        @Override
        public int CC_MD5_Init(CC_MD5_CTX c, CommonDigest commonDigest) {
            md5Ctxs = new CC_MD5_CTX[] { c };
            return CommonDigest.CC_MD5_Init(md5Ctxs);

        }

        @Override
        public CC_MD5_CTX[] getCC_MD5_InitArray() {
            return md5Ctxs;
        }

        @Override
        public int CC_SHA1_Final(char[] md, CC_SHA1_CTX c,
                                 CommonDigest commonDigest) {
            sHA1Final = new char[][] { md };
            return CommonDigest.CC_SHA1_Final(sHA1Final, c);
        }

        @Override
        public char[][] getCC_SHA1_FinalArray() {
            return sHA1Final;
        }

        @Override
        public char[] CC_SHA1(byte[] data, int len, char[] md,
                              CommonDigest commonDigest) {
            sHA1CC = new char[][] { md };
            return CommonDigest.CC_SHA1(data, len, sHA1CC);
        }

        @Override
        public char[][] getCC_SHA1Array() {
            return sHA1CC;
        }

        @Override
        public int CC_SHA1_Init(CC_SHA1_CTX c, CommonDigest commonDigest) {
            ctxSHA1 = new CC_SHA1_CTX[] { c };
            return CommonDigest.CC_SHA1_Init(ctxSHA1);

        }

        @Override
        public CC_SHA1_CTX[] getCC_SHA1_InitArray() {
            return ctxSHA1;
        }

        @Override
        public int CC_SHA224_Final(char[] md, CC_SHA224_CTX c,
                                   CommonDigest commonDigest) {
            sHA224Final = new char[][] { md };
            return CommonDigest.CC_SHA224_Final(sHA224Final, c);
        }

        @Override
        public char[][] getCC_SHA224_FinalArray() {
            return sHA224Final;
        }

        @Override
        public char[] CC_SHA224(byte[] data, int len, char[] md,
                                CommonDigest commonDigest) {
            sHA224CC = new char[][] { md };
            return CommonDigest.CC_SHA224(data, len, sHA224CC);
        }

        @Override
        public char[][] getCC_SHA224Array() {
            return sHA224CC;
        }

        @Override
        public int CC_SHA224_Init(CC_SHA224_CTX c, CommonDigest commonDigest) {
            ctxSHA224 = new CC_SHA224_CTX[] { c };
            return CommonDigest.CC_SHA224_Init(ctxSHA224);
        }

        @Override
        public CC_SHA224_CTX[] getCC_SHA224_InitArray() {
            return ctxSHA224;
        }

        @Override
        public int CC_SHA256_Final(char[] md, CC_SHA256_CTX c,
                                   CommonDigest commonDigest) {
            // Final replaces slot 0 instead of filling md, so the digest is reachable only through
            // getCC_SHA256_FinalArray()[0], never through md itself.
            sHA256Final = new char[][] { md };
            return CommonDigest.CC_SHA256_Final(sHA256Final, c);
        }

        @Override
        public char[][] getCC_SHA256_FinalArray() {
            return sHA256Final;
        }

        @Override
        public char[] CC_SHA256(byte[] data, int len, char[] md,
                                CommonDigest commonDigest) {
            sHA256CC = new char[][] { md };
            // The digest is also returned directly. On failure the result is null and slot 0 still
            // holds md.
            return CommonDigest.CC_SHA256(data, len, sHA256CC);
        }

        @Override
        public char[][] getCC_SHA256Array() {
            return sHA256CC;
        }

        @Override
        public int CC_SHA256_Init(CC_SHA256_CTX c, CommonDigest commonDigest) {
            // When c is null, CC_SHA256_Init creates the context in slot 0, and the caller must
            // fetch it with getCC_SHA256_InitArray()[0]. When c is non-null, that same object is
            // reset in place.
            ctxSHA256 = new CC_SHA256_CTX[] { c };
            return CommonDigest.CC_SHA256_Init(ctxSHA256);
        }

        @Override
        public CC_SHA256_CTX[] getCC_SHA256_InitArray() {
            return ctxSHA256;
        }


        @Override
        public int CC_SHA384_Final(char[] md, CC_SHA384_CTX c,
                                   CommonDigest commonDigest) {
            sHA384Final = new char[][] { md };
            return CommonDigest.CC_SHA384_Final(sHA384Final, c);
        }

        @Override
        public char[][] getCC_SHA384_FinalArray() {
            return sHA384Final;
        }

        @Override
        public char[] CC_SHA384(byte[] data, int len, char[] md,
                                CommonDigest commonDigest) {
            sHA384CC = new char[][] { md };
            return CommonDigest.CC_SHA384(data, len, sHA384CC);
        }

        @Override
        public char[][] getCC_SHA384Array() {
            return sHA384CC;
        }

        @Override
        public int CC_SHA384_Init(CC_SHA384_CTX c, CommonDigest commonDigest) {
            ctxSHA384 = new CC_SHA384_CTX[] { c };
            return CommonDigest.CC_SHA384_Init(ctxSHA384);
        }

        @Override
        public CC_SHA384_CTX[] getCC_SHA384_InitArray() {
            return ctxSHA384;
        }

        @Override
        public int CC_SHA512_Final(char[] md, CC_SHA512_CTX c,
                                   CommonDigest commonDigest) {
            sHA512Final = new char[][] { md };
            return CommonDigest.CC_SHA512_Final(sHA512Final, c);
        }

        @Override
        public char[][] getCC_SHA512_FinalArray() {
            return sHA512Final;
        }

        @Override
        public char[] CC_SHA512(byte[] data, int len, char[] md,
                                CommonDigest commonDigest) {
            sHA512CC = new char[][] { md };
            return CommonDigest.CC_SHA512(data, len, sHA512CC);
        }

        @Override
        public char[][] getCC_SHA512Array() {
            return sHA512CC;
        }

        @Override
        public int CC_SHA512_Init(CC_SHA512_CTX c, CommonDigest commonDigest) {
            ctxSHA512 = new CC_SHA512_CTX[] { c };
            return CommonDigest.CC_SHA512_Init(ctxSHA512);
        }

        @Override
        public CC_SHA512_CTX[] getCC_SHA512_InitArray() {
            return ctxSHA512;
        }

    };


    public static class CC_MD2_CTX {
        public MessageDigest wrappedDigester;
        public CC_MD2_CTX(){};

        public CC_MD2_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }
    }

    public static int CC_MD2_DIGEST_LENGTH = 16;
    public static int CC_MD2_BLOCK_BYTES = 64;
    public static int CC_MD2_BLOCK_LONG = CC_MD2_BLOCK_BYTES / 8;


    /**
     * Every MD2 entry throws RuntimeException whatever the arguments; the wrappers in addressable
     * reach these and throw too.
     */
    public static int CC_MD2_Init(CC_MD2_CTX[] c) {
        throw new RuntimeException("MD2 Unsupported");
    }

    public static int CC_MD2_Update(CC_MD2_CTX c, byte[] data, int len) {
        throw new RuntimeException("MD2 Unsupported");
    }

    public static int CC_MD2_Final(char[][] md, CC_MD2_CTX ctx) {
        throw new RuntimeException("MD2 Unsupported");
    }

    public static char[] CC_MD2(byte[] data, int len, char[][] md) {
        throw new RuntimeException("MD2 Unsupported");
    }


    public static class CC_MD4_CTX {
        public MessageDigest wrappedDigester;
        public CC_MD4_CTX(){};

        public CC_MD4_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }
    }

    public static int CC_MD4_DIGEST_LENGTH = 16;
    public static int CC_MD4_BLOCK_BYTES = 64;
    public static int CC_MD4_BLOCK_LONG = CC_MD4_BLOCK_BYTES / 8;

    /**
     * Every MD4 entry throws RuntimeException whatever the arguments.
     */
    public static int CC_MD4_Init(CC_MD4_CTX[] c) {
        throw new RuntimeException("MD4 Unsupported");
    }

    public static int CC_MD4_Update(CC_MD4_CTX c, byte[] data, int len) {
        throw new RuntimeException("MD4 Unsupported");
    }

    public static int CC_MD4_Final(char[][] md, CC_MD4_CTX ctx) {
        throw new RuntimeException("MD4 Unsupported");
    }

    public static char[] CC_MD4(byte[] data, int len, char[][] md) {
        throw new RuntimeException("MD4 Unsupported");
    }


    public static class CC_MD5_CTX {
        public MessageDigest wrappedDigester;
        public CC_MD5_CTX(){};

        public CC_MD5_CTX(MessageDigest digester) {
            wrappedDigester = digester;
        }

    }

    public static int CC_MD5_DIGEST_LENGTH = 16;
    public static int CC_MD5_BLOCK_BYTES = 64;
    /**
     * 64 bytes / 8 = 8 words of 64 bits per block.
     */
    public static int CC_MD5_BLOCK_LONG = CC_MD5_BLOCK_BYTES / 8;

    /**
     * Same contract as CC_SHA256_Init, using MD5.
     */
    public static int CC_MD5_Init(CC_MD5_CTX[] c) {
        try {
            CC_MD5_CTX ctx = null;
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (c[0] != null) {
                ctx = c[0];
                ctx.wrappedDigester = md;
            } else {
                c[0] = new CC_MD5_CTX(md);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
            return 0;
        }
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Update: 0 on null context or data, and len must fit within data.
     */
    public static int CC_MD5_Update(CC_MD5_CTX c, byte[] data, int len) {
        if (c == null || data == null)
            return 0;
        c.wrappedDigester.update(data, 0, len);
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Final; md[0] receives 16 chars, each in 0..255.
     */
    public static int CC_MD5_Final(char[][] md, CC_MD5_CTX ctx) {
        if (ctx == null)
            return 0;
        byte[] digest = ctx.wrappedDigester.digest();
        char[] resString = new char[digest.length];
        for (int i = 0; i < digest.length; i++)
            resString[i] = (char) (digest[i] & 0xff);
        md[0] = resString;
        return 1;
    }

    /**
     * Same contract as CC_SHA256, using MD5.
     */
    public static char[] CC_MD5(byte[] data, int len, char[][] md) {
        if (data == null)
            return null;
        MessageDigest ctx = null;
        try {
            ctx = MessageDigest.getInstance("MD5");
            ctx.update(data, 0, len);
            byte[] digest = ctx.digest();
            char[] resString = new char[digest.length];
            for (int i = 0; i < digest.length; i++)
                resString[i] = (char) (digest[i] & 0xff);
            md[0] = resString;
            return md[0];
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
        }
        return null;
    }



    /**
     * Same contract as CC_SHA256_Init, using SHA1 as the algorithm name.
     */
    public static int CC_SHA1_Init(CC_SHA1_CTX[] c) {
        try {
            CC_SHA1_CTX ctx = null;
            MessageDigest md = MessageDigest.getInstance("SHA1");
            if (c[0] != null) {
                ctx = c[0];
                ctx.wrappedDigester = md;
            } else {
                c[0] = new CC_SHA1_CTX(md);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
            return 0;
        }
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Update: 0 on null context or data, and len must fit within data.
     */
    public static int CC_SHA1_Update(CC_SHA1_CTX c, byte[] data, int len) {
        if (c == null || data == null)
            return 0;
        c.wrappedDigester.update(data, 0, len);
        return 1;
    }

    /**
     * Same contract as CC_SHA256_Final; md[0] receives 20 chars, each in 0..255.
     */
    public static int CC_SHA1_Final(char[][] md, CC_SHA1_CTX ctx) {
        if (ctx == null)
            return 0;
        byte[] digest = ctx.wrappedDigester.digest();
        char[] resString = new char[digest.length];
        for (int i = 0; i < digest.length; i++)
            resString[i] = (char) (digest[i] & 0xff);
        md[0] = resString;
        return 1;
    }

    /**
     * Same contract as CC_SHA256, using SHA1 as the algorithm name.
     */
    public static char[] CC_SHA1(byte[] data, int len, char[][] md) {
        if (data == null)
            return null;
        MessageDigest ctx = null;
        try {
            ctx = MessageDigest.getInstance("SHA1");
            ctx.update(data, 0, len);
            byte[] digest = ctx.digest();
            char[] resString = new char[digest.length];
            for (int i = 0; i < digest.length; i++)
                resString[i] = (char) (digest[i] & 0xff);
            md[0] = resString;
            return md[0];
        } catch (NoSuchAlgorithmException e) {
            Log.d("Exception ",
                    "Message :" + e.getMessage() + "\n StackTrace: "
                            + Log.getStackTraceString(e));
        }
        return null;
    }

}
