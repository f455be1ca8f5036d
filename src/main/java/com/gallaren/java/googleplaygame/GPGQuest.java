/*
 * An empty class, received by GPGQuestDelegate.didCompleteQuest.
 */
package com.gallaren.java.googleplaygame;

public class GPGQuest {
}
