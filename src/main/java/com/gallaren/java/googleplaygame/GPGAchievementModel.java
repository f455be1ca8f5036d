package com.gallaren.java.googleplaygame;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;

@SuppressWarnings("serial")
public class GPGAchievementModel  {
    /**
     * The metadata that GPGAchievementMetadata.allMetadataWithCompletionHandler last loaded.
     */
    static NSArray<GPGAchievementMetadata> allMetadata;

    /**
     * Returns the metadata in allMetadata whose id matches, or null when there is none.
     */
    public GPGAchievementMetadata metadataForAchievementId(NSString achievementId){
        if (allMetadata != null)
            for (GPGAchievementMetadata metadata : allMetadata)
                if (achievementId.getWrappedString().equals(metadata.getAchievementId()))
                    return metadata;
        return null;
    }
}
