/*
 * Screen controller that opens the Facebook share dialog once its view loads. It shares a fixed
 * link, caption, description and picture, then logs whether the dialog reported an error.
 */
package com.gallaren.java.facebook;

import android.util.Log;

import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.uikit.UIViewController;

public class FBController extends UIViewController
{


	@Override
    public void viewDidLoad() {
        super.viewDidLoad();

        // Name keeps the empty default from the FBLinkShareParams constructor, and the other four
        // fields are set below.
        FBLinkShareParams params = new FBLinkShareParams();
        params.link = NSURL.URLWithString(new NSString("https://developers.facebook.com/docs/ios/share/"));
        params.caption = new NSString("Sharing to facebook");
        params.description = new NSString("my desc");
        params.picture = new NSURL(new NSString("https://raw.github.com/fbsamples/ios-3.x-howtos/master/Images/iossdk_logo.png"));

        // Show the share dialog
        FBDialogs.presentShareDialogWithParams(
                params,
                null,
                new FBDialogs.FBDialogsBlock.FBDialogAppCallCompletionHandler() {
                    @Override
                    public void perform(FBAppCall call, NSDictionary results, NSError error) {
                        // Log.d takes a tag and then a message. Results routed through FBHelper's
                        // dialog callback always arrive with a null error, so that path takes the
                        // else branch.
                        if (error != null) {
                            // An error occurred, we need to handle the error
							Log.d("Error publishing story: %@", "Error");
                        }
                        else {
							Log.d("Success", "Success");
                        }
                    }
                }
        );
    }

}
