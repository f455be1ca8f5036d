/*
 * Stands for one call to the Facebook app and carries no state. handleOpenURL returns true
 * whatever its arguments, and FBAppCallHandler receives a call.
 */
package com.gallaren.java.facebook;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;

public class FBAppCall {

    public static boolean handleOpenURL(NSURL url, NSString sourceApplication, FBAppCallBlock.FBAppCallHandler fallbackHandler) {
        return true;
    }

    public interface FBAppCallBlock {
        public interface FBAppCallHandler {
            public void perform(FBAppCall call);
        }
    }

}
