/*
 * Holds a rank and a score count, each as a number and as formatted text. The fields have no
 * setters, so only code in this package can fill them.
 */
package com.gallaren.java.googleplaygame;

import com.gallaren.java.foundations.NSString;

public class GPGLocalPlayerRank {

    NSString formattedRank;
    NSString formattedNumScores;
    long numScores;
    long rank;

    public NSString getFormattedRank() {
        return formattedRank;
    }

    public NSString getFormattedNumScores() {
        return formattedNumScores;
    }

    public long getNumScores() {
        return numScores;
    }

    public long getRank() {
        return rank;
    }
}
