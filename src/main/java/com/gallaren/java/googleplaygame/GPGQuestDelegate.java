/*
 * A one-method callback for a completed quest; GPGManager holds a field of this type.
 */
package com.gallaren.java.googleplaygame;

public interface GPGQuestDelegate {
	void didCompleteQuest(GPGQuest quest);
}
