/*
 * Keeps the plain state every bar item shares: tag, enabled flag, portrait and landscape images
 * with their insets, title, and title attributes for each state. All of it is read and written
 * through simple getters and setters. Two static, synchronized factories hand out appearance
 * proxies, one for all items and one per container, each created on first request and reused after
 * that. Bar button items read their appearance settings from the general proxy when they have none
 * of their own.
 */
package unnamed;

import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIBarButtonItem;
import com.gallaren.java.uikit.UIEdgeInsets;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.protocols.UIAppearanceContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of UIBarItem: the title, image, tag and enabled flag of an item a bar shows, and the
 * appearance proxies whose settings bar button items take when they have none of their own.
 */
public abstract class UIBarItemBase extends NSObject {
	/**
	 * Shared by every item in the process. Synchronized access through appearance() keeps it to a
	 * single instance even when the first calls run concurrently.
	 */
	private static UIBarButtonItem appearance;
	/**
	 * Keyed by the container's equals and hashCode, so a container asked for twice gets the same
	 * proxy.
	 */
	private static final Map<UIAppearanceContainer, UIBarButtonItem> containedAppearances = new HashMap<UIAppearanceContainer, UIBarButtonItem>();
	private int tag;
	/**
	 * Starts as true; bar button items check it on every tap.
	 */
	private boolean enabled = true;
	private UIImage image, landscapeImagePhone;
	private UIEdgeInsets imageInsets, landscapeImagePhoneInsets;
	private NSString title;
	/**
	 * Holds the attributes for each control state. A state that was never set returns null, with
	 * no fallback to another state's attributes.
	 */
	private final Map<Integer, NSDictionary<?, ?>> titleTextAttributes = new HashMap<Integer, NSDictionary<?, ?>>();

	public UIBarItemBase() {
	}

	/**
	 * The proxy for every bar button item: what is set on it shows on the items that don't set it.
	 */
	public static synchronized Object appearance() {
		if (appearance == null) {
			appearance = new UIBarButtonItem();
		}
		return appearance;
	}

	/**
	 * One proxy per container. An item does not know the bar it is in, so these hold what is set on
	 * them for the bars that ask.
	 */
	public static synchronized Object appearanceWhenContainedIn(UIAppearanceContainer container) {
		if (!containedAppearances.containsKey(container)) {
			containedAppearances.put(container, new UIBarButtonItem());
		}
		return containedAppearances.get(container);
	}

	public int getTag() {
		return tag;
	}

	/**
	 * Returns the same value as getTag.
	 */
	public int tag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public UIImage image() {
		return image;
	}

	public void setImage(UIImage image) {
		this.image = image;
	}

	public UIEdgeInsets imageInsets() {
		return imageInsets;
	}

	public void setImageInsets(UIEdgeInsets imageInsets) {
		this.imageInsets = imageInsets;
	}

	public UIImage landscapeImagePhone() {
		return landscapeImagePhone;
	}

	public void setLandscapeImagePhone(UIImage landscapeImagePhone) {
		this.landscapeImagePhone = landscapeImagePhone;
	}

	public UIEdgeInsets landscapeImagePhoneInsets() {
		return landscapeImagePhoneInsets;
	}

	public void setLandscapeImagePhoneInsets(UIEdgeInsets landscapeImagePhoneInsets) {
		this.landscapeImagePhoneInsets = landscapeImagePhoneInsets;
	}

	public NSString title() {
		return title;
	}

	public void setTitle(NSString title) {
		this.title = title;
	}

	public void setTitleTextAttributesForState(NSDictionary<?, ?> attributes, int state) {
		titleTextAttributes.put(state, attributes);
	}

	public NSDictionary<?, ?> titleTextAttributesForState(int state) {
		return titleTextAttributes.get(state);
	}
}
