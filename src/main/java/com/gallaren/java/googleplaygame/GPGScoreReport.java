package com.gallaren.java.googleplaygame;

/**
 * The report of a score submission, passed to GPGScore's completion block. It carries no fields.
 */
public class GPGScoreReport {
}
