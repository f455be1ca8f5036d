/*
 * Plain holder for share-dialog link data, read directly through its public fields by
 * FBDialogs.presentShareDialogWithParams. Name, caption and description start as empty NSStrings,
 * while link and picture start null. Only link, name and caption have accessors.
 */
package com.gallaren.java.facebook;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;

public class FBLinkShareParams extends FBDialogsParams {

    public NSURL link ;
    public NSString name;
    public NSString caption;
    public NSString description = new NSString("");
    public NSURL picture ;

public FBLinkShareParams() {
    this.caption = new NSString("");
    this.name = new NSString("");
}

    public NSURL getLink() {
        return link;
    }

    public void setLink(NSURL link) {
        this.link = link;
    }

    public NSString getName() {
        return name;
    }

    public void setName(NSString name) {
        this.name = name;
    }

    public NSString getCaption() {
        return caption;
    }

    public void setCaption(NSString caption) {
        this.caption = caption;
    }

}
