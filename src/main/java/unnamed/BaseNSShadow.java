/*
 * Holds a shadow's three drawing values. Each value has an ObjC-style getter, a get-prefixed
 * getter and a setter, and all three read or write the same field, so either naming reaches the
 * same state. copyWithZone takes a snapshot of the values into a fresh NSShadow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.NSShadow;
import com.gallaren.java.uikit.UIColor;

/**
 * A shadow's blur radius, colour and offset. As in UIKit a new shadow is black at a third of full
 * alpha, unblurred, offset 3 points upwards.
 */
public class BaseNSShadow extends NSObject implements NSCoding {

	private float shadowBlurRadius;
	/**
	 * Alpha 85 of 255 is the third of full alpha. The field is typed Object, so whatever colour
	 * value a caller sets is kept exactly as given.
	 */
	private Object shadowColor = new UIColor(Color.argb(85, 0, 0, 0));
	/**
	 * A negative height moves the shadow up, which is how -3 gives the upward offset.
	 */
	private CGSize shadowOffset = new CGSize(0, -3);

	public BaseNSShadow() {
	}

	public BaseNSShadow(Context context) {
		super(context);
	}

	public float shadowBlurRadius() {
		return shadowBlurRadius;
	}

	public float getShadowBlurRadius() {
		return shadowBlurRadius;
	}

	public void setShadowBlurRadius(float shadowBlurRadius) {
		this.shadowBlurRadius = shadowBlurRadius;
	}

	public Object shadowColor() {
		return shadowColor;
	}

	public Object getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(Object shadowColor) {
		this.shadowColor = shadowColor;
	}

	public CGSize shadowOffset() {
		return shadowOffset;
	}

	public CGSize getShadowOffset() {
		return shadowOffset;
	}

	public void setShadowOffset(CGSize shadowOffset) {
		this.shadowOffset = shadowOffset;
	}

	/**
	 * A new NSShadow with the same values.
	 */
	public NSObject copyWithZone(NSZone zone) {
		// zone is not used. The copy is always a plain NSShadow, even when this object is a
		// subclass.
		NSShadow copy = new NSShadow();
		copy.setShadowBlurRadius(shadowBlurRadius);
		copy.setShadowColor(shadowColor);
		// The offset gets a new CGSize, so changing one shadow's offset later does not move the
		// other's. The colour object is shared between the two.
		copy.setShadowOffset(new CGSize(shadowOffset.width, shadowOffset.height));
		return copy;
	}

	@Override
	public void encodeWithCoder(NSCoder coder) {
	}

	@Override
	public NSCoding initWithCoder(NSCoder coder) {
		return this;
	}
}
