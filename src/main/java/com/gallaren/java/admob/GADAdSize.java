package com.gallaren.java.admob;

/**
 * iOS GADAdSize. The banner views take it as an argument but always use the SDK's BANNER size, so it carries no
 * state.
 */
public class GADAdSize {
}
