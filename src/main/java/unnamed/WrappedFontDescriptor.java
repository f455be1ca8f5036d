/*
 * Stores a font's attributes in an NSDictionary and mirrors them in cached fields that the
 * accessors and objectForKey answer from. The dictionary constructor decodes the map, reading each
 * attribute under its internal key first and then under its public key. The font constructor goes
 * the other way, building the map from a UIFont. The fontDescriptorWith methods and
 * fontDescriptorByAddingAttributes never change this object; each copies the map, edits the copy
 * and wraps it in a new UIFontDescriptor. Sizes travel through the map as text, which the
 * dictionary constructor parses back into pointSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSNumber;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.foundations.protocols.NSCopying;
import com.gallaren.java.uikit.UIFont;
import com.gallaren.java.uikit.UIFontDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds font attributes in wrappedDictionary and also in separate cached fields (name, matrix,
 * face, family, size, traits), which the constructors fill and objectForKey returns.
 */
public class WrappedFontDescriptor extends NSObject implements NSCoding, NSCopying
{
	/**
	 * Source map for every copy made by copyWith and fontDescriptorByAddingAttributes, and the
	 * object fontAttributes hands out. The cached fields below are read from it only at
	 * construction, so later setter calls never reach it.
	 */
	protected NSDictionary	wrappedDictionary	= null;

	/**
	 * Mirrored into postscriptName at construction, but setWrappedFontName later changes only this
	 * field, so the name and visible-name keys of objectForKey can then differ.
	 */
	private NSString	wrappedFontName;

	/**
	 * objectForKey answers the matrix key from this field, not from the public matrix field, so
	 * assigning matrix directly is not seen there.
	 */
	protected CGAffineTransform	wrappedMatrix;

	private NSString	wrappedFace;

	private NSString	wrappedFontFamily;

	public CGAffineTransform matrix;
	/**
	 * Stays 0.0 when no size attribute is present or the object came from a no-argument or Context
	 * constructor.
	 */
	public float pointSize;
	public NSString postscriptName;

	/**
	 * Only the dictionary constructor assigns this; the UIFont constructor leaves it null.
	 */
	public UIFontDescriptor.UIFontDescriptorSymbolicTraits symbolicTraits;

	/**
	 * Keeps the caller's dictionary by reference; the fontDescriptorWith methods put their changes
	 * into a copy. A null dictionary leaves every cached field null. Each attribute is read under
	 * its internal key or else under its public UIFontDescriptor attribute key, and each value is
	 * cast, so a value of another type throws ClassCastException. A size may be an NSNumber, a
	 * number or its string form.
	 */
	public WrappedFontDescriptor(NSDictionary wrappedDictionary)
	{
		// Held by reference, so entries the caller later puts into this dictionary show up in
		// copies made from it but not in the cached fields.
		this.wrappedDictionary = wrappedDictionary;
		if (wrappedDictionary != null)
		{
			Map<?, ?> map = wrappedDictionary.getWrappedDictionary();
			this.wrappedFontName = (NSString) attribute(map, UIFontDescriptor.NS_FONT_NAME, UIFontDescriptor.UIFONT_DESCRIPTOR_NAME_ATTRIBUTE);
			this.wrappedMatrix = (CGAffineTransform) attribute(map, UIFontDescriptor.NS_MATRIX, UIFontDescriptor.UIFONT_DESCRIPTOR_MATRIX_ATTRIBUTE);
			this.wrappedFace = (NSString) attribute(map, UIFontDescriptor.NS_FACE, UIFontDescriptor.UIFONT_DESCRIPTOR_FACE_ATTRIBUTE);
			this.wrappedFontFamily = (NSString) attribute(map, UIFontDescriptor.NS_FONT_FAMILY, UIFontDescriptor.UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE);
			// A size that is text but not a number makes Float.parseFloat throw
			// NumberFormatException. For example, fontDescriptorWithSize(18f) stores the text of
			// 18.0, and this branch reads it back as 18.0.
			Object size = attribute(map, UIFontDescriptor.NS_POINT_SIZE, UIFontDescriptor.UIFONT_DESCRIPTOR_SIZE_ATTRIBUTE);
			if (size != null)
			{
				this.pointSize = size instanceof NSNumber ? ((NSNumber) size).getNumber().floatValue() : Float.parseFloat(size.toString());
			}
			this.symbolicTraits = (UIFontDescriptor.UIFontDescriptorSymbolicTraits) attribute(map, UIFontDescriptor.NS_SYMBOLIC_TRAITS, UIFontDescriptor.UIFONT_DESCRIPTOR_TRAITS_ATTRIBUTE);
		}
		// These run after the null check, so with a null dictionary matrix and postscriptName are
		// null as well.
		this.matrix = this.wrappedMatrix;
		this.postscriptName = this.wrappedFontName;
	}

	private static Object attribute(Map<?, ?> map, NSString key, NSString publicKey)
	{
		// containsKey is used instead of a null test, so an internal key mapped to null yields
		// null and the public key is not consulted.
		return map.containsKey(key) ? map.get(key) : map.get(publicKey);
	}

	public NSString getWrappedFace()
	{
		return wrappedFace;
	}

	@Override
	public void encodeWithCoder(NSCoder coder)
	{
	}

	public void setWrappedFace(NSString wrappedFace)
	{
		this.wrappedFace = wrappedFace;
	}

	public NSString getWrappedFontFamily()
	{
		return wrappedFontFamily;
	}

	public void setWrappedFontFamily(NSString wrappedFontFamily)
	{
		this.wrappedFontFamily = wrappedFontFamily;
	}

	@Override
	public NSObject copyWithZone(NSZone zone)
	{
		return null;
	}

	public WrappedFontDescriptor()
	{
		super();
	}

	/**
	 * Leaves every cached field null and pointSize at 0.0.
	 */
	public WrappedFontDescriptor(Context context)
	{
		super(context);
	}

	public static UIFontDescriptor fontDescriptorWithFontAttributes(NSDictionary fontAttributes)
	{
		return new UIFontDescriptor(fontAttributes);
	}

	/**
	 * wrappedDictionary is still null from its initializer at this point, so a fresh dictionary is
	 * always created. Face and symbolicTraits stay null.
	 */
	public WrappedFontDescriptor(UIFont font, CGAffineTransform matrix)
	{
		this.wrappedFontFamily = font.familyName();
		this.wrappedFontName = font.fontName();
		this.wrappedMatrix = this.matrix = matrix;
		this.postscriptName = this.wrappedFontName;
		this.pointSize = font.pointSize();
		if (this.getWrappedDictionary() == null)
		{
			this.setWrappedDictionary(new NSDictionary<NSString, Object>());
		}
		// Only the internal keys are written, which the dictionary constructor's attribute lookup
		// prefers.
		this.getWrappedDictionary().getWrappedDictionary().put(UIFontDescriptor.NS_FONT_NAME, this.wrappedFontName);
		this.getWrappedDictionary().getWrappedDictionary().put(UIFontDescriptor.NS_MATRIX, this.wrappedMatrix);
		this.getWrappedDictionary().getWrappedDictionary().put(UIFontDescriptor.NS_FONT_FAMILY, this.wrappedFontFamily);
		// A font of point size 14 is stored as the text 14.0, the same text form
		// fontDescriptorWithSize uses.
		this.getWrappedDictionary().getWrappedDictionary().put(UIFontDescriptor.NS_POINT_SIZE, new NSString(this.pointSize + ""));
	}

	/**
	 * These private accessors are reached through objectForKey.
	 */
	private NSString getWrappedFontName()
	{
		return wrappedFontName;
	}

	private void setWrappedFontName(NSString wrappedFontName)
	{
		this.wrappedFontName = wrappedFontName;
	}

	private CGAffineTransform getWrappedMatrix()
	{
		return wrappedMatrix;
	}

	private void setWrappedMatrix(CGAffineTransform wrappedMatrix)
	{
		this.wrappedMatrix = wrappedMatrix;
	}

	public static UIFontDescriptor fontDescriptorWithNameMatrix(NSString fontName, CGAffineTransform matrix)
	{
		// A new HashMap per call, so the returned descriptor shares no map with the caller. Its
		// keys are built from literal text rather than from the UIFontDescriptor constants.
		Map<NSString, Object> firstLevelMap = new HashMap<NSString, Object>();
		firstLevelMap.put(new NSString("fontName"), fontName);
		firstLevelMap.put(new NSString("matrix"), matrix);
		NSDictionary fontDescriptorAttributes = new NSDictionary<NSString, Object>(firstLevelMap);
		return new UIFontDescriptor(fontDescriptorAttributes);
	}

	public NSDictionary getWrappedDictionary()
	{
		return wrappedDictionary;
	}

	public void setWrappedDictionary(NSDictionary wrappedDictionary)
	{
		this.wrappedDictionary = wrappedDictionary;
	}

	@Override
	public NSCoding initWithCoder(NSCoder coder)
	{
		return null;
	}

	public static UIFontDescriptor fontDescriptorWithNameSize(NSString name, float size)
	{
		Map<NSString, Object> firstLevelMap = new HashMap<NSString, Object>();
		firstLevelMap.put(UIFontDescriptor.NS_FONT_NAME, name);
		// Java's float-to-text form is used, for example 10.5 becomes the text 10.5.
		firstLevelMap.put(UIFontDescriptor.NS_POINT_SIZE, new NSString(size + ""));
		NSDictionary fontDescriptorAttributes = new NSDictionary<NSString, Object>(firstLevelMap);
		return new UIFontDescriptor(fontDescriptorAttributes);
	}

	/**
	 * Names are compared exactly and case-sensitively, and a null argument throws
	 * NullPointerException. Unknown names fall back to the same NORMAL style as Body. Caption2 and
	 * Footnote both give ITALIC, and Caption1 and Subheadline both give BOLD_ITALIC. The size is
	 * the system font size.
	 */
	public static UIFontDescriptor preferredFontDescriptorWithTextStyle(NSString styleHeadline)
	{
		// Styles are tested in this order and the first match returns. Each branch derives a
		// Typeface from DEFAULT with one style and pairs it with a default-constructed transform.
		if (styleHeadline.getWrappedString().equals("UIFontTextStyleHeadline"))
		{
			android.graphics.Typeface typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
					android.graphics.Typeface.BOLD);

			UIFont font = new UIFont(typeface);
			return new UIFontDescriptor(font, new CGAffineTransform());
		}
		if (styleHeadline.getWrappedString().equals("UIFontTextStyleBody"))
		{
			android.graphics.Typeface typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
					android.graphics.Typeface.NORMAL);

			UIFont font = new UIFont(typeface);
			return new UIFontDescriptor(font, new CGAffineTransform());
		}
		if (styleHeadline.getWrappedString().equals("UIFontTextStyleCaption1"))
		{
			android.graphics.Typeface typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
					android.graphics.Typeface.BOLD_ITALIC);

			UIFont font = new UIFont(typeface);
			return new UIFontDescriptor(font, new CGAffineTransform());
		}
		if (styleHeadline.getWrappedString().equals("UIFontTextStyleCaption2"))
		{
			android.graphics.Typeface typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
					android.graphics.Typeface.ITALIC);

			UIFont font = new UIFont(typeface);
			return new UIFontDescriptor(font, new CGAffineTransform());
		}
		if (styleHeadline.getWrappedString().equals("UIFontTextStyleFootnote"))
		{
			android.graphics.Typeface typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
					android.graphics.Typeface.ITALIC);

			UIFont font = new UIFont(typeface);
			return new UIFontDescriptor(font, new CGAffineTransform());
		}
		if (styleHeadline.getWrappedString().equals("UIFontTextStyleSubheadline"))
		{
			android.graphics.Typeface typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
					android.graphics.Typeface.BOLD_ITALIC);

			UIFont font = new UIFont(typeface);
			return new UIFontDescriptor(font, new CGAffineTransform());
		}

		// Reached by Body's text and by every unmatched name.
		android.graphics.Typeface typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
				android.graphics.Typeface.NORMAL);

		UIFont font = new UIFont(typeface);
		return new UIFontDescriptor(font, new CGAffineTransform());
	}

	/**
	 * Each of these gives a new descriptor over a copy of this one's attributes with the one
	 * attribute set; this descriptor is left as it was.
	 */
	public UIFontDescriptor fontDescriptorWithSymbolicTraits(UIFontDescriptor.UIFontDescriptorSymbolicTraits traits)
	{
        return copyWith(UIFontDescriptor.NS_SYMBOLIC_TRAITS, traits);
	}

    public UIFontDescriptor fontDescriptorWithFace(NSString fontDescriptorOpticalClassRegular) {
        return copyWith(UIFontDescriptor.NS_FACE, fontDescriptorOpticalClassRegular);
    }

    public UIFontDescriptor fontDescriptorWithFamily(NSString font) {
        return copyWith(UIFontDescriptor.NS_FONT_FAMILY, font);
    }

    public UIFontDescriptor fontDescriptorWithMatrix(CGAffineTransform matrix) {
        return copyWith(UIFontDescriptor.NS_MATRIX, matrix);
    }

    private UIFontDescriptor copyWith(NSString key, Object value) {
        // A fresh dictionary keeps the copy independent of this descriptor's map. Values are
        // shared, not cloned, because putAll copies references.
        NSDictionary val=new NSDictionary();

        if (this.getWrappedDictionary() != null) {
            val.getWrappedDictionary().putAll(this.getWrappedDictionary().getWrappedDictionary());
        }
        // Written under the internal key, which the reader prefers. If the source map held the old
        // value only under the public key, both stay in the copy and the new value still wins.
        val.getWrappedDictionary().put(key, value);
        return new UIFontDescriptor(val);
    }

    public NSDictionary fontAttributes() {
        // Returns the live map, not a copy.
        return  this.wrappedDictionary;
    }

	/**
	 * Gives a new descriptor over a copy of this one's attributes with the argument's added, under
	 * the internal or the public keys; an attribute added replaces this one's under either key.
	 * When wrappedDictionary is null nothing is read from the
	 * argument.
	 */
	public UIFontDescriptor fontDescriptorByAddingAttributes(NSDictionary dictionary)
	{
		// For example, if this map has the internal name A and the argument has the public name B,
		// the loop drops both name keys from the copy before putAll adds B. Without that step, A
		// under the preferred internal key would shadow B.
		NSDictionary val=new NSDictionary();
		if (this.getWrappedDictionary() != null){
			val.getWrappedDictionary().putAll(this.getWrappedDictionary().getWrappedDictionary());
			NSString[][] keys = { { UIFontDescriptor.NS_FONT_NAME, UIFontDescriptor.UIFONT_DESCRIPTOR_NAME_ATTRIBUTE },
					{ UIFontDescriptor.NS_MATRIX, UIFontDescriptor.UIFONT_DESCRIPTOR_MATRIX_ATTRIBUTE }, { UIFontDescriptor.NS_FACE, UIFontDescriptor.UIFONT_DESCRIPTOR_FACE_ATTRIBUTE },
					{ UIFontDescriptor.NS_FONT_FAMILY, UIFontDescriptor.UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE }, { UIFontDescriptor.NS_POINT_SIZE, UIFontDescriptor.UIFONT_DESCRIPTOR_SIZE_ATTRIBUTE },
					{ UIFontDescriptor.NS_SYMBOLIC_TRAITS, UIFontDescriptor.UIFONT_DESCRIPTOR_TRAITS_ATTRIBUTE } };
			for (NSString[] pair : keys) {
				// A null argument throws NullPointerException here whenever this descriptor has a
				// map.
				if (dictionary.getWrappedDictionary().containsKey(pair[0]) || dictionary.getWrappedDictionary().containsKey(pair[1])) {
					// keySet is a view of the map, so removing keys from it deletes the entries
					// themselves.
					val.getWrappedDictionary().keySet().removeAll(java.util.Arrays.asList(pair));
				}
			}
			// Keys outside the six pairs are simply overwritten or added by putAll.
			val.getWrappedDictionary().putAll(dictionary.getWrappedDictionary());
		}

	  // When wrappedDictionary is null, this is a descriptor over an empty dictionary.
	  return new UIFontDescriptor(val);
	}

	public UIFontDescriptor fontDescriptorWithSize(float size)
	{
		return copyWith(UIFontDescriptor.NS_POINT_SIZE, new NSString(size+""));
	}

	public UIFontDescriptor initWithFontAttributes(NSDictionary fontAttributes) {
		// Leaves this object unchanged and returns a separate descriptor.
		return new UIFontDescriptor(fontAttributes);
	}

	public NSArray<UIFont> matchingFontDescriptorsWithMandatoryKeys(NSSet<NSString> mandatoryKeys)
	{
		NSArray array= new NSArray<UIFont>();
		List<UIFont> list=new ArrayList<UIFont>();
		// A key equal to fontFamily, ignoring case, sets the result to five built-in typefaces.
		// When no key matches, the empty array is returned.
		for (NSString nsString : mandatoryKeys.getWrappedSet()) {
		if (nsString.getWrappedString().equalsIgnoreCase("fontName")){

		}
		if (nsString.getWrappedString().equalsIgnoreCase("fontFamily")){
			 list.add(new UIFont(Typeface.DEFAULT));
			list.add(new UIFont(Typeface.DEFAULT_BOLD));
			list.add(new UIFont(Typeface.MONOSPACE));
			list.add(new UIFont(Typeface.SERIF));
			list.add(new UIFont(Typeface.SANS_SERIF));
			array.setWrappedList(list);

		}
		}
		return array;

	}

	/**
	 * Answers come from the cached fields the constructor read from the attributes. The size comes
	 * back as a boxed float, which is 0.0 when unset. Unknown keys return null.
	 */
	public Object objectForKey(NSString key)
	{
		// A null key throws NullPointerException on this first comparison. Character set, cascade
		// list, fixed advance, feature settings and text style always yield null.
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE)){
			return getWrappedFontFamily();
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_NAME_ATTRIBUTE)){
			return getWrappedFontName();
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_FACE_ATTRIBUTE)){
			return getWrappedFace();
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_SIZE_ATTRIBUTE)){
			return getPointSize();
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_VISIBLE_NAME_ATTRIBUTE)){
			return postscriptName();
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_MATRIX_ATTRIBUTE)){
			return getWrappedMatrix();
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_CHARACTER_SET_ATTRIBUTE)){
			return null;
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_CASCADE_LIST_ATTRIBUTE)){
			return null;
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_TRAITS_ATTRIBUTE)){
			return symbolicTraits();
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_FIXED_ADVANCE_ATTRIBUTE)){
			return null;
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_FEATURE_SETTINGS_ATTRIBUTE)){
			return null;
		}
		if (key.equals(UIFontDescriptor.UIFONT_DESCRIPTOR_TEXT_STYLE_ATTRIBUTE)){
			return null;
		}
		return null;
	}

	/**
	 * Each pair of accessors returns the same field. These fields are public, so direct
	 * assignments are seen here, unlike in objectForKey's name and matrix answers.
	 */
	public CGAffineTransform getMatrix() {
		return matrix;
	}

	public CGAffineTransform matrix() {
		return matrix;
	}

	public float getPointSize() {
		return pointSize;
	}

	public float pointSize() {
		return pointSize;
	}

	public NSString getPostscriptName() {
		return postscriptName;
	}

	public NSString postscriptName() {
		return postscriptName;
	}

	public UIFontDescriptor.UIFontDescriptorSymbolicTraits symbolicTraits() {
		return symbolicTraits;
	}

	public UIFontDescriptor.UIFontDescriptorSymbolicTraits getSymbolicTraits() {
		return symbolicTraits;
	}

	public UIFontDescriptor initWithFontAttributes(Class targetClass, NSDictionary dictionary) {
		// The descriptor is built before the call and passed with the target class and method
		// name. The result is cast, so a non-UIFontDescriptor return throws ClassCastException.
		return (UIFontDescriptor) SubclassInvoker.invoke(new UIFontDescriptor(dictionary), UIFontDescriptor.class, targetClass,
				new NSString("initWithFontAttributes"), dictionary);
	}
}
