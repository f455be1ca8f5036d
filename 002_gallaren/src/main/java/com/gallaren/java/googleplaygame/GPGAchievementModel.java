package com.gallaren.java.googleplaygame;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;

@SuppressWarnings("serial")
public class GPGAchievementModel  {
    NSArray<GPGAchievementMetadata> allMetadata;

    /**
     * Always returns null here, so callers must handle a null result.
     */
    public GPGAchievementMetadata metadataForAchievementId(NSString achievement){
        //TODO look up the metadata in allMetadata whose id matches achievement.getWrappedString() and return it

        return null;
    }
}
