/*
 * Maps a nib name to an Android layout resource and inflates it into views. nibWithNibNameBundle
 * lowercases the name, looks up its layout id through ResourceLookup.getIdentifier, and returns a
 * UINib holding the name and one inflated view, or null at the first missing input.
 * instantiateWithOwnerOptions links the owner, then inflates the named layout again, wrapped in a
 * UIView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSBundle;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UINib;
import com.gallaren.java.uikit.UIView;
import com.gallaren.mapping.utils.GenericMainContext;

public class WrappedNib extends NSObject {
    protected String name;
    private NSObject owner;
    protected View loadedView;

    protected void setOwner(NSObject owner) {
        this.owner = owner;
        // Links both ways through setNib; a null owner throws NullPointerException here.
        this.owner.setNib(this);
    }

    /**
     * Every call inflates the layout again, since a view can have one parent only. The options
     * are not read.
     */
    public NSArray instantiateWithOwnerOptions(NSObject owner, NSDictionary options) {
        setOwner(owner);
        Context context = GenericMainContext.sharedContext;
		// Uses name as stored, without lowercasing; the view is inflated with no parent and not
		// attached.
		return NSArray.arrayWithObject(new UIView(LayoutInflater.from(context).inflate(ResourceLookup.getIdentifier(name, "layout", context), null, false)));
	}

    public static UINib nibWithDataBundle(NSData data, NSBundle bundle) { return null; }

    public static UINib nibWithNibNameBundle(NSString name, NSBundle bundle) {
        if (name == null) {
            return null;
        }
        String nibName = name.getWrappedString();
        if (nibName == null) {
            return null;
        }
        Context context = GenericMainContext.sharedContext;
        if (context == null) {
            return null;
        }

        // Android layout resource names are lowercase, so MainView is looked up as mainview;
        // bundle is never read.
        nibName = nibName.toLowerCase();
        int layoutResId = ResourceLookup.getIdentifier(nibName, "layout", GenericMainContext.sharedContext);

        if (layoutResId <= 0) {
            return null;
        } else {
            UINib nib = new UINib();
            nib.name = nibName;
            LayoutInflater li = LayoutInflater.from(GenericMainContext.sharedContext);
            nib.loadedView = li.inflate(layoutResId, null, false);
            return nib;
        }
    }
}
