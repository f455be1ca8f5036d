/*
 * Presents the Facebook SDK share dialog from link data held in NS wrapper types. Each present
 * method builds a FacebookDialog on GenericMainContext.sharedContext and presents it. It then
 * hands the pending call to FBHelper's shared UiLifecycleHelper and stores its completion handler
 * in the static FBHelper.sharingCompletionHandler, where the helper's dialog callback later finds
 * it. That slot holds one handler, so presenting a second dialog before the first reports replaces
 * the first dialog's handler.
 */
package com.gallaren.java.facebook;

import com.facebook.widget.FacebookDialog;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.mapping.utils.GenericMainContext;

public class FBDialogs {

    /**
     * Instance method that returns false regardless of state.
     */
    public boolean canPresentOSIntegratedShareDialog() {
        return false;
    }

    /**
     * params is not read. The answer comes only from whether the SDK can show the SHARE_DIALOG
     * feature in the shared context.
     */
    public static boolean canPresentShareDialogWithParams(FBLinkShareParams params) {
        return FacebookDialog.canPresentShareDialog(
                GenericMainContext.sharedContext,
                FacebookDialog.ShareDialogFeature.SHARE_DIALOG
        );
    }

    public static FBAppCall presentShareDialogWithLink(NSURL link, FBDialogsBlock.FBDialogAppCallCompletionHandler completionHandler) {

        // Only the link is set here, so link and its wrapped URL must be non-null.
        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(GenericMainContext.sharedContext)
                .setLink(link.getWrappedURL().toString())
                .build();

        // present() starts the dialog and returns its pending call. Tracking that call lets the
        // helper match the dialog's later result and route it to dialogCallback.
        FBHelper.getUiHelper().trackPendingDialogCall(shareDialog.present());

        FBHelper.sharingCompletionHandler = completionHandler;

        // The returned FBAppCall carries no state and is not the one passed to the handler,
        // because dialogCallback creates its own.
        return new FBAppCall();
    }

    /**
     * name, caption, description, picture and link must be non-null because each is dereferenced.
     * parameters are not passed to the builder.
     */
    public static FBAppCall presentShareDialogWithLink(NSURL link, NSString name, NSString caption, NSString description, NSURL picture, NSDictionary parameters, FBDialogsBlock.FBDialogAppCallCompletionHandler sharingCompletionHandler) {

        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(GenericMainContext.sharedContext)
                .setName(name.getWrappedString())
                .setCaption(caption.getWrappedString())
                .setDescription(description.getWrappedString())
                .setPicture(picture.getWrappedURL().toString())
                .setLink(link.getWrappedURL().toString())
                .build();

        FBHelper.getUiHelper().trackPendingDialogCall(shareDialog.present());

        FBHelper.sharingCompletionHandler = sharingCompletionHandler;

        return new FBAppCall();
    }

    /**
     * params.link and params.picture must be set, because FBLinkShareParams leaves both null by
     * default. parameters is ignored.
     */
    public static FBAppCall presentShareDialogWithParams(FBLinkShareParams params, NSDictionary parameters, FBDialogsBlock.FBDialogAppCallCompletionHandler sharingCompletionHandler) {

        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(GenericMainContext.sharedContext)
                .setName(params.name.getWrappedString())
                .setCaption(params.caption.getWrappedString())
                .setDescription(params.description.getWrappedString())
                .setPicture(params.picture.getWrappedURL().toString())
                .setLink(params.link.getWrappedURL().toString())
                .build();

        FBHelper.getUiHelper().trackPendingDialogCall(shareDialog.present());

        FBHelper.sharingCompletionHandler = sharingCompletionHandler;

        return new FBAppCall();
    }

    public interface FBDialogsBlock {
        public interface FBDialogAppCallCompletionHandler {
            public void perform(FBAppCall call, NSDictionary results, NSError error);
        }

        public interface presentFeedDialogModallyWithSessionBlock {
            public void perform(FBWebDialogResult result, NSURL resultURL, NSError error);
        }
    }

    /**
     * Two outcomes for web dialogs, used by the presentFeedDialogModallyWithSessionBlock callback
     * type.
     */
    public static enum FBWebDialogResult {
        FBWebDialogResultDialogCompleted, FBWebDialogResultDialogNotCompleted
    }
}
