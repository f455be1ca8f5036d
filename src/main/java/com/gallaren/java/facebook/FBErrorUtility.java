/*
 * Error-inspection helpers on NSError, each returning a fixed value whatever error it gets. The
 * subcode is 0, both checks return false, and the message and title are null.
 */
package com.gallaren.java.facebook;

import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;

public class FBErrorUtility extends NSObject {

    int errorSubcodeForError(NSError error) {
        return 0;
    }

    boolean shouldNotifyUserForError(NSError error) {
        return false;
    }

    NSString userMessageForError(NSError error) {
        return null;
    }

    NSString userTitleForError(NSError error) {
        return null;
    }

    boolean isTransientError(NSError error) {
        return false;
    }

}
