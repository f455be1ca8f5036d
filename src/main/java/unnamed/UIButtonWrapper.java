/*
 * Adapts an Android CustomButton to a button API with per-state properties. Titles, images,
 * backgrounds and title colours are kept in tables keyed by the decimal string of a UIControlState
 * value, and each setter pushes the result onto the native views. Images and backgrounds become
 * StateListDrawables and title colours a ColorStateList, with UIControlState bits turned into
 * Android drawable states so the platform switches them on press, disable or select. Titles are
 * instead swapped in code by looking up the control's current state and falling back to the normal
 * entry "0", on each title change, each control state change and each click. Touches are passed on
 * to UIControl's listener, and the factories build buttons of a given type from a static context
 * that the Context constructor last set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSAttributedString;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.UIButton;
import com.gallaren.java.uikit.UIButton.UIButtonType;
import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIControl;
import com.gallaren.java.uikit.UIEdgeInsets;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UIImageView;
import com.gallaren.java.uikit.UILabel;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.custom.views.CustomButton;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import com.gallaren.java.R;

/**
 * The title, image and background setters check the button type against four icon types:
 * ContactAdd, DetailDisclosure, InfoDark and InfoLight. A null type passes those checks like a
 * custom one, and buttonType stays null until setButtonType is called.
 */
public class UIButtonWrapper extends UIControl implements NSCoding {

	protected static final String TAG = "UIButton";
	/**
	 * Static, so every instance shares it: each run of the Context constructor overwrites it, and
	 * both factories build with whatever it last held.
	 */
	public static Context context = GenericMainContext.sharedContext;
	public CustomButton wrappedButton;
	/**
	 * Holds the same images as backgroundImageForState but keyed by the raw int value; only the
	 * String-keyed table feeds the drawable that is shown.
	 */
	private Hashtable<Integer, UIImage> backgroundDrawableForState = new Hashtable<Integer, UIImage>();
	public StateListDrawable wrappedStateListDrawable;
	public ColorStateList wrappedColorStateList;
	/**
	 * Parallel arrays for the ColorStateList: row i is the Android state spec whose colour is
	 * stateColors[i]. applyTitleColors replaces both on each call, so these starting sizes stop
	 * mattering once a title colour is set.
	 */
	private int [][] colorStates = new int[1][6]; 
	private int [] stateColors = new int[6];
	public boolean adjustsImageWhenDisabled;
	public boolean adjustsImageWhenHighlighted;

	public boolean reversesTitleShadowWhenHighlighted;
	public boolean showsTouchWhenHighlighted;
	public UIEdgeInsets titleEdgeInsets;
	/**
	 * Maps a UIControlState value to an Android colour int, one entry per state; a second colour
	 * for the same state replaces the first. applyTitleColors reads whatever map is held here,
	 * including one swapped in through setColorStatesMap.
	 */
	protected Map<Integer, Integer> colorStatesMap = new HashMap<Integer, Integer>();
	private UIButtonType buttonType;
	public UIEdgeInsets contentEdgeInsets;
	public UIEdgeInsets imageEdgeInsets;
	protected UILabel titleLabel;
	protected UIImageView imageView;

	/**
	 * These tables are keyed by String.valueOf of a UIControlState value, with "0" as the normal
	 * state that current() falls back to. Hashtable rejects null values, so storing a null title,
	 * image or colour throws NullPointerException instead of clearing an entry.
	 */
	protected Hashtable<String, NSAttributedString> attributedTitleForState;
	protected Hashtable<String, UIImage> backgroundImageForState;
	protected Hashtable<String, CGRect> backgroundRectForBounds;
	protected Hashtable<String, CGRect> contentRectForBounds;

	protected Hashtable<String, UIImage> imageForState;

	protected Hashtable<String, CGRect> imageRectForContentRect;

	protected Hashtable<String, String> titleForState;

	protected Hashtable<String, UIColor> titleColorForState;

	protected Hashtable<String, UIColor> titleShadowColorForState;

	protected Hashtable<String, CGRect> titleRectForContentRect;

	public UIButtonWrapper() {
		this(GenericMainContext.sharedContext);
	}

	public UIButtonWrapper(Context context) {
		// Field initializers, including the two listener fields, run as soon as super(context)
		// returns, so both listeners already exist when they are registered below.
		super(context);
		// This writes the static field, so the newest Context replaces the one used by other
		// instances and by the factories.
		this.context = context;
		colorStatesMap = new HashMap<Integer, Integer>();

		titleColorForState = new Hashtable<String, UIColor>();
		titleShadowColorForState = new Hashtable<String, UIColor>();
		titleRectForContentRect = new Hashtable<String, CGRect>();
		titleForState = new Hashtable<String, String>();
		imageForState = new Hashtable<String, UIImage>();
		backgroundImageForState = new Hashtable<String, UIImage>();
		attributedTitleForState = new Hashtable<String, NSAttributedString>();
		backgroundRectForBounds = new Hashtable<String, CGRect>();
		contentRectForBounds = new Hashtable<String, CGRect>();
		imageRectForContentRect = new Hashtable<String, CGRect>();
		// Creates the native button and points titleLabel and imageView at its own text and image
		// views, so changes through either wrapper act on the views the button shows;
		// setWrappedView makes the button this control's view.
		if (wrappedButton == null) {
			wrappedButton = new CustomButton(context);
			titleLabel = new UILabel();
			titleLabel.setWrappedTextView(wrappedButton.getTextView());
			imageView = new UIImageView();
			imageView.setWrappedView(wrappedButton.getImageView());
			setWrappedView(wrappedButton);
		}
		wrappedButton.setOnClickListener(myCustomClickListener);
		wrappedButton.setOnTouchListener(myCustomTouchListener);
		// Starts empty; the first background image replaces it with a drawable built from the
		// stored backgrounds.
		wrappedStateListDrawable = new StateListDrawable();

	}

	public CustomButton getWrappedButton() {
		return wrappedButton;
	}

	public void setWrappedButton(CustomButton wrappedButton) {
		// Clears the children of the button being replaced, then rebuilds the label and image
		// wrappers over the new button's views. Per-state content already stored is not pushed
		// onto the new button by this method.
		this.wrappedButton.removeAllViews();
		this.wrappedButton = wrappedButton;
		this.titleLabel = new UILabel();
		this.titleLabel.setWrappedTextView(this.wrappedButton.getTextView());
		this.imageView = new UIImageView();
		this.imageView.setWrappedView(this.wrappedButton.getImageView());
		this.setWrappedView(wrappedButton);
	}

	public StateListDrawable getWrappedStateListDrawable() {
		return wrappedStateListDrawable;
	}

	public void setWrappedStateListDrawable(
			StateListDrawable wrappedStateListDrawable) {
		this.wrappedStateListDrawable = wrappedStateListDrawable;
	}

	public ColorStateList getWrappedColorStateList() {
		return wrappedColorStateList;
	}

	public void setWrappedColorStateList(ColorStateList wrappedColorStateList) {
		this.wrappedColorStateList = wrappedColorStateList;
	}

	public Map<Integer, Integer> getColorStatesMap() {
		return colorStatesMap;
	}

	public void setColorStatesMap(Map<Integer, Integer> colorStatesMap) {
		this.colorStatesMap = colorStatesMap;
	}

	public boolean isAdjustsImageWhenDisabled() {
		return adjustsImageWhenDisabled;
	}
	/**
	 * Second name for the same getter; several properties below have both a get-prefixed and a
	 * bare accessor returning the same value.
	 */
	public boolean adjustsImageWhenDisabled() {
		return adjustsImageWhenDisabled;
	}

	public void setAdjustsImageWhenDisabled(boolean adjustsImageWhenDisabled) {
		this.adjustsImageWhenDisabled = adjustsImageWhenDisabled;
	}

	public boolean isAdjustsImageWhenHighlighted() {
		return adjustsImageWhenHighlighted;
	}

	public void setAdjustsImageWhenHighlighted(
			boolean adjustsImageWhenHighlighted) {
		this.adjustsImageWhenHighlighted = adjustsImageWhenHighlighted;
	}

	public UIButtonType getButtonType() {
		return buttonType;
	}
	public UIButtonType buttonType() {
		return getButtonType();
	}

	public void setButtonType(UIButtonType buttonType) {
		this.buttonType = buttonType;
	}


	public UIEdgeInsets getContentEdgeInsets() {
		return contentEdgeInsets;
	}
	public UIEdgeInsets contentEdgeInsets() {
		return contentEdgeInsets;
	}

	public void  setContentEdgeInsets(
			UIEdgeInsets contentEdgeInsets) {
		this.contentEdgeInsets = contentEdgeInsets;
	}

	public NSAttributedString getCurrentAttributedTitle() {
		return current(attributedTitleForState);
	}
	public NSAttributedString currentAttributedTitle() {
		return current(attributedTitleForState);
	}

	public UIImage getCurrentBackgroundImage() {
		return current(backgroundImageForState);
	}

	public UIImage currentBackgroundImage() {
		return current(backgroundImageForState);
	}
	public UIImage getCurrentImage() {
		return current(imageForState);
	}
	public UIImage currentImage() {
		return current(imageForState);
	}

	public NSString getCurrentTitle() {
		return currentTitle();
	}
	/**
	 * Returns null, not an empty NSString, when neither the current state nor the normal state has
	 * a title.
	 */
	public NSString currentTitle() {
		String title = current(titleForState);
		return title != null ? new NSString(title) : null;
	}

	public UIColor getCurrentTitleColor() {
		return current(titleColorForState);
	}
	public UIColor currentTitleColor() {
		return current(titleColorForState);
	}

	/**
	 * What the per-state table holds for the control's current state, or else for the normal state.
	 */
	private <T> T current(Map<String, T> table) {
		// The key is the decimal string of the whole state() bitmask. For example, with titles
		// stored under "0" and under Highlighted's value, a highlighted control gets the
		// highlighted title. A control that is both Highlighted and Selected has no exact key, so
		// it gets the normal title, because combined states are not matched bit by bit.
		T value = table.get(String.valueOf(state()));
		return value != null ? value : table.get("0");
	}

	/**
	 * This static factory uses the static context, which is whatever the most recent Context
	 * constructor assigned. A null buttonType throws NullPointerException at the switch.
	 */
	public static UIButton buttonWithType(UIButtonType buttonType) {
		UIButton result = new UIButton( context);

		CustomButton nativeButton = new CustomButton(context);
		result.titleLabel = new UILabel();
		result.setButtonType(buttonType);
		result.setWrappedView(nativeButton);

		// The four icon types get their artwork and an empty text; RoundedRect gets its artwork
		// but keeps its text; System and Custom get neither.
		switch (buttonType) {
		case UIButtonTypeSystem:
		case UIButtonTypeCustom:
			result.setWrappedButton(nativeButton);    
			break;
		case UIButtonTypeContactAdd:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_contact_add));
			nativeButton.setText("");
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeDetailDisclosure:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_detail_disclosure));
			nativeButton.setText("");
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeInfoDark:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_info_dark));
			nativeButton.setText("");
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeInfoLight:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_info_light));
			nativeButton.setText("");
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeRoundedRect:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_rounded_rect));
			result.setWrappedButton(nativeButton);
			break;
		}
		return result;
	}


	public UIColor getCurrentTitleShadowColor() {
		return current(titleShadowColorForState);
	}
	public UIColor currentTitleShadowColor() {
		return current(titleShadowColorForState);
	}
	public static Class __class() {
		return UIButton.class;
	}

	public UIEdgeInsets getImageEdgeInsets() {
		return imageEdgeInsets;
	}
	public UIEdgeInsets imageEdgeInsets() {
		return imageEdgeInsets;
	}

	public void setImageEdgeInsets(
			UIEdgeInsets imageEdgeInsets) {
		this.imageEdgeInsets = imageEdgeInsets;
	}

	public UIImageView getImageView() {
		return imageView;
	}
	public UIImageView imageView() {
		return imageView;
	}


	/**
	 * A button on the shared context, placed at the frame. The other constructors that do not take
	 * a Context leave the per-state tables, wrappedButton and wrappedStateListDrawable null.
	 */
	public UIButtonWrapper(CGRect rect) {
		this(GenericMainContext.sharedContext);
		// The frame is applied only after the full Context constructor has run, so the native
		// button already exists.
		setFrame(rect);
	}

	public boolean isReversesTitleShadowWhenHighlighted() {
		return reversesTitleShadowWhenHighlighted;
	}

	public void setReversesTitleShadowWhenHighlighted(
			boolean reversesTitleShadowWhenHighlighted) {
		this.reversesTitleShadowWhenHighlighted = reversesTitleShadowWhenHighlighted;
	}

	public boolean isShowsTouchWhenHighlighted() {
		return showsTouchWhenHighlighted;
	}

	public void setShowsTouchWhenHighlighted(boolean showsTouchWhenHighlighted) {
		this.showsTouchWhenHighlighted = showsTouchWhenHighlighted;
	}

	public UIButtonWrapper(int i) {
		super(i);
	}

	public UIEdgeInsets getTitleEdgeInsets() {
		return titleEdgeInsets;
	}
	public UIEdgeInsets titleEdgeInsets() {
		return titleEdgeInsets;
	}

	public void setTitleEdgeInsets(
			UIEdgeInsets titleEdgeInsets) {
		this.titleEdgeInsets = titleEdgeInsets;
	}

	public UIButtonWrapper(UIView view) {
		super(view);
	}

	public UILabel getTitleLabel() {
		return titleLabel;
	}

	public UILabel titleLabel() {
		return titleLabel;
	}

	public UIButtonWrapper(View view) {
		super(view);
	}

	/**
	 * Builds like buttonWithType from the same static context, but never calls setButtonType, and
	 * it sets neither titleLabel nor the wrapped view before the switch. The four icon types also
	 * get a minimum size of 40 by 40 pixels, the unit Android's setMinimumWidth and
	 * setMinimumHeight take. A null type throws NullPointerException at the switch.
	 */
	public UIButton buttonWithTypeNonS(UIButtonType buttonType) {
		UIButton result = new UIButton( context);

		CustomButton nativeButton = new CustomButton(context);
		switch (buttonType) {
		case UIButtonTypeSystem:
		case UIButtonTypeCustom:
			result.setWrappedButton(nativeButton);    
			break;
		case UIButtonTypeContactAdd:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_contact_add));
			nativeButton.setText("");
			nativeButton.setMinimumWidth(40);
			nativeButton.setMinimumHeight(40);
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeDetailDisclosure:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_detail_disclosure));
			nativeButton.setText("");
			nativeButton.setMinimumWidth(40);
			nativeButton.setMinimumHeight(40);
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeInfoDark:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_info_dark));
			nativeButton.setText("");
			nativeButton.setMinimumWidth(40);
			nativeButton.setMinimumHeight(40);
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeInfoLight:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_info_light));
			nativeButton.setMinimumWidth(40);
			nativeButton.setMinimumHeight(40);
			nativeButton.setText("");
			result.setWrappedButton(nativeButton);
			break;
		case UIButtonTypeRoundedRect:
			nativeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_rounded_rect));
			result.setWrappedButton(nativeButton);
			break;
		}
		return result;
	}

	public NSAttributedString attributedTitleForState(
			int state) {
		// Reads the exact state only, with no fallback to normal, unlike currentAttributedTitle;
		// the other per-state getters below behave the same way.
		return attributedTitleForState.get(String.valueOf(state));
	}

	public UIImage backgroundImageForState(int state) {
		return backgroundImageForState.get(String.valueOf(state));
	}

	public CGRect backgroundRectForBounds(
			CGRect bounds) {
		return backgroundRectForBounds.get(bounds);
	}

	public CGRect contentRectForBounds(
			CGRect bounds) {
		return contentRectForBounds.get(bounds);
	}
	public UIImage imageForState(UIControlState state) {
		// Looks up the enum's int value, so it reads the same entry as the int overload.
		return imageForState.get(String.valueOf(state.getValue()));
	}
	public UIImage imageForState(int state) {
		return imageForState.get(String.valueOf(state));
	}
	public CGRect imageRectForContentRect(
			CGRect contentRect) {
		return imageRectForContentRect.get(contentRect);
	}

	public void setAttributedTitleForState(NSAttributedString title,
			int state) {
		// Unlike the title, image and background setters, this one stores the value for any button
		// type.
		attributedTitleForState.put(String.valueOf(state), title);
	}

	// System button types keep their built-in artwork
	public void setBackgroundImageForState(UIImage image,
			UIControlState state) {
		// RoundedRect passes this check as well, so its built-in drawable is replaced by the
		// stored images. The image is written to both tables, and then the whole background is
		// rebuilt.
		if ((getButtonType() == null || !(getButtonType().equals(UIButtonType.UIButtonTypeContactAdd) || getButtonType().equals(UIButtonType.UIButtonTypeDetailDisclosure)
				|| getButtonType().equals(UIButtonType.UIButtonTypeInfoDark) || getButtonType().equals(UIButtonType.UIButtonTypeInfoLight)))) {
			backgroundImageForState.put(String.valueOf(state.getValue()), image);
			backgroundDrawableForState.put(state.getValue(), image);
			setBackgroundDrawable();
		}
	}

	/**
	 * This rebuilds the background from every stored state on each call.
	 */
	private void setBackgroundDrawable() {
		wrappedStateListDrawable = stateListDrawable(backgroundImageForState);
		// The finished state list becomes the native button's background, replacing any artwork
		// set for its type.
		wrappedButton.setBackgroundDrawable(wrappedStateListDrawable);
	}

	/**
	 * The Android drawable states of a UIControlState: pressed for Highlighted, not enabled for
	 * Disabled, selected for Selected. Normal (0) has none, so it matches any state.
	 */
	private static int[] androidStates(int state) {
		// Has three slots, one for each flag tested below; Arrays.copyOf trims the array to the
		// slots actually filled. For example, Highlighted plus Selected gives {state_pressed,
		// state_selected}. Disabled gives the negated state_enabled, which matches only while the
		// view is not enabled. A state with none of the three bits gives an empty spec, which
		// matches anything just as normal does.
		int[] states = new int[3];
		int count = 0;
		if ((state & UIControlState.UIControlStateHighlighted.getValue()) != 0)
			states[count++] = android.R.attr.state_pressed;
		if ((state & UIControlState.UIControlStateDisabled.getValue()) != 0)
			states[count++] = -android.R.attr.state_enabled;
		if ((state & UIControlState.UIControlStateSelected.getValue()) != 0)
			states[count++] = android.R.attr.state_selected;
		return java.util.Arrays.copyOf(states, count);
	}

	/**
	 * A StateListDrawable from images keyed by String.valueOf(state). A state list shows the first
	 * entry that matches, so the normal image goes last.
	 */
	private StateListDrawable stateListDrawable(Map<String, UIImage> images) {
		StateListDrawable list = new StateListDrawable();
		// The non-normal entries are added in Hashtable iteration order, which has no fixed
		// relation to the state values. When two stored specs both match, whichever was added
		// first is shown.
		for (Map.Entry<String, UIImage> entry : images.entrySet()) {
			if (!entry.getKey().equals("0"))
				list.addState(androidStates(Integer.parseInt(entry.getKey())), new BitmapDrawable(context.getResources(), entry.getValue().getWrappedImage()));
		}
		if (images.containsKey("0"))
			list.addState(new int[0], new BitmapDrawable(context.getResources(), images.get("0").getWrappedImage()));
		return list;
	}

	public void setImageForState(UIImage image, int state) {
		if ((getButtonType() == null || !(getButtonType().equals(UIButtonType.UIButtonTypeContactAdd) || getButtonType().equals(UIButtonType.UIButtonTypeDetailDisclosure)
				|| getButtonType().equals(UIButtonType.UIButtonTypeInfoDark) || getButtonType().equals(UIButtonType.UIButtonTypeInfoLight)))) {
			// Every call rebuilds the whole image list, so the image view always shows all states
			// stored so far.
			this.imageForState.put(String.valueOf(state), image);
			// The images of all states go into one StateListDrawable shown in imageView.
			wrappedButton.getImageView().setImageDrawable(stateListDrawable(imageForState));
		}
	}

	public void setImageForState(UIImage image, UIControlState state) {
		if ((getButtonType() == null || !(getButtonType().equals(UIButtonType.UIButtonTypeContactAdd) || getButtonType().equals(UIButtonType.UIButtonTypeDetailDisclosure)
				|| getButtonType().equals(UIButtonType.UIButtonTypeInfoDark) || getButtonType().equals(UIButtonType.UIButtonTypeInfoLight)))) {
			// Same as the int overload, keyed by state.getValue().
			this.imageForState.put(String.valueOf(state.getValue()), image);
			wrappedButton.getImageView().setImageDrawable(stateListDrawable(imageForState));
		}
	}

	public void setTitleForState(NSString title, UIControlState state) {
		// For the four icon types the title is not stored at all and the text is blanked, so these
		// buttons never show a label. On the other path, a null title throws NullPointerException
		// at getWrappedString.
		if (getButtonType() != null && (getButtonType().equals(UIButtonType.UIButtonTypeContactAdd) || getButtonType().equals(UIButtonType.UIButtonTypeDetailDisclosure)
				|| getButtonType().equals(UIButtonType.UIButtonTypeInfoDark) || getButtonType().equals(UIButtonType.UIButtonTypeInfoLight))) 
			wrappedButton.setText("");
		else {
			this.titleForState.put(String.valueOf(state.getValue()), title.getWrappedString());
			// The shown text comes from current(), so a title set for a state other than the
			// current one leaves the text unchanged until the state changes or the button is
			// clicked.
			showTitleForState();
		}
	}

	public void setTitleForState(NSString title, int state) {
		if (getButtonType() != null && (getButtonType().equals(UIButtonType.UIButtonTypeContactAdd) || getButtonType().equals(UIButtonType.UIButtonTypeDetailDisclosure)
				|| getButtonType().equals(UIButtonType.UIButtonTypeInfoDark) || getButtonType().equals(UIButtonType.UIButtonTypeInfoLight))) 
			wrappedButton.setText("");
		else {
			// Same storing and refresh as the UIControlState overload, keyed by the int directly.
			this.titleForState.put(String.valueOf(state), title.getWrappedString());
			showTitleForState();
		}
	}

	/**
	 * Shows the title of the control's current state, or the normal title if that state has none.
	 */
	private void showTitleForState() {
		wrappedButton.setText(current(titleForState));
	}

	@Override
	protected void controlStateChanged() {
		// The tables are null on instances from the constructors that skip creating them, so
		// without this check a state change there would throw.
		if (titleForState != null) {
			showTitleForState();
		}
	}



	public void setTitleColorForState(UIColor color, UIControlState state) {
		// Stored twice: the UIColor under the string key for titleColorForState and
		// currentTitleColor, and its Android colour int under the int key for the ColorStateList.
		// A null colour throws NullPointerException.
		this.titleColorForState.put(String.valueOf(state.getValue()), color);
		this.colorStatesMap.put(state.getValue(), color.getWrappedColor());
		applyTitleColors();
	}

	private void applyTitleColors() {
		int i = 0;
		// Sized to the map, so every entry gets exactly one row. For example, entries for normal,
		// Highlighted and Disabled put the last two in rows 0 and 1, in iteration order, and
		// normal in row 2. Without a normal entry, i fills every row and there is no empty spec.
		colorStates = new int[colorStatesMap.size()][];
		stateColors = new int[colorStatesMap.size()];
		for (Map.Entry<Integer, Integer> entry : colorStatesMap.entrySet()) { 
			System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue()); 
			// the normal colour goes last, as the one for any other state
			int at = entry.getKey() == 0 ? colorStates.length - 1 : i++;
			colorStates[at] = androidStates(entry.getKey());
			stateColors[at] = entry.getValue();
		}	
		// ColorStateList uses the first row whose spec matches, so the normal row's empty spec
		// would hide every later row if it were not placed last.
		wrappedColorStateList = new ColorStateList(colorStates, stateColors);
		wrappedButton.getTextView().setTextColor(wrappedColorStateList);
	}

	public void setTitleShadowColorForState(UIColor color, UIControlState state) {
		this.titleShadowColorForState.put(String.valueOf(state.getValue()), color);
		// Only the normal state's shadow reaches the text view, with a fixed radius of 1.5 and a
		// one-pixel offset right and down. Shadows for other states are only stored, for
		// titleShadowColorForState and currentTitleShadowColor.
		if (state == UIControlState.UIControlStateNormal)
			wrappedButton.getTextView().setShadowLayer(1.5f, 1.0f, 1.0f, color.getWrappedColor());
	}

	public UIColor titleColorForState(int state) {
		return titleColorForState.get(String.valueOf(state));
	}



	public NSString titleForState(int state) {
		return new NSString(titleForState.get(String.valueOf(state)));
	}

	public CGRect titleRectForContentRect(
			CGRect contentRect) {
		return titleRectForContentRect.get(contentRect);
	}

	public UIColor titleShadowColorForState(
			int state) {
		return titleShadowColorForState.get(String.valueOf(state));
	}

	public UIButtonWrapper(ViewGroup group) {
		super(group);
	}
	@Override
	public int getTag() {
		return super.getTag();
	}
	@Override
	public void setTag(int i) {
		super.setTag(i);
	}
	/**
	 * listener
	 */
	protected View.OnClickListener myCustomClickListener = new View.OnClickListener() {

		// The touches already sent the control events; after the click the title of the current
		// state shows.
		@Override
		public void onClick(View v) {
			// Compares against the button held at the moment of the click, so clicks from any
			// other view this listener is attached to are ignored.
			if (v.equals(wrappedButton)) {
				showTitleForState();
			}
		}

	};
	protected View.OnTouchListener myCustomTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// UIControl sends the control events and highlights the button; the view's own touch
			// handling, and with it the click listener, still runs.
			return controlTouchListener.onTouch(v, event);
		}

	};
}
