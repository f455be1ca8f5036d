/*
 * Holds a bar button item's target, action, style, width, tint and content, and turns them into an
 * Android view that a bar can show. The init methods fill the fields and return the item itself,
 * so they can be chained after construction. The image init that takes a landscape image sets that
 * image and then hands the rest to the plain image init. getWrappedView builds its view lazily
 * from these fields and routes taps back to the target. Appearance settings for each state, style
 * and bar metrics live in one map keyed by lists of their parts, and a read falls back to the
 * shared appearance proxy's map when the item has no entry of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.UIBarButtonItem.UIBarButtonItemStyle;
import com.gallaren.java.uikit.UIBarButtonItem.UIBarButtonSystemItem;
import com.gallaren.java.uikit.UIBarItem;
import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UIOffset;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.protocols.UIBarPositioning.UIBarMetrics;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of UIBarButtonItem: a button for a navigation bar or toolbar, with a title, an image, a
 * system item or a custom view, that sends its action to its target when tapped. Its appearance
 * settings per state, style and bar metrics fall back to those of UIBarItem.appearance().
 */
public class UIBarButtonItemBase extends UIBarItem implements NSCoding {
	/**
	 * The selector sent to target on a tap; if either is null, a tap does nothing.
	 */
	private SEL action;
	private Object target;
	private UIView customView;
	private NSSet<?> possibleTitles;
	private UIBarButtonItemStyle style = UIBarButtonItemStyle.UIBarButtonItemStylePlain;
	/**
	 * Only initWithBarButtonSystemItemTargetAction sets this, and getWrappedView uses it for the
	 * label when there is no title.
	 */
	private UIBarButtonSystemItem systemItem;
	private UIColor tintColor;
	private float width;
	/**
	 * The cache for getWrappedView: it is built on the first call without a custom view, and that
	 * same view is returned afterwards.
	 */
	private View wrappedView;
	/**
	 * Each key is a list of a setting name followed by its state, style and bar metrics parts,
	 * compared element by element. So ("background", 0, m) and ("background", 0, style, m) are
	 * different entries. Floats are stored boxed.
	 */
	private final Map<List<Object>, Object> appearanceValues = new HashMap<List<Object>, Object>();

	public UIBarButtonItemBase() {
	}

	public UIBarButtonItemBase(Context context) {
		super(context);
	}

	public SEL action() {
		return action;
	}

	public void setAction(SEL action) {
		this.action = action;
	}

	public UIView customView() {
		return customView;
	}

	public void setCustomView(UIView customView) {
		this.customView = customView;
	}

	public NSSet<?> possibleTitles() {
		return possibleTitles;
	}

	public void setPossibleTitles(NSSet<?> possibleTitles) {
		this.possibleTitles = possibleTitles;
	}

	public UIBarButtonItemStyle style() {
		return style;
	}

	public void setStyle(UIBarButtonItemStyle style) {
		this.style = style;
	}

	public Object target() {
		return target;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public UIColor tintColor() {
		return tintColor;
	}

	public void setTintColor(UIColor tintColor) {
		this.tintColor = tintColor;
	}

	public float width() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public Object initWithBarButtonSystemItemTargetAction(UIBarButtonSystemItem systemItem, Object target, SEL action) {
		this.systemItem = systemItem;
		this.target = target;
		this.action = action;
		return this;
	}

	public Object initWithCustomView(UIView customView) {
		this.customView = customView;
		return this;
	}

	public Object initWithImageLandscapeImagePhoneStyleTargetAction(UIImage image, UIImage landscapeImagePhone, UIBarButtonItemStyle style, Object target, SEL action) {
		// This is set before delegating because the delegate handles the image, style, target and
		// action and never touches the landscape image.
		setLandscapeImagePhone(landscapeImagePhone);
		return initWithImageStyleTargetAction(image, style, target, action);
	}

	public Object initWithImageStyleTargetAction(UIImage image, UIBarButtonItemStyle style, Object target, SEL action) {
		setImage(image);
		this.style = style;
		this.target = target;
		this.action = action;
		return this;
	}

	public Object initWithTitleStyleTargetAction(NSString title, UIBarButtonItemStyle style, Object target, SEL action) {
		setTitle(title);
		this.style = style;
		this.target = target;
		this.action = action;
		return this;
	}

	/**
	 * The Android view a bar shows for the item, made on GenericMainContext.sharedContext: the
	 * custom view, else the image, else the title (a system item's is its name, e.g. "Done"; the
	 * spaces have none). Tapping it while the item is enabled sends the action to the target.
	 */
	public View getWrappedView() {
		// A custom view is returned as it is, with no click listener attached here, so its own
		// handling takes the taps.
		if (customView != null) {
			return customView.getWrappedView();
		}
		if (wrappedView == null) {
			// The view is made with the shared main context, not with any context passed to this
			// item's constructor.
			Context context = GenericMainContext.sharedContext;
			if (image() != null) {
				ImageView imageView = new ImageView(context);
				imageView.setImageBitmap(image().getWrappedImage());
				wrappedView = imageView;
			} else {
				TextView textView = new TextView(context);
				if (title() != null) {
					textView.setText(title().getWrappedString());
				} else if (systemItem != null && systemItem != UIBarButtonSystemItem.UIBarButtonSystemItemFlexibleSpace
						&& systemItem != UIBarButtonSystemItem.UIBarButtonSystemItemFixedSpace) {
					textView.setText(systemItem.name().substring("UIBarButtonSystemItem".length()));
				}
				if (tintColor != null) {
					textView.setTextColor(tintColor.getWrappedColor());
				}
				wrappedView = textView;
			}
			wrappedView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Enabled, target and action are read at tap time, so changes made after the
					// view was built still take effect. The item passes itself along with the
					// action and target.
					if (isEnabled() && target != null && action != null) {
						UIControlBase.perform(action, target, UIBarButtonItemBase.this, null);
					}
				}
			});
		}
		return wrappedView;
	}

	/**
	 * The item's own value for the key, else the one set on the appearance proxy.
	 */
	private Object appearanceValue(Object... key) {
		// Arrays.asList gives a list whose equals and hashCode follow its elements, so a key built
		// for a read matches one built for a write with the same parts. The int state boxes to an
		// equal Integer.
		List<Object> k = Arrays.asList(key);
		UIBarButtonItemBase proxy = (UIBarButtonItemBase) UIBarItem.appearance();
		// This uses containsKey rather than a null check, so an item that stored null hides the
		// proxy's value. The proxy reads only its own map. Example: the proxy sets a title offset
		// for metrics m, and an item with no ("title", m) entry of its own returns the proxy's
		// offset. Only the general proxy is consulted, not the proxies from
		// appearanceWhenContainedIn.
		return appearanceValues.containsKey(k) || proxy == this ? appearanceValues.get(k) : proxy.appearanceValues.get(k);
	}

	private float floatValue(Object value) {
		// An unset adjustment reads as 0. Values only arrive through the float setters, so the
		// cast to Float holds.
		return value == null ? 0 : (Float) value;
	}

	public UIImage backButtonBackgroundImageForStateBarMetrics(int state, UIBarMetrics barMetrics) {
		return (UIImage) appearanceValue("backButtonBackground", state, barMetrics);
	}

	public void setBackButtonBackgroundImageForStateBarMetrics(UIImage image, int state, UIBarMetrics barMetrics) {
		appearanceValues.put(Arrays.<Object>asList("backButtonBackground", state, barMetrics), image);
	}

	public float backButtonBackgroundVerticalPositionAdjustmentForBarMetrics(UIBarMetrics barMetrics) {
		return floatValue(appearanceValue("backButtonBackgroundVertical", barMetrics));
	}

	public void setBackButtonBackgroundVerticalPositionAdjustmentForBarMetrics(float adjustment, UIBarMetrics barMetrics) {
		appearanceValues.put(Arrays.<Object>asList("backButtonBackgroundVertical", barMetrics), adjustment);
	}

	public UIOffset backButtonTitlePositionAdjustmentForBarMetrics(UIBarMetrics barMetrics) {
		return (UIOffset) appearanceValue("backButtonTitle", barMetrics);
	}

	public void setBackButtonTitlePositionAdjustmentForBarMetrics(UIOffset adjustment, UIBarMetrics barMetrics) {
		appearanceValues.put(Arrays.<Object>asList("backButtonTitle", barMetrics), adjustment);
	}

	public UIImage backgroundImageForStateBarMetrics(int state, UIBarMetrics barMetrics) {
		return (UIImage) appearanceValue("background", state, barMetrics);
	}

	public void setBackgroundImageForStateBarMetrics(UIImage backgroundImage, int state, UIBarMetrics barMetrics) {
		appearanceValues.put(Arrays.<Object>asList("background", state, barMetrics), backgroundImage);
	}

	public UIImage backgroundImageForStateStyleBarMetrics(int state, UIBarButtonItemStyle style, UIBarMetrics barMetrics) {
		return (UIImage) appearanceValue("background", state, style, barMetrics);
	}

	public void setBackgroundImageForStateStyleBarMetrics(UIImage backgroundImage, int state, UIBarButtonItemStyle style, UIBarMetrics barMetrics) {
		appearanceValues.put(Arrays.<Object>asList("background", state, style, barMetrics), backgroundImage);
	}

	public float backgroundVerticalPositionAdjustmentForBarMetrics(UIBarMetrics barMetrics) {
		return floatValue(appearanceValue("backgroundVertical", barMetrics));
	}

	public void setBackgroundVerticalPositionAdjustmentForBarMetrics(float adjustment, UIBarMetrics barMetrics) {
		appearanceValues.put(Arrays.<Object>asList("backgroundVertical", barMetrics), adjustment);
	}

	public UIOffset titlePositionAdjustmentForBarMetrics(UIBarMetrics barMetrics) {
		return (UIOffset) appearanceValue("title", barMetrics);
	}

	public void setTitlePositionAdjustmentForBarMetrics(UIOffset adjustment, UIBarMetrics barMetrics) {
		appearanceValues.put(Arrays.<Object>asList("title", barMetrics), adjustment);
	}

	/**
	 * NSCoder holds no values yet, so nothing is written or read.
	 */
	@Override
	public void encodeWithCoder(NSCoder coder) {
	}

	@Override
	public NSCoding initWithCoder(NSCoder decoder) {
		return this;
	}
}
