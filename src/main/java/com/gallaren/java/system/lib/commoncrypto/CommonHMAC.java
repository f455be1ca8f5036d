/*
 * Computes HMACs with javax.crypto.Mac in an init, update, final style. CCHmacInit creates and
 * keys a Mac held in a CCHmacContext, CCHmacUpdate feeds it data, and CCHmacFinal copies the tag
 * into the caller's buffer. CCHmac runs all three on a fresh context. Failures are only logged,
 * and later calls do nothing while the context holds no Mac.
 */
package com.gallaren.java.system.lib.commoncrypto;

import android.util.Log;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CommonHMAC {
	public enum CCHmacAlgorithm{
		kCCHmacAlgSHA1,
		kCCHmacAlgMD5,
		kCCHmacAlgSHA256,
		kCCHmacAlgSHA384,
		kCCHmacAlgSHA512,
		kCCHmacAlgSHA224;
		/**
		 * Matches by ordinal, so the names depend on the declaration order of the constants; e.g.
		 * ordinal 2 gives HmacSHA256.
		 */
		public static String getAlgoName(long algo) {
			String algoName = "";
			if (algo == CCHmacAlgorithm.kCCHmacAlgSHA1.ordinal()) {
				algoName = "HmacSHA1";
			} else if (algo == CCHmacAlgorithm.kCCHmacAlgMD5.ordinal()) {
				algoName = "HmacMD5";
			} else if (algo == CCHmacAlgorithm.kCCHmacAlgSHA256.ordinal()) {
				algoName = "HmacSHA256";
			} else if (algo == CCHmacAlgorithm.kCCHmacAlgSHA384.ordinal()) {
				algoName = "HmacSHA384";
			} else if (algo == CCHmacAlgorithm.kCCHmacAlgSHA512.ordinal()) {
				algoName = "HmacSHA512";
			} else if (algo == CCHmacAlgorithm.kCCHmacAlgSHA224.ordinal()) {
				algoName = "HmacSHA224";
			} 
			return algoName;
		}
	}

	

	public  static void CCHmacInit(CCHmacContext ctx, CCHmacAlgorithm algorithm, Object key, int keyLength){
		// Only a context without a Mac is initialized; a second init on the same context is
		// ignored and keeps the first key.
		if(ctx!=null &&ctx.getWrappedMac()	==null	){	
			try {
				Mac mac = Mac.getInstance(CCHmacAlgorithm.getAlgoName(algorithm.ordinal()));
				byte[] keyByte = (byte[]) key;
				// Uses the first keyLength bytes of key. A keyLength larger than the array makes
				// SecretKeySpec throw IllegalArgumentException, which is not caught.
				mac.init(new SecretKeySpec(keyByte, 0, keyLength, CCHmacAlgorithm.getAlgoName(algorithm.ordinal())));
				ctx.setWrappedMac(mac);
				
			} catch (NoSuchAlgorithmException e) {
				Log.d("Exception ", "Message :" + e.getMessage()
						+ "\n StackTrace: " + Log.getStackTraceString(e));
			} catch (InvalidKeyException e) {
				Log.d("Exception ", "Message :" + e.getMessage()
						+ "\n StackTrace: " + Log.getStackTraceString(e));
			}
		}


		
	}
	public  static void CCHmacUpdate(CCHmacContext ctx, Object data, int dataLength){
		if(ctx!=null &&ctx.getWrappedMac()	!=null	){
			Mac mac = ctx.getWrappedMac();
			byte[] dataByte = (byte[]) data;
			mac.update(dataByte, 0, dataLength);
		}

	}
	public  static void CCHmacFinal(CCHmacContext ctx, Object macOut){
		if(ctx!=null &&ctx.getWrappedMac()	!=null	){
			Mac mac = ctx.getWrappedMac();
			byte[] dataOutByte = (byte[]) macOut;
			// doFinal also resets the Mac, so the context can take a new message with the same
			// key. macOut must hold getMacLength bytes, e.g. 32 for HmacSHA256.
			System.arraycopy(mac.doFinal(), 0, dataOutByte, 0, mac.getMacLength());
		}

	}
	public static void CCHmac(CCHmacAlgorithm algorithm, Object key, int keyLength, Object data, int dataLength, Object macOut){
		// A new context on each call means a failed init leaves macOut unwritten instead of
		// reusing an earlier key.
		CCHmacContext ctx = new CCHmacContext();
		CCHmacInit(ctx, algorithm, key, keyLength);
		CCHmacUpdate(ctx, data, dataLength);
		CCHmacFinal(ctx, macOut);
	}
	
}
