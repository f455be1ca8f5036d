/*
 * Stores a colour as one packed Android ARGB int and converts between that int and UIKit-style
 * float components, HSB, white levels, CGColorRef and CIColor. The init methods overwrite the int
 * on this object and return it, and the static factories each run one of them on a new UIColor. A
 * pattern colour instead keeps a repeating BitmapDrawable and sets fromImage, which makes the
 * component getters return false. set, setFill and setStroke copy the int into the shared
 * GraphicsContextStack.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.gallaren.java.coregraphics.CGColorRef;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.quartzcore.CIColor;
import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIImage;

/**
 * Holds a colour as an Android ARGB int. Components are floats from 0 to 1 and hue is a fraction
 * of the full circle, as in UIKit. A pattern colour holds a tiled drawable instead.
 */
public class UIColorBase extends NSObject {

	/**
	 * The packed ARGB value that every getter and converter reads.
	 */
	protected int wrappedColor;
	private BitmapDrawable draw;
	private boolean fromImage;

	public UIColorBase() {
	}

	public UIColorBase(Context context) {
		super(context);
	}

	public UIColorBase(int color) {
		wrappedColor = color;
	}

	public int getWrappedColor() {
		return wrappedColor;
	}

	public BitmapDrawable getDraw() {
		return draw;
	}

	public void setDraw(BitmapDrawable draw) {
		this.draw = draw;
	}

	public boolean isFromImage() {
		return fromImage;
	}

	public void setFromImage(boolean fromImage) {
		this.fromImage = fromImage;
	}

	public CGColorRef getCGColor() {
		return CGColor();
	}

	public void setCGColor(CGColorRef CGColor) {
		initWithCGColor(CGColor);
	}

	public CIColor getCIColor() {
		return CIColor();
	}

	public void setCIColor(CIColor CIColor) {
		initWithCIColor(CIColor);
	}

	public UIColor colorWithAlphaComponent(float alpha) {
		// Keeps the RGB bits and replaces the top byte; for example 0xFF336699 with alpha 0.5
		// becomes 0x80336699. The result is built from the int alone and carries no pattern
		// drawable.
		return new UIColor((wrappedColor & 0x00FFFFFF) | (channel(alpha) << 24));
	}

	public UIColor initWithWhiteAlpha(float white, float alpha) {
		return initWithRedGreenBlueAlpha(white, white, white, alpha);
	}

	public UIColor initWithHueSaturationBrightnessAlpha(float hue, float saturation, float brightness, float alpha) {
		// Android takes hue in degrees, so the fraction is scaled: a hue of 0.5 becomes 180.
		wrappedColor = Color.HSVToColor(channel(alpha), new float[] { hue * 360, saturation, brightness });
		// The init methods return this cast to UIColor, so they must be called on a UIColor
		// instance or the cast throws ClassCastException.
		return (UIColor) this;
	}

	public UIColor initWithRedGreenBlueAlpha(float red, float green, float blue, float alpha) {
		wrappedColor = Color.argb(channel(alpha), channel(red), channel(green), channel(blue));
		return (UIColor) this;
	}

	public UIColor initWithCGColor(CGColorRef cgColor) {
		wrappedColor = cgColor.getWrappedColor();
		return (UIColor) this;
	}

	public UIColor initWithPatternImage(UIImage image) {
		// Wraps the image's bitmap and tiles it in both directions; wrappedColor is left as it
		// was.
		draw = new BitmapDrawable(Resources.getSystem(), image.getWrappedImage());
		draw.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		fromImage = true;
		return (UIColor) this;
	}

	public UIColor initWithCIColor(CIColor color) {
		return initWithRedGreenBlueAlpha(color.red(), color.green(), color.blue(), color.alpha());
	}

	public CGColorRef CGColor() {
		return new CGColorRef(wrappedColor);
	}

	public CIColor CIColor() {
		// Each 0 to 255 channel is divided by 255, so a red of 128 gives about 0.502.
		return new CIColor(Color.red(wrappedColor) / 255f, Color.green(wrappedColor) / 255f,
				Color.blue(wrappedColor) / 255f, Color.alpha(wrappedColor) / 255f);
	}

	/**
	 * False for a pattern colour, which has no components.
	 */
	public boolean getHueSaturationBrightnessAlpha(float[] pH, float[] pS, float[] pB, float[] pA) {
		float[] hsv = new float[3];
		Color.colorToHSV(wrappedColor, hsv);
		// Converts degrees back to a fraction, the reverse of
		// initWithHueSaturationBrightnessAlpha.
		pH[0] = hsv[0] / 360;
		pS[0] = hsv[1];
		pB[0] = hsv[2];
		pA[0] = Color.alpha(wrappedColor) / 255f;
		return !fromImage;
	}

	public boolean getRedGreenBlueAlpha(float[] pR, float[] pG, float[] pB, float[] pA) {
		pR[0] = Color.red(wrappedColor) / 255f;
		pG[0] = Color.green(wrappedColor) / 255f;
		pB[0] = Color.blue(wrappedColor) / 255f;
		pA[0] = Color.alpha(wrappedColor) / 255f;
		return !fromImage;
	}

	/**
	 * The white level is the colour's luminance.
	 */
	public boolean getWhiteAlpha(float[] pW, float[] pA) {
		// Weights 0.299, 0.587 and 0.114 for red, green and blue; pure red 255 gives a white level
		// of 0.299.
		pW[0] = (0.299f * Color.red(wrappedColor) + 0.587f * Color.green(wrappedColor)
				+ 0.114f * Color.blue(wrappedColor)) / 255f;
		pA[0] = Color.alpha(wrappedColor) / 255f;
		return !fromImage;
	}

	/**
	 * set, setFill and setStroke colour the drawing of UIGraphics' contexts (kept by GraphicsContextStack).
	 */
	public void set() {
		setFill();
		setStroke();
	}

	public void setFill() {
		// Writes to the shared singleton, so every later fill in any context uses this colour
		// until another colour is set.
		GraphicsContextStack.getInstance().fillColor = getWrappedColor();
	}

	public void setStroke() {
		GraphicsContextStack.getInstance().strokeColor = getWrappedColor();
	}

	public static UIColor colorWithWhiteAlpha(float white, float alpha) {
		return new UIColor().initWithWhiteAlpha(white, alpha);
	}

	public static UIColor colorWithHueSaturationBrightnessAlpha(float hue, float saturation, float brightness,
			float alpha) {
		return new UIColor().initWithHueSaturationBrightnessAlpha(hue, saturation, brightness, alpha);
	}

	public static UIColor colorWithRedGreenBlueAlpha(float red, float green, float blue, float alpha) {
		return new UIColor().initWithRedGreenBlueAlpha(red, green, blue, alpha);
	}

	public static UIColor colorWithCGColor(CGColorRef cgColor) {
		return new UIColor().initWithCGColor(cgColor);
	}

	public static UIColor colorWithPatternImage(UIImage image) {
		return new UIColor().initWithPatternImage(image);
	}

	public static UIColor colorWithCIColor(CIColor color) {
		return new UIColor().initWithCIColor(color);
	}

	public static UIColor blackColor() {
		return new UIColor(Color.BLACK);
	}

	public static UIColor darkGrayColor() {
		return new UIColor(Color.DKGRAY);
	}

	private static int channel(float component) {
		// Clamps to 0..1 before scaling and rounding: 0.5 gives 128, 1.2 gives 255 and -0.1 gives
		// 0.
		return Math.round(Math.max(0, Math.min(1, component)) * 255);
	}
}
