package com.gallaren.java.googleplaygame;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;

public class GPGAchievementModel {

    /**
     * Package-visible so code in this package can fill it.
     */
    NSArray<GPGAchievementMetadata> allMetadata;

    public GPGAchievementMetadata metadataForAchievementId(NSString s) {

		return null;
    }

}
