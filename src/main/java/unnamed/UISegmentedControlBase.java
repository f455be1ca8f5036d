/*
 * Wraps an inflated SegmentedGroup, a RadioGroup whose RadioButton children are the segments,
 * behind a segmented-control API. The no-argument constructor inflates the group and installs two
 * listeners: each segment added later records its latest touch as a UIEvent in touchEvent, and the
 * group's checked-change listener sends ValueChanged with that event. Segments are created by
 * initWithItems and the insert methods, which inflate the segment_button layout, and are read back
 * through the group's children. Style, momentary and tint are kept in fields; most appearance
 * setters store nothing, and the matching getters return new default objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Iterator;

import com.gallaren.java.R;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIControl;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UIOffset;
import com.gallaren.java.uikit.UISegmentedControl;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.custom.views.SegmentedGroup;
import com.gallaren.java.uikit.protocols.UIBarPositioning;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Some state lives in fields and some is read live from the wrapped SegmentedGroup. Segment count,
 * selection and titles always come from the view's RadioButton children.
 */
public class UISegmentedControlBase extends UIControl implements NSCoding {
	/**
	 * Holds the last value given to setTintColor; adding a segment later re-applies the
	 * segment_tint resource to the view without changing this field.
	 */
	public UIColor tintColor;
	/**
	 * Every selectedSegmentIndex() read overwrites this cache, and so does
	 * setSelectedSegmentIndex, which stores even an out-of-range value: setting 5 on three
	 * segments stores 5 and clears the check, and the next read returns -1.
	 */
	public int selectedSegmentIndex;
	/**
	 * Only getNumberOfSegments writes this cache, so adding or removing segments leaves it stale
	 * until that method runs.
	 */
	public int numberOfSegments;
	/**
	 * Stored and returned only; the checked-change listener does not read it.
	 */
	public boolean momentary = false;
	public boolean apportionsSegmentWidthsByContent = false;
	/**
	 * Stored and returned only; nothing in this class applies it to the view.
	 */
	public UISegmentedControl.UISegmentedControlStyle segmentedControlStyle;

	
	/**
	 * Inflates the segmented layout as the wrapped view; checking a segment sends ValueChanged. If
	 * inflation fails, the error is printed and this constructor sets no wrapped view.
	 */
	public  UISegmentedControlBase() {
		// GenericMainContext.sharedContext must be set before construction, since the inflater is
		// taken from it.
		LayoutInflater inflater = LayoutInflater.from(GenericMainContext.sharedContext);
		try {
			// The group is inflated with no parent, so the root's layout attributes are not
			// applied and its layout params start out null.
			setWrappedView(inflater.inflate(R.layout.segmented_group, null, false));
			((SegmentedGroup) getWrappedView()).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				// Starts at -1 so the first check always fires. A later clearCheck reports -1 and
				// fires once as well: checking id 7 sends one event, clearing sends a second, and
				// clearing again sends nothing.
				private int lastCheckedId = -1;

				// RadioGroup may report the same check more than once
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId != lastCheckedId) {
						lastCheckedId = checkedId;
						// touchEvent holds the event of the segment's last touch, or null when the
						// change came from setSelectedSegmentIndex.
						sendActionsForControlEvents(UIControlEvents.UIControlEventValueChanged.getValue(), touchEvent);
					}
				}
			});
			// a segment keeps the event of a touch on it, for the value change that touch makes
			((SegmentedGroup) getWrappedView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
				// Runs for every segment added after construction, which is how all segments get
				// their touch listener.
				public void onChildViewAdded(View parent, View child) {
					child.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							touchEvent = new UIEvent(event);
							// Returning false leaves the touch unconsumed, so the RadioButton
							// still handles it and checks itself.
							return false;
						}
					});
				}

				public void onChildViewRemoved(View parent, View child) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Assigns the field directly without calling the superclass version.
	 */
	@Override
	public  void setWrappedView(View v) {
		this.wrappedView = v;
	}

	public UISegmentedControlBase(CGRect rect)
	{
		// Must run first so the frame is applied to the freshly inflated view.
		this();
		super.setFrame(rect);
	}

	/**
	 * These constructors hand straight to UIControl: they inflate nothing and install neither
	 * listener, yet every segment method here casts the wrapped view to SegmentedGroup.
	 */
	public UISegmentedControlBase(Context context) {
		super(context);
	}

	public UISegmentedControlBase(int currentNumberOfActiveUIObjects) {
		super(currentNumberOfActiveUIObjects);
	}


	public UISegmentedControlBase(ViewGroup wrappedView2) {
		super(wrappedView2);
	}

	public UISegmentedControlBase(View findViewById) {
		super(findViewById);
	}

	public UISegmentedControlBase(UIView button) {
		super(button);
	}

	/**
	 * Returns the stored flag; the view's layout params are not read back.
	 */
	public boolean apportionsSegmentWidthsByContent() {
		return this.apportionsSegmentWidthsByContent;
	}

	public boolean getApportionsSegmentWidthsByContent() {
		return apportionsSegmentWidthsByContent();
	}

	/**
	 * Only true changes layout, switching the view to WRAP_CONTENT in both directions. Setting
	 * false stores the flag but keeps earlier params. Any failure is printed and the stored flag
	 * stays.
	 */
	public void setApportionsSegmentWidthsByContent(
			boolean apportionsSegmentWidthsByContent) {
		this.apportionsSegmentWidthsByContent = apportionsSegmentWidthsByContent;
		try {
			if (apportionsSegmentWidthsByContent) {
				// While the group has no layout params, as after inflation with no parent, this is
				// null and the resulting exception ends in the catch below.
				ViewGroup.LayoutParams params = ((SegmentedGroup) this
						.getWrappedView()).getLayoutParams();
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				((SegmentedGroup) this.getWrappedView()).setLayoutParams(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean momentary() {
		return this.momentary;
	}

	/**
	 * Only stores the flag; selection behaves the same either way.
	 */
	public void setMomentary(boolean momentary) {
		this.momentary = momentary;
	}

	public boolean isMomentary() {
		return momentary();
	}

	public boolean getMomentary() {
		return momentary();
	}

	/**
	 * Delegates so that the cache is refreshed from the view on each call.
	 */
	public int numberOfSegments() {
		return getNumberOfSegments();
	}

	/**
	 * Refreshes the cached count from the view's child count. It is -1 if the wrapped view is not
	 * a SegmentedGroup. With no wrapped view, the last cached value is returned, starting at 0.
	 */
	public int getNumberOfSegments() {
		if (this.getWrappedView() != null) {
			try {
				this.numberOfSegments = ((SegmentedGroup) this.getWrappedView())
						.getChildCount();
			} catch (Exception e) {
				e.printStackTrace();
				this.numberOfSegments = -1;
			}
		}
		return this.numberOfSegments;
	}

	public UISegmentedControl.UISegmentedControlStyle segmentedControlStyle() {
		return (this.segmentedControlStyle);
	}

	public UISegmentedControl.UISegmentedControlStyle getSegmentedControlStyle() {
		return this.segmentedControlStyle();
	}

	public void setSegmentedControlStyle(UISegmentedControl.UISegmentedControlStyle value) {
		this.segmentedControlStyle = value;
	}

	/**
	 * Recomputed from the checked RadioButton on every call. With nothing checked, the id is -1,
	 * the lookup finds no view, and the result is -1.
	 */
	public int selectedSegmentIndex() {
		
		int radioButtonID = ((SegmentedGroup)this.getWrappedView()).getCheckedRadioButtonId();
		// findViewById also searches below the segments; indexOfChild returns -1 for any view that
		// is not a direct child of the group, including null.
		View radioButton = ((SegmentedGroup)this.getWrappedView()).findViewById(radioButtonID);
		// For example, with three segments and the second one checked, indexOfChild gives 1.
		this.selectedSegmentIndex =  ((SegmentedGroup)this.getWrappedView()).indexOfChild(radioButton);

		return selectedSegmentIndex;
	}

	public int getSelectedSegmentIndex() {
		return selectedSegmentIndex();
	}

	/**
	 * Checks the segment at the index; an index out of range (-1 for none) clears the check.
	 */
	public void setSelectedSegmentIndex(int value) {
		touchEvent = null; // a change made in code has no touch's event
		this.selectedSegmentIndex = value;
		SegmentedGroup group = (SegmentedGroup) this.getWrappedView();
		// check() runs the checked-change listener, so a change made here still sends
		// ValueChanged, with a null event; checking the index that is already checked sends
		// nothing.
		if (value >= 0 && value < group.getChildCount())
			group.check(group.getChildAt(value).getId());
		else
			group.clearCheck();
	}

	/**
	 * Returns the stored field, not the color the view currently shows.
	 */
	@Override
	public UIColor tintColor() {
		return this.tintColor;
	}

	@Override
	public UIColor getTintColor() {
		return this.tintColor();
	}

	/**
	 * The field is updated even when applying the color to the view fails, including for a null
	 * value.
	 */
	@Override
	public void setTintColor(UIColor value) {
		try {
			((SegmentedGroup) this.getWrappedView()).setTintColor(value
				.getWrappedColor());
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.tintColor = value;
	}

	/**
	 * Returns null if the view's background cannot be read or converted.
	 */
	public UIImage backgroundImageForStateBarMetrics(UIControl.UIControlState state,
			UIBarPositioning.UIBarMetrics barMetrics) {
		UIImage backgroundImage =  null;
		try {
			// state and barMetrics are ignored: every call renders the group's current background.
			backgroundImage= new UIImage(UISegmentedControlBase.drawableToBitmap(((SegmentedGroup) this.getWrappedView()).getBackground()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return backgroundImage;
	}

	/**
	 * Returns a new default offset on every call; the matching setter keeps nothing.
	 */
	public UIOffset contentPositionAdjustmentForSegmentTypeBarMetrics(
			UISegmentedControl.UISegmentedControlSegment segment, UIBarPositioning.UIBarMetrics barMetrics) {
		return new UIOffset();
	}

	public CGSize contentOffsetForSegmentAtIndex(int segment) {
		return new CGSize();
	}

	public UIImage dividerImageForLeftSegmentStateRightSegmentStateBarMetrics(
			UIControl.UIControlState leftState, UIControl.UIControlState rightState,
			UIBarPositioning.UIBarMetrics barMetrics) {
		return new UIImage();

	}

	/**
	 * Renders the segment's background drawable; for a segment made from an image, this gives back
	 * the bitmap it was made from, not a copy. An out-of-range index, such as 3 with three
	 * segments, gives null.
	 */
	public UIImage imageForSegmentAtIndex(int segment) {
		UIImage segmentImage = null;
		try {
			int numSegments = ((SegmentedGroup) this.getWrappedView())
					.getChildCount();
			if (0 <= segment && segment < numSegments) {
				View v = ((SegmentedGroup) this.getWrappedView()).getChildAt(segment);
				segmentImage = new UIImage(UISegmentedControlBase.drawableToBitmap((v.getBackground())));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return segmentImage;
	}

	
	
	// Renders any drawable into a bitmap of at least 1x1 pixels
	private static Bitmap drawableToBitmap (Drawable drawable) {
	    // Returns the drawable's own bitmap rather than a copy.
	    if (drawable instanceof BitmapDrawable) {
	        return ((BitmapDrawable)drawable).getBitmap();
	    }

	    // Uses the bounds if set, otherwise the intrinsic size. For example, empty bounds with
	    // intrinsic 48 x -1 gives a 48 x 1 bitmap.
	    int width = !drawable.getBounds().isEmpty() ? drawable.getBounds().width()  : drawable.getIntrinsicWidth();
	    int height= !drawable.getBounds().isEmpty() ? drawable.getBounds().height() : drawable.getIntrinsicHeight();
	    // Zero or negative sizes are raised to 1, because createBitmap rejects them; ARGB_8888
	    // keeps transparency.
	    Bitmap bitmap = Bitmap.createBitmap(width<=0? 1:width, height<=0? 1:height, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    // Overwrites the drawable's bounds as a side effect.
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);

	    return bitmap;
	}
	
	
	/**
	 * IMAGES / TITLES
	 */
	public UISegmentedControl initWithItems(NSArray<?> items) {
		try {
			// The first item alone decides whether all items are titles or images. A later item of
			// the other type throws, and segments added before it stay. Null or empty input adds
			// nothing.
			if (items != null && items.count() > 0) {
				// If the first item is of neither type, nothing is added and this is still
				// returned.
				if (items.objectAtIndex(0) instanceof NSString) {
					Iterator<NSString> iterator = ((NSArray<NSString>) items).iterator();
					while (iterator.hasNext()) {
						String title = (iterator.next()).getWrappedString();
						this.addButton(title);
					}
				} else if (items.objectAtIndex(0) instanceof UIImage) {
					Iterator<UIImage> iterator = ((NSArray<UIImage>) items).iterator();
					while (iterator.hasNext()) {
						UIImage image = iterator.next();
						// The bitmap is wrapped with the app's resources, so its density follows
						// the display.
						this.addButton(new BitmapDrawable(GenericMainContext.sharedContext.getResources(), image.getWrappedImage()));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Failure returns null instead of this.
			return null;
		}
		// The cast requires this object to be a UISegmentedControl at runtime; because it sits
		// outside the try, a failed cast throws rather than returning null.
		return (UISegmentedControl) this;
	}
	/**
	 * Every add re-applies the segment_tint resource to the whole group, replacing any color from
	 * an earlier setTintColor, so a tint must be set after the segments are added for it to
	 * remain.
	 */
	private void addButton(String title) {
		RadioButton radioButton = (RadioButton) GenericMainContext.sharedContext
				.getLayoutInflater().inflate(R.layout.segment_button, null);
		radioButton.setText(title);
		((SegmentedGroup) this.getWrappedView()).addView(radioButton);
		((SegmentedGroup)this.getWrappedView()).setTintColor(GenericMainContext.sharedContext.getResources().getColor(R.color.segment_tint));
	}
	/**
	 * Works like the title version, but the image is shown as the segment's background and the
	 * text stays as the layout gives it.
	 */
	private void addButton(Drawable s) {
		RadioButton radioButton = (RadioButton) GenericMainContext.sharedContext
				.getLayoutInflater().inflate(R.layout.segment_button, null);
		radioButton.setBackgroundDrawable(s);
		((SegmentedGroup) this.getWrappedView()).addView(radioButton);
		((SegmentedGroup)this.getWrappedView()).setTintColor(GenericMainContext.sharedContext.getResources().getColor(R.color.segment_tint));
	}

	/**
	 * For example, with three segments, inserting at 1 makes the new segment index 1 and moves the
	 * old segments 1 and 2 to 2 and 3. The animated flag is ignored.
	 */
	public void insertSegmentWithImageAtIndexAnimated(UIImage image,
			int segment, boolean animated) {
		// An index at or past the current count appends at the end instead.
		if (this.numberOfSegments() > segment) {
			RadioButton radioButton = (RadioButton) GenericMainContext.sharedContext
					.getLayoutInflater().inflate(R.layout.segment_button, null);
			radioButton.setBackgroundDrawable(new BitmapDrawable(GenericMainContext.sharedContext.getResources(), image.getWrappedImage()));
			((SegmentedGroup) this.getWrappedView()).addView(radioButton,
					segment);
			((SegmentedGroup)this.getWrappedView()).setTintColor(GenericMainContext.sharedContext.getResources().getColor(R.color.segment_tint));
		} else {
			this.addButton(new BitmapDrawable(GenericMainContext.sharedContext.getResources(), image.getWrappedImage()));
		}
	}

	/**
	 * Mirrors the image version, with the title as text; a null title throws before the new
	 * segment is added.
	 */
	public void insertSegmentWithTitleAtIndexAnimated(NSString title,
			int segment, boolean animated) {
		// An index at or past the current count appends at the end instead.
		if (this.numberOfSegments() > segment) {
			RadioButton radioButton = (RadioButton) GenericMainContext.sharedContext
					.getLayoutInflater().inflate(R.layout.segment_button, null);
			radioButton.setText(title.getWrappedString());
			((SegmentedGroup) this.getWrappedView()).addView(radioButton,
					segment);
			((SegmentedGroup)this.getWrappedView()).setTintColor(GenericMainContext.sharedContext.getResources().getColor(R.color.segment_tint));
		} else {
			this.addButton(title.getWrappedString());
		}
	}

	/**
	 * Always true, for any index; setEnabledForSegmentAtIndex stores nothing.
	 */
	public boolean isEnabledForSegmentAtIndex(int segment) {
		return true;
	}

	/**
	 * The cached count and index catch up on their next reads.
	 */
	public void removeAllSegments() {
		((SegmentedGroup) this.getWrappedView()).removeAllViews();
	}

	public void removeSegmentAtIndexAnimated(int segment, boolean animated) {
		// Out-of-range indexes are ignored.
		if (this.numberOfSegments() > segment && segment >= 0) {
			((SegmentedGroup) this.getWrappedView()).removeViewAt(segment);
		}
	}

	/**
	 * The image is discarded; backgroundImageForStateBarMetrics renders the view's own background
	 * instead.
	 */
	public void setBackgroundImageForStateBarMetrics(UIImage image,
			UIControl.UIControlState state, UIBarPositioning.UIBarMetrics barMetrics) {
	}

	public void setContentOffsetForSegmentAtIndex(CGSize offset, int segment) {
	}

	public void setContentPositionAdjustmentForSegmentTypeBarMetrics(
			UIOffset adjustment, UISegmentedControl.UISegmentedControlSegment segment,
			UIBarPositioning.UIBarMetrics barMetrics) {
	}

	public void setDividerImageForLeftSegmentStateRightSegmentStateBarMetrics(
			UIImage dividerImage, UIControl.UIControlState leftSegmentState,
			UIControl.UIControlState rightSegmentState, UIBarPositioning.UIBarMetrics barMetrics) {
	}

	public void setEnabledForSegmentAtIndex(boolean enabled, int segment) {
	}

	public void setImageForSegmentAtIndex(UIImage image, int segment) {
	}

	public void setTitleForSegmentAtIndex(NSString title, int segment) {
		int numSegments = this.numberOfSegments();
		// Out-of-range indexes are ignored. A null title throws here uncaught.
		if (0 <= segment && segment < numSegments) {
			((RadioButton) ((SegmentedGroup) this.getWrappedView())
					.getChildAt(segment)).setText(title.getWrappedString());
		}

	}

	public void setTitleTextAttributesForState(NSDictionary attributes,
			UIControl.UIControlState state) {
	}

	public void setWidthForSegmentAtIndex(float width, int segment) {
	}

	/**
	 * Returns null for an out-of-range index or if the child cannot be read as a RadioButton.
	 */
	public NSString titleForSegmentAtIndex(int segment) {
		NSString title =null;
		int numSegments = this.numberOfSegments();
		// For example, segment 2 of three returns that button's text, and segment 3 returns null
		// without touching the view.
		if (0 <= segment && segment < numSegments) {
			try {
				RadioButton radioButton = ((RadioButton) ((SegmentedGroup) this
						.getWrappedView()).getChildAt(segment));
				title = new NSString((radioButton.getText().toString()));
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return title;
	}

	/**
	 * Returns a new empty dictionary on every call; the attributes setter keeps nothing.
	 */
	public NSDictionary titleTextAttributesForState(UIControl.UIControlState state) {
		return new NSDictionary();
	}

	public void widthForSegmentAtIndex(int segment) {
	}

}
