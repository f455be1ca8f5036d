/*
 * Holds the keyed Mac between calls: it stays null until setWrappedMac runs, and the getter
 * returns that same object.
 */
package com.gallaren.java.system.lib.commoncrypto;

import javax.crypto.Mac;

/**
 * State of one HMAC between CCHmacInit and CCHmacFinal: the keyed Mac that CCHmacInit sets up.
 */
public class CCHmacContext {
	private Mac wrappedMac;

	public Mac getWrappedMac() {
		return wrappedMac;
	}

	public void setWrappedMac(Mac wrappedMac) {
		this.wrappedMac = wrappedMac;
	}
}
