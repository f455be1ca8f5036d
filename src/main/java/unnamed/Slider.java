/*
 * Gives an Android SeekBar a slider interface: a float value between minimumValue and
 * maximumValue, track and thumb images, images at each end and tint colours. The Activity
 * constructor builds a horizontal LinearLayout of a minimum image, the seek bar and a maximum
 * image, and makes it the wrapped view. The other constructors build nothing, so methods that
 * touch the seek bar, the layer drawable or the image views need the Activity one. setValue clamps
 * the value and maps it to a 0..100 progress, and user moves map back through seekBarMoved, which
 * sends ValueChanged on every move or only at touch end depending on continuous. Track images are
 * swapped as layers of a LayerDrawable by id, and the tint setters turn a colour into a 1x1 bitmap
 * and pass it to the same image setters; every state argument is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.gallaren.java.R;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIControl;
import com.gallaren.java.uikit.UIImage;

public abstract class Slider extends UIControl implements NSCoding {
	/**
	 * Set only by the Activity constructor; it stays null for the other constructors.
	 */
	protected Activity                activity;
	private LinearLayout              wrappedLayout;
	private SeekBar                   wrappedSeekBar;
	private ImageView                 minValImage;
	private ImageView                 maxValImage;
	private LayerDrawable             wrappedLayerDrawable;
	/**
	 * Only getThumb and setThumb use it; it is separate from the seek bar's own thumb drawable.
	 */
	private Drawable                  thumb;
	// The drawable inside the minimum track's clip, kept since ClipDrawable.getDrawable() needs API 23.
	private Drawable                  minimumTrack;
	public boolean                    continuous     = true;
	public UIImage                    currentMaximumTrackImage;
	public UIImage                    currentMinimumTrackImage;
	public UIImage                    currentThumbImage;
	public UIColor                    maximumTrackTintColor;
	/**
	 * With minimumValue at 0, the default range is 0..1.
	 */
	public float                      maximumValue   = 1;
	public UIImage                    maximumValueImage = null;
	public UIColor                    minimumTrackTintColor;
	public float                      minimumValue;
	public UIImage                    minimumValueImage;
	public UIColor                    thumbTintColor;
	public float                      value          = 0;

	/**
	 * buildSeekBarLayout must run first, since it creates the wrappedLayout handed to
	 * setWrappedView.
	 */
	public Slider(Activity activity) {
		super(activity);
		this.activity = activity;
		buildSeekBarLayout();
		setWrappedView(wrappedLayout);
	}

	/**
	 * Loads the seek bar's progress drawable on first use if none is held yet. Layer 0 is taken as
	 * the maximum track and must be a BitmapDrawable for the cast.
	 */
	public UIImage maximumTrackImageForState(int state) {
		if (wrappedSeekBar != null && wrappedLayerDrawable == null)
			wrappedLayerDrawable = (LayerDrawable) wrappedSeekBar
					.getProgressDrawable();

		UIImage img = null;
		if (wrappedLayerDrawable.getNumberOfLayers() > 0) {
			Drawable d = wrappedLayerDrawable.getDrawable(0);
			img = new UIImage(activity);
			img.setWrappedImage(((BitmapDrawable) d).getBitmap());
		}

		return img;
	}

	/**
	 * Stores the given bounds on the image's drawable and returns that drawable's bounds, so the
	 * result is the input after a round trip through an android Rect.
	 */
	public CGRect maximumValueImageRectForBounds(CGRect bounds) {
		if (maxValImage != null) {
			maxValImage.getDrawable().setBounds(
					CGRect.convertCGRectToRect(bounds));
		}
		return CGRect.convertRectToCGRect(maxValImage.getDrawable().getBounds());
	}

	public UIImage minimumTrackImageForState(int state) {
		if (wrappedSeekBar != null && wrappedLayerDrawable == null)
			wrappedLayerDrawable = (LayerDrawable) wrappedSeekBar
					.getProgressDrawable();

		UIImage img = null;
		// Layer 2 is taken as the minimum track, a bitmap clipped at the value, so at least three
		// layers are needed; otherwise null is returned.
		if (wrappedLayerDrawable.getNumberOfLayers() > 2) {
			img = new UIImage(activity);
			img.setWrappedImage(((BitmapDrawable) minimumTrack).getBitmap());
		}

		return img;
	}

	/**
	 * Does the same round trip as maximumValueImageRectForBounds, on the left-hand image.
	 */
	public CGRect minimumValueImageRectForBounds(CGRect bounds) {
		if (minValImage != null) {
			minValImage.getDrawable().setBounds(
					CGRect.convertCGRectToRect(bounds));
		}
		return CGRect.convertRectToCGRect(minValImage.getDrawable().getBounds());
	}

	public void setMaximumTrackImageForState(UIImage image, int state) {
		BitmapDrawable trackDrawable = new BitmapDrawable(image.getWrappedImage());
		wrappedLayerDrawable.setDrawableByLayerId(
				android.R.id.background, trackDrawable);

		// The layer drawable loaded in buildSeekBarLayout is never attached to the seek bar there,
		// so this call is what puts the edited layers on screen.
		wrappedSeekBar.setProgressDrawable(wrappedLayerDrawable);
		wrappedSeekBar.postInvalidate();
	}

	public void setMinimumTrackImageForState(UIImage image, int state) {
		// The track is clipped at the seek bar's level, which the new layer takes from the old one.
		minimumTrack = new BitmapDrawable(image.getWrappedImage());
		// With LEFT gravity and HORIZONTAL orientation, the bitmap is shown from the left edge, at
		// a width fraction of level/10000.
		ClipDrawable clippedTrack = new ClipDrawable(minimumTrack, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		clippedTrack.setLevel(wrappedLayerDrawable.findDrawableByLayerId(android.R.id.progress).getLevel());
		wrappedLayerDrawable.setDrawableByLayerId(android.R.id.progress, clippedTrack);

		wrappedSeekBar.setProgressDrawable(wrappedLayerDrawable);
		wrappedSeekBar.postInvalidate();
	}

	public void setThumbImageForState(UIImage image, int state) {
		// Changes only the seek bar's thumb; currentThumbImage() returns its cache first, so an
		// image it cached earlier is still returned after this call.
		wrappedSeekBar.setThumb(new BitmapDrawable(image.getWrappedImage()));
		wrappedSeekBar.postInvalidate();
	}

	// Animation is not supported; the value is set directly.
	public void setValueAnimated(float value, boolean animated) {
		setValue(value);

	}

	public UIImage thumbImageForState(int state) {
		UIImage thumbImage = new UIImage(activity);
		// A thumb that is no BitmapDrawable, such as the default one, is drawn into a bitmap.
		Drawable thumb = wrappedSeekBar.getThumb();
		if (thumb instanceof BitmapDrawable) {
			thumbImage.setWrappedImage(((BitmapDrawable) thumb).getBitmap());
		} else {
			// getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable with no intrinsic
			// size, and createBitmap rejects a size below 1.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, thumb.getIntrinsicWidth()), Math.max(1, thumb.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
			// The bounds are saved and restored so that drawing into the bitmap does not move the
			// thumb on the seek bar.
			Rect bounds = thumb.copyBounds();
			thumb.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			thumb.draw(new Canvas(bitmap));
			thumb.setBounds(bounds);
			thumbImage.setWrappedImage(bitmap);
		}

		return thumbImage;
	}

	/**
	 * The arguments are ignored; the result is the thumb's bounds as the seek bar last placed it.
	 */
	public CGRect thumbRectForBoundsTrackRectValue(CGRect bounds,
			CGRect rect, float value) {
		
		return CGRect.convertRectToCGRect(wrappedSeekBar.getThumb().getBounds());
	}

	/**
	 * The argument is ignored; the result is the bounds of the seek bar's progress drawable.
	 */
	public CGRect trackRectForBounds(CGRect bounds) {
		return CGRect.convertRectToCGRect(wrappedSeekBar.getProgressDrawable()
				.getBounds());
	}

	public boolean isContinuous() {
		return continuous;
	}

	public void setContinuous(boolean continuous) {
		this.continuous = continuous;
	}

	/**
	 * Built on the first call from state 0 and cached in the public field; the track setters don't
	 * clear this cache.
	 */
	public UIImage currentMaximumTrackImage() {
		if (currentMaximumTrackImage == null)
			currentMaximumTrackImage = maximumTrackImageForState(0);
		return currentMaximumTrackImage;
	}

	public UIImage currentMinimumTrackImage() {
		if (currentMinimumTrackImage == null)
			currentMinimumTrackImage = minimumTrackImageForState(0);
		return currentMinimumTrackImage;
	}

	public UIImage currentThumbImage() {
		if (currentThumbImage == null)
			currentThumbImage = thumbImageForState(0);
		return currentThumbImage;
	}

	public UIColor maximumTrackTintColor() {
		return maximumTrackTintColor;
	}

	/**
	 * A BitmapDrawable fills its bounds by default, so the 1x1 bitmap is stretched over the whole
	 * maximum track layer.
	 */
	public void setMaximumTrackTintColor(UIColor maximumTrackTintColor) {

		UIImage img = new UIImage(activity);
		img.setWrappedImage(createBitmapFromColor(maximumTrackTintColor
				.getWrappedColor()));
		setMaximumTrackImageForState(img, 0);
		wrappedSeekBar.postInvalidate();
		this.maximumTrackTintColor = maximumTrackTintColor;

	}

	public float maximumValue() {

		return maximumValue;
	}

	/**
	 * setValue re-clamps and remaps the current value: with range 0..1 and value 0.5, a maximum of
	 * 0.4 clamps the value to 0.4 and gives progress 100.
	 */
	public void setMaximumValue(float maximumValue) {
		this.maximumValue = maximumValue;
		if (wrappedSeekBar != null)
			setValue(value);
	}

	public UIImage maximumValueImage() {
		return maximumValueImage;
	}

	/**
	 * FIT_XY stretches the bitmap to the 30x30 image view.
	 */
	public void setMaximumValueImage(UIImage maximumValueImage) {
		maxValImage.setImageBitmap(maximumValueImage.getWrappedImage());
		maxValImage.setScaleType(ImageView.ScaleType.FIT_XY);

		this.maximumValueImage = maximumValueImage;
	}

	public UIColor minimumTrackTintColor() {

		return minimumTrackTintColor;
	}

	public void setMinimumTrackTintColor(UIColor minimumTrackTintColor) {

		UIImage img = new UIImage(activity);
		img.setWrappedImage(createBitmapFromColor(minimumTrackTintColor
				.getWrappedColor()));
		setMinimumTrackImageForState(img, 0);
		wrappedSeekBar.postInvalidate();
		this.minimumTrackTintColor = minimumTrackTintColor;

	}

	public float getMinimumValue() {
		return minimumValue;
	}

	public void setMinimumValue(float minimumValue) {
		this.minimumValue = minimumValue;
		if (wrappedSeekBar != null)
			setValue(value);
	}

	public Slider() {
		super();
	}

	public UIImage minimumValueImage() {
		return minimumValueImage;
	}

	public void setMinimumValueImage(UIImage minimumValueImage) {
		minValImage.setImageBitmap(minimumValueImage.getWrappedImage());
		minValImage.setScaleType(ImageView.ScaleType.FIT_XY);
		this.minimumValueImage = minimumValueImage;
	}

	public Slider(CGRect frame) {
		super(frame);
	}

	public UIColor getThumbTintColor() {
		return thumbTintColor;
	}

	// Tints a fresh default thumb rather than the current one.
	public void setThumbTintColor(UIColor thumbTintColor) {
		// The throwaway seek bar only supplies a default thumb drawable, so a thumb image set
		// earlier is replaced.
		SeekBar sb = new SeekBar(activity);
		Drawable thumb = sb.getThumb();
		// MULTIPLY scales each colour channel of the thumb by the tint's channel, so white parts
		// take the tint and black parts stay black.
		thumb.setColorFilter(thumbTintColor.getWrappedColor(), PorterDuff.Mode.MULTIPLY);
		wrappedSeekBar.setThumb(thumb);
		wrappedSeekBar.postInvalidate();
		this.thumbTintColor = thumbTintColor;
	}

	public Slider(Context context) {
		super(context);
	}

	public float value() {
		return value;
	}

	public float getValue() {
		return value;
	}

	/**
	 * Unlike setValue, this neither clamps the value nor moves the seek bar.
	 */
	public void updateValue(float newValue) {
		value = newValue;
	}

	// The seek bar works on a fixed 0..100 scale from minimumValue to maximumValue.
	public void setValue(float value) {
		// With range 0..1, 1.5 becomes 1 and -0.2 becomes 0. When minimumValue equals
		// maximumValue, the division below is 0/0, giving NaN, which the cast turns into progress
		// 0.
		if (value > maximumValue)
			value = maximumValue;
		else if (value < minimumValue)
			value = minimumValue;
		this.value = value;

		wrappedSeekBar.setMax(100);

		// For example, 0..1 with value 0.25 gives progress 25, and 2..6 with value 5 gives 75. The
		// cast truncates, so 0.999 with maximum 1 gives 99.
		int val = (int) ((value - minimumValue) * wrappedSeekBar.getMax() / (maximumValue - minimumValue));
		// setProgress reports fromUser as false, so the listeners' fromUser check keeps it from
		// calling seekBarMoved or sending ValueChanged.
		wrappedSeekBar.setProgress(val);
	}

	/**
	 * Takes the seek bar position the user moved to as the value, from minimumValue to
	 * maximumValue, and sends ValueChanged if asked.
	 */
	private void seekBarMoved(SeekBar seekbar, boolean send) {
		// Progress 40 of 100 in range 2..6 gives 2 + 40 * 4 / 100 = 3.6, so user moves reach the
		// value only in steps of one hundredth of the range.
		value = minimumValue + seekbar.getProgress() * (maximumValue - minimumValue) / seekbar.getMax();
		// The touchEvent sent here is null after a key press on the seek bar, because of the key
		// listener set in buildSeekBarLayout.
		if (send)
			sendActionsForControlEvents(UIControlEvents.UIControlEventValueChanged.getValue(), touchEvent);
	}

	public LayerDrawable getWrappedLayerDrawable() {
		return wrappedLayerDrawable;
	}

	public void setWrappedLayerDrawable(LayerDrawable wrappedLayerDrawable) {
		this.wrappedLayerDrawable = wrappedLayerDrawable;
	}

	public Drawable getThumb() {
		return thumb;
	}

	public void setThumb(Drawable thumb) {
		this.thumb = thumb;
	}

	public SeekBar getWrappedSeekBar() {
		return wrappedSeekBar;
	}

	public void setWrappedSeekBar(SeekBar wrappedSeekBar) {
		// Attaches a listener like the one in buildSeekBarLayout, except that onStartTrackingTouch
		// also recomputes the value without sending anything.
		this.wrappedSeekBar = wrappedSeekBar;
		this.wrappedSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					// Recomputes the value from the final position even when nothing is sent.
					@Override
					public void onStopTrackingTouch(SeekBar seekbar) {
						seekBarMoved(seekbar, !continuous);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekbar) {
						seekBarMoved(seekbar, false);
					}

					@Override
					public void onProgressChanged(SeekBar seekbar, int progress,
							boolean fromUser) {
						// A continuous slider sends ValueChanged on every move, the others when the
						// touch ends.
						if (fromUser)
							seekBarMoved(seekbar, continuous);
					}
				});

	}

	// Builds the horizontal row: min image, seek bar, max image.
	public void buildSeekBarLayout() {
		wrappedLayout = new LinearLayout(activity);
		minValImage = new ImageView(activity);
		maxValImage = new ImageView(activity);

		wrappedSeekBar = new SeekBar(activity);

		// setMinimumTrackImageForState reads the level of the layer with id android.R.id.progress,
		// so that layer must be present in this resource.
		wrappedLayerDrawable = (LayerDrawable) activity.getResources()
				.getDrawable(R.drawable.slider_progress);
		// Loaded as a separate drawable and returned by minimumTrackImageForState until
		// setMinimumTrackImageForState replaces it; it must be a BitmapDrawable for that method's
		// cast.
		minimumTrack = activity.getResources().getDrawable(R.drawable.slider_track_progress);

		wrappedLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Both images share these 30x30 pixel layout params.
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(30, 30);
		wrappedLayout.addView(minValImage, imageParams);

		// A width of 0 with weight 1 gives the seek bar all the width the two images leave.
		LinearLayout.LayoutParams seekBarParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		wrappedLayout.addView(wrappedSeekBar, seekBarParams);

		wrappedLayout.addView(maxValImage, imageParams);

		this.wrappedSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					// A non-continuous slider sends here, once the touch ends, with the value
					// recomputed from the final position.
					@Override
					public void onStopTrackingTouch(SeekBar seekbar) {
						seekBarMoved(seekbar, !continuous);
					}

					// Here the start of a touch neither changes the value nor sends anything.
					@Override
					public void onStartTrackingTouch(SeekBar seekbar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekbar, int progress,
							boolean fromUser) {
						if (fromUser)
							seekBarMoved(seekbar, continuous);
					}
				});
		// The key listener returns false, so after it clears touchEvent the seek bar still handles
		// the key itself.
		trackTouchesOn(wrappedSeekBar);
		// a change made by a key has no touch's event
		wrappedSeekBar.setOnKeyListener((view, keyCode, event) -> { touchEvent = null; return false; });

	}

	public LinearLayout getWrappedLayout() {
		return wrappedLayout;
	}

	public void setWrappedLayout(LinearLayout wrappedLayout) {
		this.wrappedLayout = wrappedLayout;
	}

	public ImageView getMinValImage() {
		return minValImage;
	}

	public void setMinValImage(ImageView minValImage) {
		this.minValImage = minValImage;
	}

	public ImageView getMaxValImage() {
		return maxValImage;

	}

	public void setMaxValImage(ImageView maxValImage) {
		this.maxValImage = maxValImage;
	}

	// Returns a 1x1 bitmap filled with the given colour.
	public Bitmap createBitmapFromColor(int color) {
		Rect rect = new Rect(0, 0, 1, 1);
		Bitmap bmp = Bitmap.createBitmap(rect.width(), rect.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// The rectangle is drawn over a new transparent bitmap, so its one pixel ends up as the
		// given colour, alpha included.
		Paint paint = new Paint();
		paint.setColor(color);
		canvas.drawRect(rect, paint);
		return bmp;
	}
}
