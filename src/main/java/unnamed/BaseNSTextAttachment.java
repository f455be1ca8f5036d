/*
 * Holds attachment data and its type, which initWithDataOfType sets together, and decodes the data
 * into an image on first request. The decoded image is cached until new data is set, which clears
 * it. bounds returns a new zero rect on every call.
 */
package unnamed;

import android.content.Context;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSFileWrapper;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.UIImage;

/**
 * Data shown inline in text (at an NSAttachmentCharacter) with its type. Image data is shown as the
 * image it decodes to. Its bounds are empty, which lets the layout use the image's size, and it has
 * no file wrapper.
 */
public class BaseNSTextAttachment extends NSObject implements NSCoding {

	private NSData contents;
	private NSString fileType;
	private UIImage image;

	public BaseNSTextAttachment() {
	}

	public BaseNSTextAttachment(Context context) {
		super(context);
	}

	public Object initWithDataOfType(NSData contentData, NSString uti) {
		contents = contentData;
		fileType = uti;
		// Clearing the cache makes the next image() call decode the new data instead of returning
		// the old picture.
		image = null;
		return this;
	}

	public CGRect bounds() {
		return new CGRect();
	}

	public NSData contents() {
		return contents;
	}

	public NSString fileType() {
		return fileType;
	}

	public NSFileWrapper fileWrapper() {
		return null;
	}

	/**
	 * The image the contents decode to, or null when they are no image.
	 */
	public UIImage image() {
		// A null decode result is not remembered, so decoding is tried again on each call until it
		// gives an image. With null contents nothing is decoded.
		if (image == null && contents != null) {
			image = UIImage.imageWithData(contents);
		}
		return image;
	}

	@Override
	public void encodeWithCoder(NSCoder coder) {
	}

	@Override
	public NSCoding initWithCoder(NSCoder coder) {
		return this;
	}
}
