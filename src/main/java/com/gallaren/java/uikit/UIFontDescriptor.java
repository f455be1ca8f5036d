package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCoding;

import unnamed.WrappedFontDescriptor;

/**
 *
 * UIFontDescriptor: A UIFontDescriptor object is a container for the attributes of a font, including font names, font size, and typeface information.
 *
 */
public class UIFontDescriptor extends WrappedFontDescriptor {

	/**
	 * Kept as a String key beside the NSString constants; the dictionary accessors below take
	 * NSString keys.
	 */
	private static final String FACE = "face";

	/**
	 * Every constructor and accessor in this class only forwards to the superclass, which holds
	 * the descriptor's state.
	 */
	public UIFontDescriptor() {
		super();
	}

	public UIFontDescriptor(Context context) {
		super(context);
	}

	public UIFontDescriptor(NSDictionary dictionary) {
		super(dictionary);
	}

	public UIFontDescriptor(UIFont font, CGAffineTransform transform) {
		super(font, transform);
	}

	public NSString getWrappedFace() {
		return super.getWrappedFace();
	}

	public void setWrappedFace(NSString face) {
		super.setWrappedFace(face);
	}

	public NSString getWrappedFontFamily() {
		return super.getWrappedFontFamily();
	}

	public void setWrappedFontFamily(NSString fontFamily) {
		super.setWrappedFontFamily(fontFamily);
	}

	public NSDictionary getWrappedDictionary() {
		return super.getWrappedDictionary();
	}

	public void setWrappedDictionary(NSDictionary dictionary) {
		super.setWrappedDictionary(dictionary);
	}

	/**
	 *
	 * Font attribute constants (NSString *) - Used as keys in 'fontAttribute dictionary and by dedicated accessor methods for easy access
	 *
	 */

	/**
		@discussion NSString *
		Primary key to access the font's family name.
	*/
	public static final NSString UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE = new NSString("UIFontDescriptorFamilyAttribute");

	/**
		@discussion NSString *
		Primary key to access the font's name.
	*/
    public static final NSString UIFONT_DESCRIPTOR_NAME_ATTRIBUTE = new NSString("UIFontDescriptorNameAttribute");

	/**
		@discussion NSString *
		Primary key to access the font's face name.
	*/
    public static final NSString UIFONT_DESCRIPTOR_FACE_ATTRIBUTE = new NSString("UIFontDescriptorFaceAttribute");

	/**
		@discussion NSNumber *
		Primary key to access the font's size (float).
	*/
    public static final NSString UIFONT_DESCRIPTOR_SIZE_ATTRIBUTE = new NSString("UIFontDescriptorSizeAttribute");

	/**
		@discussion NSString *
		Primary key to access the localized name of the font.
		(not automatically included)
	*/
    public static final NSString UIFONT_DESCRIPTOR_VISIBLE_NAME_ATTRIBUTE = new NSString("UIFontDescriptorVisibleNameAttribute");

	/**
		@discussion NSData * with CGAffineTransform
		Primary key to access the font's matrix.
	*/
    public static final NSString UIFONT_DESCRIPTOR_MATRIX_ATTRIBUTE = new NSString("UIFontDescriptorMatrixAttribute");

	/**
		@discussion NSData * with NSCharacterSet
		Primary key to access the font's character set.
		(not automatically included)
	*/
    public static final NSString UIFONT_DESCRIPTOR_CHARACTER_SET_ATTRIBUTE = new NSString("UIFontDescriptorCharacterSetAttribute");

	/**
		@discussion NSArray * with NSFontDescriptors
		Primary key to access the font's list of cascade font names.
		(not automatically included)
	*/
    public static final NSString UIFONT_DESCRIPTOR_CASCADE_LIST_ATTRIBUTE = new NSString("UIFontDescriptorCascadeListAttribute");

	/**
		@discussion NSDictionary *
		Primary key to access the font's (sub-)dictionary of traits.
	*/
    public static final NSString UIFONT_DESCRIPTOR_TRAITS_ATTRIBUTE = new NSString("UIFontDescriptorTraitsAttribute");

	/**
		@discussion NSNumber * (float)
		Primary key to access the font's fixed advance width.
	*/
    public static final NSString UIFONT_DESCRIPTOR_FIXED_ADVANCE_ATTRIBUTE = new NSString("UIFontDescriptorFixedAdvanceAttribute");

	/**
		@discussion NSString *
        Primary key to access the font's dictionary of Feature Settings.
	*/
    public static final NSString UIFONT_DESCRIPTOR_FEATURE_SETTINGS_ATTRIBUTE = new NSString("UIFontDescriptorFeatureSettingsAttribute");

    /**
     @discussion NSString *
     Primary key to access the font's text style.
     */
    public static final NSString UIFONT_DESCRIPTOR_TEXT_STYLE_ATTRIBUTE = new NSString("UIFontDescriptorTextStyleAttribute");

    /**
     *
     * preferredFontDescriptorWithTextStyle: - Constants
     *
     * constants for getting preffered fonts descriptions.
     *
     */

    public static final String  UIFONT_TEXT_STYLE_HEADLINE = "UIFontTextStyleHeadline";
    /**
     * Like the headline constant above, the text styles are plain Strings.
     * preferredFontDescriptorWithTextStyle takes an NSString, so wrap them first.
     */
    public static final String UIFONT_TEXT_STYLE_SUBHEADLINE = "UIFontTextStyleSubheadline";
    public static final String UIFONT_TEXT_STYLE_BODY = "UIFontTextStyleBody";
    public static final String UIFONT_TEXT_STYLE_FOOTNOTE = "UIFontTextStyleFootnote";
    public static final String UIFONT_TEXT_STYLE_CAPTION1 = "UIFontTextStyleCaption1";
    public static final String UIFONT_TEXT_STYLE_CAPTION2 = "UIFontTextStyleCaption2";


    /**
     * Each String and NSString pair holds the same text, so a lookup finds the same entry
     * whichever form is used. Change both together.
     */
    public static final String FONT_NAME = "fontName";
    /**
     * NS_FONT_NAME, NS_MATRIX, NS_FACE and NS_FONT_FAMILY are not final, so any caller can
     * reassign them for the whole process.
     */
    public static NSString NS_FONT_NAME = new NSString("fontName");
    public static final String SIZE = "size";
    public static NSString NS_MATRIX = new NSString("matrix");
    public static NSString NS_FACE = new NSString("face");
    public static final String POINT_SIZE = "pointSize";
    public static final NSString NS_POINT_SIZE = new NSString("pointSize");
    public static final String FONT_FAMILY = "fontFamily";
    public static final String SYMBOLIC_TRAITS = "symbolicTraits";
    public static final NSString NS_SYMBOLIC_TRAITS = new NSString("symbolicTraits");
    public static NSString NS_FONT_FAMILY = new NSString("fontFamily");

    /**
     * The numbers run 1 to 20 in steps of one and are not bit flags. ORing them gives a different
     * constant's number, not a combined mask: Italic(1) | Bold(2) is 3, which is Expanded.
     */
    public enum UIFontDescriptorSymbolicTraits {

        UIFontDescriptorTraitItalic(1),
        UIFontDescriptorTraitBold(2),
        UIFontDescriptorTraitExpanded(3),
        UIFontDescriptorTraitCondensed(4),
        UIFontDescriptorTraitMonoSpace(5),
        UIFontDescriptorTraitVertical(6),
        UIFontDescriptorTraitUIOptimized(7),
        UIFontDescriptorTraitTightLeading(8),
        UIFontDescriptorTraitLooseLeading(9),
        UIFontDescriptorClassUnknown(10),
        UIFontDescriptorClassOldStyleSerifs(11),
        UIFontDescriptorClassTransitionalSerifs(12),
        UIFontDescriptorClassModernSerifs(13),
        UIFontDescriptorClassClarendonSerifs(14),
        UIFontDescriptorClassSlabSerifs(15),
        UIFontDescriptorClassFreeformSerifs(16),
        UIFontDescriptorClassSansSerif(17),
        UIFontDescriptorClassOrnamentals(18),
        UIFontDescriptorClassScripts(19),
        UIFontDescriptorClassSymbolic(20);

        /**
         * The field is mutable while the constant is shared. setNumber therefore changes the value
         * that getNumber and getValue report to every user of that constant.
         */
        private int number;

        private UIFontDescriptorSymbolicTraits(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Returns the same field as getNumber.
         */
        public int getValue() {
            return number;
        }
    }

    /**
     * The static factories forward to the superclass statics of the same name and return a
     * UIFontDescriptor.
     */
    public static UIFontDescriptor fontDescriptorWithFontAttributes(NSDictionary attributes) {
        return WrappedFontDescriptor.fontDescriptorWithFontAttributes(attributes);
    }

    public static UIFontDescriptor fontDescriptorWithNameMatrix(NSString fontName, CGAffineTransform matrix) {
        return WrappedFontDescriptor.fontDescriptorWithNameMatrix(fontName, matrix);
    }

    public static UIFontDescriptor fontDescriptorWithNameSize(NSString fontName, float size) {
        return WrappedFontDescriptor.fontDescriptorWithNameSize(fontName, size);
    }

    /**
     * Archiving is left entirely to the superclass, so nothing in this class adds keys to the
     * coder.
     */
    @Override
    public void encodeWithCoder(NSCoder coder) {
        super.encodeWithCoder(coder);
    }

    @Override
    public NSCoding initWithCoder(NSCoder coder) {
        return super.initWithCoder(coder);
    }

    /* fontDescriptorWithSize: - Accessing the size */
    /**
     * @discussion         This method creates a new UIFontDescriptor with the new size from the existing UIFontDescriptor.
     *
     * @param  pointSize  The point size.
     *
     */
    public UIFontDescriptor fontDescriptorWithSize(float pointSize) {
        // Use the returned descriptor. Per its doc comment, this builds a new one from this
        // descriptor instead of resizing it in place.
        return super.fontDescriptorWithSize(pointSize);
    }

    /**
     * fontAttributes: - Getting font Attributes
     *
     * @discussion Holds the primary Attributes of the associated font.
     * Attributes like  "UIFontDescriptorMatrixAttribute", ...
     * More Attributes see documentation.
     *
     */
    public NSDictionary fontAttributes() {
        return super.fontAttributes();
    }

    /* matchingFontDescriptorsWithMandatoryKeys: */

    /**
     * @discussion This method performs a search with additional criteria over the font descriptors.
     *
     */
    public NSArray<UIFont> matchingFontDescriptorsWithMandatoryKeys(NSSet<NSString> mandatoryKeys) {
        // The element type is declared as UIFont even though the method name speaks of font
        // descriptors.
        return super.matchingFontDescriptorsWithMandatoryKeys(mandatoryKeys);
    }

    /* fontDescriptorByAddingAttributes: */

    /**
     * @discussion This method returns a new font descriptor by adding the specified attribute dictionary to the existing one.
     *
     */
    public UIFontDescriptor fontDescriptorByAddingAttributes(NSDictionary attributes) {
        // Use the returned descriptor. Per its doc comment, the attributes are added to a new
        // descriptor.
        return super.fontDescriptorByAddingAttributes(attributes);
    }

    /* objectForKey: */

    /**
     * @discussion This method returns the values associated to the specified attribute.
     *
     */
    public Object objectForKey(NSString attribute) {
        return super.objectForKey(attribute);
    }

    /**
     * Creating a UIFontDescriptorWithMatrix
     *
     * @Discussion This method creates a new UIFontDescriptor with the new transformation matrix from the existing UIFontDescriptor.
     */

    public UIFontDescriptor fontDescriptorWithMatrix(CGAffineTransform matrix) {
        return super.fontDescriptorWithMatrix(matrix);
    }

    /**
     * fontDescriptorWithFace: - Creating a UIFontDescriptorWithFace
     *
     * @param face Accessing the name of the face
     *
     * @discussion         This method creates a new UIFontDescriptor with the new face from the existing
     * UIFontDescriptor.
     *
     */
    public UIFontDescriptor fontDescriptorWithFace(NSString face) {
        return super.fontDescriptorWithFace(face);
    }

    public UIFontDescriptor fontDescriptorWithFamily(NSString family) {
        return super.fontDescriptorWithFamily(family);
    }

    /**
     * Creating the symbolic representation of the font traits
     * Discussion            This method creates a new UIFontDescriptor.
     * with the new traits from the existing UIFontDescriptor.
     */
    public UIFontDescriptor fontDescriptorWithSymbolicTraits(UIFontDescriptorSymbolicTraits symbolicTraits) {
        return super.fontDescriptorWithSymbolicTraits(symbolicTraits);
    }

    /**
     * getMatrix and matrix forward to two separate superclass methods. A subclass that overrides
     * one does not change the other. The same holds for the pointSize, postscriptName and
     * symbolicTraits pairs.
     */
    public CGAffineTransform getMatrix() {
        return super.getMatrix();
    }

    /**
     * @discussion This method returns the transform matrix applied to all font glyphs.
     *
     */
    public CGAffineTransform matrix() {
        return super.matrix();
    }

    public float getPointSize() {
        return super.getPointSize();
    }

    /**
     * @discussion This method returns the point size for the current font descriptor. The point size is not an integer,
     * but a float that can be used to specify the font size more accurately.
     */
    public float pointSize() {
        return super.pointSize();
    }

    public NSString getPostscriptName() {
        return super.getPostscriptName();
    }

    public NSString postscriptName() {
        return super.postscriptName();
    }

    public UIFontDescriptorSymbolicTraits symbolicTraits() {
        return super.symbolicTraits();
    }

    public UIFontDescriptorSymbolicTraits getSymbolicTraits() {
        return super.getSymbolicTraits();
    }

    /**
     *
     * initWithFontAttributes: - Creating a UFontDescriptor based on the Attributes given
     * Discussion            This method creates a new UIFontDescriptor object with the specified attributes.
     *
     */
    public UIFontDescriptor initWithFontAttributes(NSDictionary attributes) {
        // Callers must use the return value rather than the receiver.
        return super.initWithFontAttributes(attributes);
    }

    /* initWithFontAttributes::: */

    /**
     * @discussion This method creates a UIFontDescriptor object of the given class with the specified attributes.
     */
    public UIFontDescriptor initWithFontAttributes(Class classification, NSDictionary attributes) {
        return super.initWithFontAttributes(classification, attributes);
    }

    /**
     * The declared return type is NSObject, so callers must cast to UIFontDescriptor.
     */
    public NSObject copyWithZone(NSZone zone) {
        return super.copyWithZone(zone);
    }

    /* preferredFontDescriptorWithTextStyle: - Accessing the preferredFontDescriptorWithTextStyle */

    /**
     * @discussion This method returns a font descriptor for the given text style.
     */
    public static UIFontDescriptor preferredFontDescriptorWithTextStyle(NSString style) {
        // A static factory that needs no instance. Wrap the String text-style constants in
        // NSString before passing them.
        return WrappedFontDescriptor.preferredFontDescriptorWithTextStyle(style);
    }
}
