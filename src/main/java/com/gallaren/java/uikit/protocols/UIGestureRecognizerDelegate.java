package com.gallaren.java.uikit.protocols;

import com.gallaren.java.uikit.UIGestureRecognizer;
import com.gallaren.java.uikit.UITouch;

/**
 * Asked by a gesture recognizer whether it may take a touch sequence and whether it may begin.
 */
public interface UIGestureRecognizerDelegate {

    /**
     * Asked when a touch sequence starts on the recognizer's view; false makes the recognizer
     * ignore that whole sequence.
     */
    public boolean gestureRecognizerShouldReceiveTouch(UIGestureRecognizer gestureRecognizer, UITouch touch);

    /**
     * Asked when the recognizer is about to leave the Possible state for Began; false makes it
     * fail instead.
     */
    public boolean gestureRecognizerShouldBegin(UIGestureRecognizer gestureRecognizer);
}
