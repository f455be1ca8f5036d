/*
 * Holds the state of one cryptor between calls in CommonCryptor. The create functions store the
 * initialized Cipher, its key, operation and algorithm here. The update, final, output-length and
 * reset calls read them back.
 */
package com.gallaren.java.system.lib.commoncrypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CCCryptorRef {
	public int contextSize;
	public CommonCryptor.CCOperation op;
	public CommonCryptor.CCAlgorithm alg;
	public boolean weMallocd;
	/**
	 * Non-null once a create call has succeeded. CCCryptorCreate and CCCryptorCreateFromData then
	 * refuse to replace it.
	 */
	private Cipher wrappedCipher;
	/**
	 * Kept so CCCryptorReset can re-initialize the same Cipher with a new IV.
	 */
	private SecretKeySpec currentSecretKey;

	public Cipher getWrappedCipher() {
		return wrappedCipher;
	}

	public void setWrappedCipher(Cipher wrappedCipher) {
		this.wrappedCipher = wrappedCipher;
	}

	public SecretKeySpec getCurrentSecretKey() {
		return currentSecretKey;
	}

	public void setCurrentSecretKey(SecretKeySpec secretKey) {
		this.currentSecretKey = secretKey;
	}

	char[] spiCtx = new char[1];

}
