package com.gallaren.java.googleplaygame;

/**
 * Turn-based match callbacks; GPGManager keeps one in its turnBasedMatchDelegate field. Turn-based
 * matches are not implemented, so it declares no methods.
 */
public interface GPGTurnBasedMatchDelegate {
}
