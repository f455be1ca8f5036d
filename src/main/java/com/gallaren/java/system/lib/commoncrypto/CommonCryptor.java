/*
 * Provides a CommonCrypto-style symmetric cipher API on top of javax.crypto.Cipher. The enums give
 * CommonCrypto constants numeric values and map them to JCA algorithm, mode and padding names,
 * which are joined into transformation strings such as AES/CBC/PKCS5Padding. Streamed use runs a
 * create call, then CCCryptorUpdate any number of times, then CCCryptorFinal; the Cipher and key
 * stay in a CCCryptorRef between calls. CCCryptorReset re-inits that Cipher with a new IV, while
 * CCCrypt does one whole operation with no CCCryptorRef. Checked JCA exceptions are logged and
 * turned into CCCryptorStatus codes.
 */
package com.gallaren.java.system.lib.commoncrypto;

import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CommonCryptor {
	/**
	 * Return values for CCCryptor functions
	 * 
	 */
	public enum CCCryptorStatus {
		kCCSuccess(0), kCCParamError(-4300), kCCBufferTooSmall(-4301), kCCMemoryFailure(
				-4302), kCCAlignmentError(-4303), kCCDecodeError(-4304), kCCUnimplemented(
				-4305), kCCOverflow(-4306);

		CCCryptorStatus(long val) {
			value = val;
		}

		long value;
	}

	/**
	 * Algorithms
	 * 
	 */
	public enum CCAlgorithm {
		kCCAlgorithmAES128(0), kCCAlgorithmAES(1), kCCAlgorithmDES(2), kCCAlgorithm3DES(
				3), kCCAlgorithmCAST(4), kCCAlgorithmRC4(5), kCCAlgorithmRC2(6), kCCAlgorithmBlowfish(
				7);

		CCAlgorithm(long val) {
			value = val;
		}

		long value;

		/**
		 * Compares value rather than the constant itself and returns the name used both in the
		 * transformation and as the SecretKeySpec algorithm. Both AES constants give "AES", so the
		 * key length alone picks AES-128, 192 or 256, and 3DES becomes "DESede". The final else is
		 * reached by no constant, since every value is matched above it.
		 */
		public String getStringOfEnum() {
			String algo = "";
			if (this.value == CCAlgorithm.kCCAlgorithmAES128.value) {
				algo = "AES";
			} else if (this.value == CCAlgorithm.kCCAlgorithmAES.value) {
				algo = "AES";
			} else if (this.value == CCAlgorithm.kCCAlgorithmDES.value) {
				algo = "DES";
			} else if (this.value == CCAlgorithm.kCCAlgorithm3DES.value) {
				algo = "DESede";
			} else if (this.value == CCAlgorithm.kCCAlgorithmCAST.value) {
				algo = "CAST5";
			} else if (this.value == CCAlgorithm.kCCAlgorithmRC4.value) {
				algo = "RC4";
			} else if (this.value == CCAlgorithm.kCCAlgorithmRC2.value) {
				algo = "RC2";
			} else if (this.value == CCAlgorithm.kCCAlgorithmBlowfish.value) {
				algo = "Blowfish";
			} else {
				algo = "AES";
			}

			return algo;
		}
	}

	/**
	 * Block sizes, in bytes.
	 * 
	 */
	public enum BlockSizes {

		kCCBlockSizeAES128(16), kCCBlockSizeDES(8), kCCBlockSize3DES(8), kCCBlockSizeCAST(
				8), kCCBlockSizeRC2(8), kCCBlockSizeBlowfish(8);

		BlockSizes(long val) {
			value = val;
		}

		long value;

	}

	public enum ContextSizes {
		kCCContextSizeAES128(404), kCCContextSizeDES(240), kCCContextSize3DES(
				496), kCCContextSizeCAST(240), kCCContextSizeRC4(1072);

		ContextSizes(long val) {
			value = val;
		}

		long value;

	}

	public enum KeySizes {
		/*
		 * Key sizes, in bytes.
		 */
		kCCKeySizeAES128(16), kCCKeySizeAES192(24), kCCKeySizeAES256(32), kCCKeySizeDES(
				8), kCCKeySize3DES(24), kCCKeySizeMinCAS(5), kCCKeySizeMaxCAST(
				16), kCCKeySizeMinRC4(1), kCCKeySizeMaxRC4(512), kCCKeySizeMinRC2(
				1), kCCKeySizeMaxRC2(128), kCCKeySizeMinBlowfish(8), kCCKeySizeMaxBlowfish(
				56);

		KeySizes(long val) {
			value = val;
		}

		long value;

	}

	/**
	 * Cipher Modes
	 * 
	 */
	public enum CCMode {
		kCCModeECB(1), kCCModeCBC(2), kCCModeCFB(3), kCCModeCTR(4), kCCModeF8(5), kCCModeLRW(
				6), kCCModeOFB(7), kCCModeXTS(8), kCCModeRC4(9), kCCModeCFB8(10);

		CCMode(long val) {
			value = val;
		}

		long value;

		/**
		 * F8, LRW, XTS and RC4 have no JCA mode name here and give "NONE". CCCryptorCreateWithMode
		 * puts that into the transformation, e.g. "AES/NONE/NoPadding", and the installed provider
		 * decides whether Cipher.getInstance accepts it.
		 */
		public String getStringOfEnum() {
			String mode = "";
			if (this.value == CCMode.kCCModeECB.value) {
				mode = "ECB";
			} else if (this.value == CCMode.kCCModeCBC.value) {
				mode = "CBC";
			} else if (this.value == CCMode.kCCModeCFB.value) {
				mode = "CFB";
			} else if (this.value == CCMode.kCCModeCTR.value) {
				mode = "CTR";
			} else if (this.value == CCMode.kCCModeOFB.value) {
				mode = "OFB";
			} else if (this.value == CCMode.kCCModeCFB8.value) {
				mode = "CFB8";
			} else {
				mode = "NONE";
			}
			return mode;
		}
	}

	/**
	 * Cipher Padding
	 * 
	 */
	public enum CCPadding {
		ccNoPadding(0), ccPKCS7Padding(1);

		CCPadding(long val) {
			value = val;
		}

		long value;

		/**
		 * PKCS7 maps to the JCA name PKCS5Padding, which JCA applies as PKCS#7-style padding for
		 * block ciphers such as AES. With NoPadding the input must be a whole number of blocks.
		 */
		public String getStringOfEnum() {
			String padding = "";
			if (this.value == CCPadding.ccPKCS7Padding.value) {
				padding = "PKCS5Padding";
			} else {
				padding = "NoPadding";
			}
			return padding;
		}
	}

	/**
	 * Modes passed to CCCryptorCreateWithMode
	 * 
	 */
	public enum CCModeOptions {
		kCCModeOptionCTR_LE(0x0001), kCCModeOptionCTR_BE(0x0002);

		CCModeOptions(long val) {
			value = val;
		}

		long value;
	}

	/**
	 * Option flags; only PKCS7 padding maps to a Java padding name.
	 * 
	 */

	public enum CCOptions {
		/**
		 * Callers pass a single constant, not a bit set, so ECB and PKCS7 cannot be combined.
		 * kCCOptionECBMode yields ECB with NoPadding, and kCCOptionPKCS7Padding yields CBC with
		 * PKCS5Padding.
		 */
		kCCOptionPKCS7Padding(1), kCCOptionECBMode(2);

		CCOptions(long value) {
			this.value = value;
		}

		long value;

		public String getStringOfEnum() {
			String options = "";
			if (this.value == CCOptions.kCCOptionPKCS7Padding.value) {
				options = "PKCS5Padding";
			} else {
				options = "NoPadding";
			}
			return options;
		}
	}

	public enum CCOperation {
		kCCEncrypt, kCCDecrypt;

		/**
		 * The argument is compared with kCCEncrypt's ordinal, not with this constant. Callers pass
		 * op.ordinal(), so kCCEncrypt gives Cipher.ENCRYPT_MODE and every other ordinal gives
		 * DECRYPT_MODE.
		 */
		public int value(int ordinal) {

			if (ordinal == CCOperation.kCCEncrypt.ordinal()) {
				return Cipher.ENCRYPT_MODE;
			} else {
				return Cipher.DECRYPT_MODE;
			}
		}
	}

	/** ECB takes no IV; the other modes take iv, or zeros when it is null, as in CommonCrypto. */
	private static IvParameterSpec ivSpec(Cipher cipher, Object iv) {
		// The ECB test searches the transformation string from getAlgorithm, so it relies on the
		// "alg/mode/padding" form the callers build. The zero IV is sized by getBlockSize, e.g. 16
		// bytes for AES and 8 for DES. A non-null iv must be a byte[] or the cast throws
		// ClassCastException.
		return cipher.getAlgorithm().contains("/ECB/") ? null : new IvParameterSpec(iv == null ? new byte[cipher.getBlockSize()] : (byte[]) iv);
	}

	/**
	 * Copies the first keyLength bytes of key, which must be a byte[], initializes the Cipher and
	 * stores it in cryptorRef with the key, op and alg. A cryptorRef that already holds a Cipher
	 * is left untouched and gets kCCAlignmentError. A null cryptorRef, or a keyLength larger than
	 * the key array, throws an exception that is not caught.
	 */
	public  static CCCryptorStatus CCCryptorCreate(CCOperation op, CCAlgorithm alg, CCOptions options, Object key, int keyLength, Object iv, CCCryptorRef cryptorRef){
		
		if(cryptorRef.getWrappedCipher()	==null){
			try {
				// For example, kCCAlgorithmAES with kCCOptionPKCS7Padding builds
				// "AES/CBC/PKCS5Padding", and with kCCOptionECBMode it builds "AES/ECB/NoPadding".
				Cipher cipher = Cipher.getInstance(new StringBuilder(alg.getStringOfEnum()).append(options == CCOptions.kCCOptionECBMode ? "/ECB/" : "/CBC/").append(options.getStringOfEnum()).toString());
				byte keyBuffer[] = (byte[]) key;
				// An array of exactly keyLength bytes lets a larger buffer be passed in; this
				// length sets the key size the Cipher sees, e.g. 16 bytes for AES-128.
				byte keyBytes[] = new byte[keyLength];
				for (int i = 0; i < keyBytes.length; i++) {
					keyBytes[i] = keyBuffer[i];

				}
				SecretKeySpec secretKey = new SecretKeySpec(keyBytes, alg.getStringOfEnum());
				cipher.init(op.value(op.ordinal()), secretKey, ivSpec(cipher, iv));
				// cryptorRef is filled only after init succeeds, so after any caught exception it
				// still has no Cipher and a later create call can retry.
				cryptorRef.setCurrentSecretKey(secretKey);
				cryptorRef.op = op;
				cryptorRef.alg =alg;
				cryptorRef.setWrappedCipher(cipher);

				return CCCryptorStatus.kCCSuccess;

			} catch (NoSuchAlgorithmException e) {
				// The status reflects only the exception type; for example, an unsupported padding
				// name returns kCCBufferTooSmall.
				Log.d("Exception ", "Message :" + e.getMessage()
						+ "\n StackTrace: " + Log.getStackTraceString(e));
				return CCCryptorStatus.kCCDecodeError;
			} catch (NoSuchPaddingException e) {
				Log.d("Exception ", "Message :" + e.getMessage()
						+ "\n StackTrace: " + Log.getStackTraceString(e));
				return CCCryptorStatus.kCCBufferTooSmall;
			} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
				Log.d("Exception ", "Message :" + e.getMessage()
						+ "\n StackTrace: " + Log.getStackTraceString(e));
				return CCCryptorStatus.kCCDecodeError;
			}
		
		}
	// Reached only when cryptorRef already holds a Cipher.
	return CCCryptorStatus.kCCAlignmentError;
	}
	
	
	/**
	 * Works like CCCryptorCreate except that key is a char[] and each element is cast to byte,
	 * keeping its low 8 bits (char 0x141 becomes byte 0x41).
	 */
	public static CCCryptorStatus CCCryptorCreateFromData(CCOperation op,
			CCAlgorithm alg, CCOptions options, char[] key, int keyLength,
			Object iv, Object data, int dataLength, CCCryptorRef cryptorRef,
			int dataUsed) {
		
		if(cryptorRef.getWrappedCipher()	==null){
			String paddingName = options.getStringOfEnum();

				
				try {
					Cipher cipher = Cipher.getInstance(new StringBuilder(alg.getStringOfEnum()).append(options == CCOptions.kCCOptionECBMode ? "/ECB/" : "/CBC/").append(paddingName).toString());
					byte keyBytes[] = new byte[keyLength];
					for (int i = 0; i < keyBytes.length; i++) {
						keyBytes[i] = (byte) key[i];

					}
					SecretKeySpec secretKey = new SecretKeySpec(keyBytes, alg.getStringOfEnum());
					cipher.init(op.value(op.ordinal()), secretKey, ivSpec(cipher, iv));
					cryptorRef.setCurrentSecretKey(secretKey);
					cryptorRef.op = op;
					cryptorRef.alg =alg;
					cryptorRef.setWrappedCipher(cipher);
					return CCCryptorStatus.kCCSuccess;

				} catch (NoSuchAlgorithmException e) {
					Log.d("Exception ", "Message :" + e.getMessage()
							+ "\n StackTrace: " + Log.getStackTraceString(e));
					return CCCryptorStatus.kCCDecodeError;
				} catch (NoSuchPaddingException e) {
					Log.d("Exception ", "Message :" + e.getMessage()
							+ "\n StackTrace: " + Log.getStackTraceString(e));
					return CCCryptorStatus.kCCBufferTooSmall;
				} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
					Log.d("Exception ", "Message :" + e.getMessage()
							+ "\n StackTrace: " + Log.getStackTraceString(e));
					return CCCryptorStatus.kCCDecodeError;
				}
		}
	return CCCryptorStatus.kCCAlignmentError;

	}
	
	
	/**
	 * Always returns kCCSuccess. The null assignment affects only this parameter, so the caller's
	 * CCCryptorRef still holds its Cipher and key.
	 */
	public static CCCryptorStatus CCCryptorRelease(CCCryptorRef cryptorRef){
		cryptorRef	=null;
		return CCCryptorStatus.kCCSuccess;
	}
	/**
	 * Feeds dataInLength bytes of dataIn, a byte[], to the stored Cipher and writes the output
	 * into dataOut starting at index 0. Each call overwrites the start of dataOut, so output from
	 * an earlier update must be used or moved first. In CBC mode a partial block stays buffered
	 * until CCCryptorFinal. A null cryptorRef, or one without a Cipher, returns kCCParamError.
	 */
	public  static CCCryptorStatus CCCryptorUpdate(CCCryptorRef cryptorRef, Object dataIn, int dataInLength, Object dataOut, int dataOutAvailable, int dataOutMoved)	{
		
		if(cryptorRef!=null){
			if(cryptorRef.getWrappedCipher() != null){
				byte[] dataInBuffer = (byte[]) dataIn;
				byte[] dataOutBuffer = (byte[]) dataOut;
				try {
					cryptorRef.getWrappedCipher().update(dataInBuffer, 0, dataInLength, dataOutBuffer);
					return CCCryptorStatus.kCCSuccess;

				} catch (ShortBufferException e) {
					Log.d("Exception ", "Message :" + e.getMessage()
							+ "\n StackTrace: " + Log.getStackTraceString(e));
					return CCCryptorStatus.kCCBufferTooSmall;
				}
				
			}

		}
		return CCCryptorStatus.kCCParamError;
		
	}
	
	/**
	 * doFinal writes the buffered bytes and any padding into dataOut from index 0, then returns
	 * the Cipher to its initialized state. With NoPadding, a total input that is not a whole
	 * number of blocks gives kCCOverflow; bad padding on decrypt gives kCCAlignmentError.
	 */
	public static CCCryptorStatus CCCryptorFinal(CCCryptorRef cryptorRef, Object dataOut, int dataOutAvailable, int dataOutMoved){
		if (cryptorRef != null) {
			if (cryptorRef.getWrappedCipher() != null) {
				byte[] output = (byte[]) dataOut;
				try {
					cryptorRef.getWrappedCipher().doFinal(output, 0);
					return CCCryptorStatus.kCCSuccess;

				} catch (IllegalBlockSizeException e) {
					Log.d("Exception ", "Message :" + e.getMessage()
							+ "\n StackTrace: " + Log.getStackTraceString(e));
					return CCCryptorStatus.kCCOverflow;
				} catch (ShortBufferException e) {
					Log.d("Exception ", "Message :" + e.getMessage()
							+ "\n StackTrace: " + Log.getStackTraceString(e));
					return CCCryptorStatus.kCCBufferTooSmall;
				} catch (BadPaddingException e) {
					Log.d("Exception ", "Message :" + e.getMessage()
							+ "\n StackTrace: " + Log.getStackTraceString(e));
					return CCCryptorStatus.kCCAlignmentError;
				}

			}

		}
		return CCCryptorStatus.kCCParamError;
		
	}
	
	/**
	 * getOutputSize counts bytes still buffered from earlier updates, plus inputLength and any
	 * padding, so it sizes the buffer for the next update or final call. It returns 0 when there
	 * is no cryptor or Cipher.
	 */
	public static int CCCryptorGetOutputLength(CCCryptorRef cryptorRef, int inputLength, boolean finale){
		
		if (cryptorRef != null) {
			if (cryptorRef.getWrappedCipher() != null) {
				return cryptorRef.getWrappedCipher().getOutputSize(inputLength);
			}
		}
		return 0;
	}
	
	/**
	 * Re-inits the stored Cipher with the saved key and operation and the new IV, which drops any
	 * buffered partial block. A null cryptorRef returns kCCAlignmentError; a missing Cipher or a
	 * failed init returns kCCParamError.
	 */
	public static CCCryptorStatus CCCryptorReset(CCCryptorRef cryptorRef, Object iv){
		if(cryptorRef ==null)
			return CCCryptorStatus.kCCAlignmentError;
		
		if(cryptorRef.getWrappedCipher()!=null)
			try {
				cryptorRef.getWrappedCipher().init(cryptorRef.op.value(cryptorRef.op.ordinal()), cryptorRef.getCurrentSecretKey(), ivSpec(cryptorRef.getWrappedCipher(), iv));
				return CCCryptorStatus.kCCSuccess;

			} catch (InvalidKeyException e) {
				Log.d("Exception ", "Message :" + e.getMessage()+ "\n StackTrace: " + Log.getStackTraceString(e));
			} catch (InvalidAlgorithmParameterException e) {
				Log.d("Exception ", "Message :" + e.getMessage()+ "\n StackTrace: " + Log.getStackTraceString(e));
			}
		
		return CCCryptorStatus.kCCParamError;
	}
	/**
	 * Builds a fresh Cipher on each call and processes all of dataIn with a single doFinal into
	 * dataOut from index 0, storing nothing between calls. The key is handled as in
	 * CCCryptorCreateFromData, one char per byte.
	 */
	public  static CCCryptorStatus CCCrypt(CCOperation op, CCAlgorithm alg, CCOptions options, char[] key, int keyLength,
			byte[] iv, byte[] dataIn, int dataInLength, byte[] dataOut, int dataOutAvailable, int dataOutMoved){
		
	
	boolean ecbMode = options == CCOptions.kCCOptionECBMode;
	String modeAndPadding = new StringBuilder("/").append(ecbMode ? "ECB" : "CBC").append("/").append(options.getStringOfEnum()).toString();
	try {
		Cipher cipher = Cipher.getInstance(alg.getStringOfEnum()+modeAndPadding);
		byte keyBytes[] = new byte[keyLength];
		for (int i = 0; i < keyBytes.length; i++) {
			keyBytes[i] = (byte) key[i];

		}
		SecretKeySpec secretKey = new SecretKeySpec(keyBytes, alg.getStringOfEnum());							
		// The mode here is only ECB or CBC, so the else branch always initializes CBC with an IV.
		if (ecbMode) {
			cipher.init(op.value(op.ordinal()), secretKey);
		} else {
			cipher.init(op.value(op.ordinal()), secretKey, ivSpec(cipher, iv));
		}
		// dataOut must hold the padded result; for example, 20 plaintext bytes under AES with
		// PKCS5Padding need 32 bytes, or ShortBufferException yields kCCBufferTooSmall.
		cipher.doFinal(dataIn, 0, dataInLength, dataOut, 0);
		// Object.toString on an array logs its type and identity hash, not the output bytes.
		Log.d("CommonCryptor", dataOut.toString());
		return CCCryptorStatus.kCCSuccess;
		
	} catch (NoSuchAlgorithmException e) {
		Log.d("Exception ", "Message :" + e.getMessage()	+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCDecodeError;
	} catch (NoSuchPaddingException | ShortBufferException e) {
		Log.d("Exception ", "Message :" + e.getMessage()+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCBufferTooSmall;
	} catch (InvalidKeyException e) {
		Log.d("Exception ", "Message :" + e.getMessage()	+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCDecodeError;
	} catch (IllegalBlockSizeException e) {
		Log.d("Exception ", "Message :" + e.getMessage()	+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCDecodeError;
	} catch (BadPaddingException e) {
		Log.d("Exception ", "Message :" + e.getMessage()	+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCDecodeError;
	} catch (InvalidAlgorithmParameterException e) {
		Log.d("Exception ", "Message :" + e.getMessage()	+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCDecodeError;
	}

	}
	
	
	/**
	 * Unlike CCCryptorCreate, the mode and padding come from separate enums, so kCCModeCTR with
	 * ccNoPadding builds "AES/CTR/NoPadding" for AES. There is no check for an existing Cipher:
	 * cryptorRef's Cipher, key, op and alg are always overwritten on success. key must be a
	 * byte[].
	 */
	public static     CCCryptorStatus	CCCryptorCreateWithMode(CCOperation op,	CCMode mode, CCAlgorithm alg, CCPadding padding, 
						Object iv,   Object key, int keyLength, 
					    Object tweak, int tweakLength, int numRounds, CCModeOptions options, CCCryptorRef cryptorRef){
	String paddingName = padding.getStringOfEnum();
	String modeName= mode.getStringOfEnum();
	try {
		Cipher cipher = Cipher.getInstance(new StringBuilder(alg.getStringOfEnum()).append("/").append(modeName).append("/").append(paddingName).toString());
		byte keyBuffer[] = (byte[]) key;
		byte keyBytes[] = new byte[keyLength];
		for (int i = 0; i < keyBytes.length; i++) {
			keyBytes[i] = keyBuffer[i];

		}
		SecretKeySpec secretKey = new SecretKeySpec(keyBytes, alg.getStringOfEnum());
		cipher.init(op.value(op.ordinal()), secretKey, ivSpec(cipher, iv));
		cryptorRef.setCurrentSecretKey(secretKey);
		cryptorRef.op = op;
		cryptorRef.alg =alg;
		cryptorRef.setWrappedCipher(cipher);

		return CCCryptorStatus.kCCSuccess;

	} catch (NoSuchAlgorithmException e) {
		Log.d("Exception ", "Message :" + e.getMessage()
				+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCDecodeError;
	} catch (NoSuchPaddingException e) {
		Log.d("Exception ", "Message :" + e.getMessage()
				+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCBufferTooSmall;
	} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
		Log.d("Exception ", "Message :" + e.getMessage()
				+ "\n StackTrace: " + Log.getStackTraceString(e));
		return CCCryptorStatus.kCCDecodeError;
	}

	
	}
	
	
}
