/*
 * Builds fonts as an Android Typeface plus a point size, with metrics and the system-font
 * factories supplied by UIFontBase. fontWithNameSize is the main builder. It splits a name such as
 * "serif_bold" into family and style, creates the system typeface, then swaps in a
 * fonts/<name>.ttf asset when one exists, using the shared static context. fontWithDescriptor
 * sends named descriptors through fontWithNameSize and builds other fonts from the family and
 * traits directly. familyNames and fontNamesForFamilyName return fixed lists.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.graphics.Typeface;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.UIFontBase;

public class UIFont extends UIFontBase {

  public final static float TEXT_SIZE_MICRO = 12;
  public static final String DEFAULT_FONT_FAMILY = "Droid";

  public UIFont() {
    super();
  }

  public UIFont(Context context) {
    super(context);
  }

  public UIFont(Typeface typeface) {
    super(typeface);
  }

  public UIFont(float size, Typeface typeface) {
    super(size, typeface);
  }

  public Typeface getTypeface() {
    return super.getTypeface();
  }

  public void setTypeface(Typeface typeface) {
    super.setTypeface(typeface);
  }

  public float ascender() {
    return super.ascender();
  }

  public float capHeight() {
    return super.capHeight();
  }

  public float descender() {
    return super.descender();
  }

  public NSString familyName() {
    return super.familyName();
  }

  public NSString fontName() {
    return super.fontName();

  }

  public float leading() {
    return super.leading();

  }

  public float lineHeight() {
    return super.lineHeight();

  }

  public float pointSize() {
    return super.pointSize();

  }

  public float xHeight() {
    return super.xHeight();

  }

  public float getWrappedTextSize() {
    return super.getWrappedTextSize();
  }

  public void setWrappedTextSize(float wrappedTextSize) {
    super.setWrappedTextSize(wrappedTextSize);
  }

  public static UIFont boldSystemFontOfSize(float fontSize) {
    return (UIFont) UIFontBase.boldSystemFontOfSize(fontSize);

  }

  public static float buttonFontSize() {
    return UIFontBase.buttonFontSize();

  }

  /**
   * Returns three entries: "Droid", "Roboto" and then the static familyName value reachable from
   * this class.
   */
  public static NSArray<NSString> familyNames() {
    List<NSString> families = new ArrayList<>();
    families.add(new NSString("Droid"));
    families.add(new NSString("Roboto"));
    families.add(familyName);

    NSArray<NSString> array = new NSArray<NSString>(families);
    array.setWrappedList(families);
    return array;
  }

  /**
   * Matching is exact and case-sensitive on the wrapped string, and any other family adds no
   * names. A null family, or a null wrapped string, throws NullPointerException.
   */
  public static NSArray<NSString> fontNamesForFamilyName(NSString family) {
    List<NSString> fonts = new ArrayList<>();
    NSArray<NSString> array = new NSArray<NSString>(fonts);
    array.setWrappedList(fonts);

    if (family.getWrappedString().equals("Droid")) {
      fonts.add(new NSString("serif"));
      fonts.add(new NSString("sans-serif"));
      fonts.add(new NSString("monospace"));
      fonts.add(new NSString("normal"));
      fonts.add(familyName);
    } else if (family.getWrappedString().equals("Roboto")) {
      fonts.add(new NSString("Roboto Thin"));
      fonts.add(new NSString("Roboto Light"));
      fonts.add(new NSString("Roboto Regular"));
      fonts.add(new NSString("Roboto Bold"));
      fonts.add(new NSString("Roboto Black"));
      fonts.add(new NSString("Roboto Condensed"));
      fonts.add(familyName);
    }

    return array;
  }

  /**
   * A named descriptor gives the font of that name, as fontWithNameSize does (a fonts/ asset
   * included), restyled only when the descriptor has traits; any other gives the descriptor's
   * family (the default one when it has none). The style is the bold or italic one the traits ask
   * for, the size fontSize, or the descriptor's point size when fontSize is 0.
   */
  public static UIFont fontWithDescriptor(UIFontDescriptor descriptor, float fontSize) {
    UIFontDescriptor.UIFontDescriptorSymbolicTraits traits = descriptor.symbolicTraits();
    // Only exactly the Bold trait or exactly the Italic trait selects a style; null or any other
    // trait value gives Typeface.NORMAL.
    int style = traits == UIFontDescriptor.UIFontDescriptorSymbolicTraits.UIFontDescriptorTraitBold ? Typeface.BOLD
        : traits == UIFontDescriptor.UIFontDescriptorSymbolicTraits.UIFontDescriptorTraitItalic ? Typeface.ITALIC : Typeface.NORMAL;
    NSString family = descriptor.getWrappedFontFamily();
    if (descriptor.postscriptName() != null) {
      UIFont font = fontWithNameSize(descriptor.postscriptName(), fontSize != 0 ? fontSize : descriptor.pointSize());
      // When traits is null the font from fontWithNameSize is returned as built, keeping any asset
      // typeface. Otherwise its typeface is rebuilt through Typeface.create with the chosen style.
      if (traits != null)
        font.typeface = Typeface.create(font.typeface, style);
      return font;
    }
    return new UIFont(fontSize != 0 ? fontSize : descriptor.pointSize(), Typeface.create(family != null ? family.getWrappedString() : null, style));
  }

  public static UIFont fontWithNameSize(NSString name, float size) {
    String typefaceName = name.getWrappedString();
    int style = Typeface.NORMAL;

    // a "_" or "-" separates the family from the style, e.g. "serif_bold"
    if (typefaceName.contains("_")) {
      // The limit -1 keeps trailing empty parts, so "serif_" yields ["serif", ""] and nameParts[1]
      // exists, giving style NORMAL. Only the first two parts are used: "a_bold_x" gives family
      // "a" with BOLD.
      String[] nameParts = typefaceName.split("_", -1);
      typefaceName = nameParts[0];
      style = getTypeFaceStyle(nameParts[1]);
    }

    else if (typefaceName.contains("-")) {
      String[] nameParts = typefaceName.split("-", -1);
      typefaceName = nameParts[0];
      style = getTypeFaceStyle(nameParts[1]);
    }

    // Uses the static context; if it is null, the getAssets() call below throws
    // NullPointerException.
    UIFont font = new UIFont(context);
    font.pointSize = size;
    font.typeface = Typeface.create(typefaceName, style);
    boolean fontFileExists = false;
    try {
      // Looks for the full unsplit name plus ".ttf", e.g. "serif_bold.ttf", not the family part
      // alone. If listing the assets fails, the IOException is printed and the system typeface
      // stays.
      fontFileExists = Arrays.asList(context.getAssets().list("fonts")).contains(name.getWrappedString() + ".ttf");
    } catch (IOException e) {
      e.printStackTrace();
    }

    if (fontFileExists) {
      font.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name.getWrappedString() + ".ttf");
      // fontName is assigned only when the asset is used; otherwise it keeps whatever the
      // constructor left.
      font.fontName = name;
    }

    return font;
  }

  /**
   * Matching ignores case, so "BOLD" and "Bold" both give BOLD. Null, empty and unrecognized names
   * such as "bolditalic" all give NORMAL.
   */
  private static int getTypeFaceStyle(String styleName) {
    if (styleName == null || styleName.isEmpty()) {
      return Typeface.NORMAL;
    }

    if (styleName.equalsIgnoreCase("bold")) {
      return Typeface.BOLD;
    }
    if (styleName.equalsIgnoreCase("italic")) {
      return Typeface.ITALIC;
    }
    if (styleName.equalsIgnoreCase("normal")) {
      return Typeface.NORMAL;
    }
    return Typeface.NORMAL;
  }

  /**
   * Static factories like this one cast the base-class result to UIFont, which throws
   * ClassCastException if the base returns an object that is not a UIFont.
   */
  public static UIFont italicSystemFontOfSize(float fontSize) {
    return (UIFont) UIFontBase.italicSystemFontOfSize(fontSize);

  }

  public static float labelFontSize() {
    return UIFontBase.labelFontSize();

  }

  public static UIFont preferredFontForTextStyle(NSString style) {
    return (UIFont) UIFontBase.preferredFontForTextStyle(style);

  }

  public static float smallSystemFontSize() {
    return UIFontBase.smallSystemFontSize();

  }

  public static UIFont systemFontOfSize(float fontSize) {
    return (UIFont) UIFontBase.systemFontOfSize(fontSize);
  }

  public UIFontDescriptor fontDescriptor() {
    return (UIFontDescriptor) super.fontDescriptor();
  }

  public UIFont fontWithSize(float fontSize) {
    return (UIFont) super.fontWithSize(fontSize);
  }

  public static float systemFontSize() {
    return UIFontBase.systemFontSize();

  }

}
