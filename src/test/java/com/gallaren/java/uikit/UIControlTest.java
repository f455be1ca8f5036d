/*
 * Tests target-action dispatch for UIControl and its subclasses (button, segmented control, slider
 * and bar button item) by sending MotionEvents into their Android views. Touches go either
 * straight to a view measured by layout, or through the window of the example app started by app,
 * where inApp adds the control and lets the main looper finish its work. The action methods append
 * to calls, so each test compares the exact order of actions, and whether each came with a touch
 * event or none. The button, slider and appearance tests also read back per-state values, value
 * ranges, track tints and proxy settings.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.gallaren.java.uikit.UIControl.UIControlEvents.*;
import static com.gallaren.java.uikit.UIControl.UIControlState.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallaren.example.MainActivity;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSAttributedString;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.UIControl.UIControlEvents;
import com.gallaren.java.uikit.protocols.UIAppearanceContainer;
import com.gallaren.java.uikit.protocols.UIBarPositioning.UIBarMetrics;
import com.gallaren.java.uikit.custom.views.CustomButton;
import com.gallaren.java.uikit.custom.views.SegmentedGroup;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class UIControlTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<String>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test gets a fresh activity as the main context before it builds any view.
        GenericMainContext.setContext(activity);
    }

    // action methods in the three UIKit forms
    void down() { calls.add("down"); }
    /**
     * Records "up", the same as down but in the form that takes the sender.
     */
    void up(Object sender) { calls.add("up"); }
    void changed(Object sender, UIEvent event) { calls.add("changed"); }
    /**
     * Logs the event type and touch count, or "no event" when the control passes a null event, as
     * it does for changes that do not come from a touch.
     */
    void tapped(Object sender, UIEvent event) { calls.add(event == null ? "no event" : "tapped " + event.type() + " " + event.allTouches().getWrappedSet().size()); }

    /** Starts the example app and gives its root controller's view. */
    static UIView app() {
        // Building and setting up the example activity gives the application a key window, whose
        // root controller's view becomes the parent.
        Robolectric.buildActivity(MainActivity.class).setup();
        return UIApplication.sharedApplication().keyWindow().rootViewController().view();
    }

    /** Starts the example app and puts the view into its root controller's view at 0,0. */
    static View inApp(UIView view) {
        return inApp(app(), view);
    }

    static View inApp(UIView root, UIView view) {
        root.addSubview(view);
        // Idling the main looper runs the queued layout and posted work, so the view has a size
        // and a place in the window before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        return view.getWrappedView();
    }

    /** Touches the window at x, y of the view. */
    static void touchWindow(View view, int action, float x, float y) {
        // x and y are offsets within the view; adding its window location and dispatching from the
        // root view sends the touch through normal hit-testing.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
    }

    private void on(UIControl control, String action, UIControlEvents events) {
        // The target is the test itself, so the SEL names one of the action methods above.
        control.addTargetActionForControlEvents(this, new SEL(action), events);
    }

    private static View layout(View view) {
        // An exact 300 by 60 layout gives the view a size, so x 10 lands inside it and x 500 lands
        // outside.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 60);
        return view;
    }

    private static void touch(View view, int action, float x) {
        // y 30 is the vertical middle of the 60-point layout; the event goes straight to the view
        // and skips the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30, 0));
    }

    @Test
    public void touchesSendTheirControlEventsToTheTargets() {
        UIControl control = new UIControl();
        on(control, "down", UIControlEventTouchDown);
        on(control, "up", UIControlEventTouchUpInside);
        View view = layout(control.getWrappedView());
        touch(view, MotionEvent.ACTION_DOWN, 10);
        // The state is highlighted while the finger is down and returns to 0 when it lifts.
        assertEquals(UIControlStateHighlighted.getValue(), control.state());
        touch(view, MotionEvent.ACTION_UP, 10);
        assertEquals(0, control.state());

        // a release outside is no TouchUpInside; a removed pair and a disabled control send nothing
        touch(view, MotionEvent.ACTION_DOWN, 10);
        // Lifting at x 500, beyond the 300-point width, sends no TouchUpInside.
        touch(view, MotionEvent.ACTION_UP, 500);
        control.removeTargetActionForControlEvents(this, new SEL("down"), UIControlEventTouchDown.getValue());
        control.setEnabled(false);
        touch(view, MotionEvent.ACTION_DOWN, 10);
        touch(view, MotionEvent.ACTION_UP, 10);
        // The first touch gives down and up, the release outside gives only down, and the disabled
        // control gives nothing.
        assertEquals(Arrays.asList("down", "up", "down"), calls);
        // With the TouchDown pair removed, only TouchUpInside is still registered.
        assertEquals(UIControlEventTouchUpInside.getValue(), control.allControlEvents());
    }

    @Test
    public void aTouchInTheAppHandsItsEventAndTouchOn() {
        final List<UITouch> touches = new ArrayList<UITouch>();
        UIControl control = new UIControl(new CGRect(0, 0, 200, 50)) {
            // Records each touch that starts tracking; returning true keeps tracking going.
            public boolean beginTrackingWithTouchWithEvent(UITouch touch, UIEvent event) {
                touches.add(touch);
                return true;
            }
        };
        on(control, "tapped", UIControlEventTouchDown);
        View view = inApp(control);
        touchWindow(view, MotionEvent.ACTION_DOWN, 20, 10);
        assertEquals(Arrays.asList("tapped UIEventTypeTouches 1"), calls);
        // The touch's location is given in the control's own coordinates, so it matches the offset
        // of 20 passed to touchWindow.
        assertEquals(20, touches.get(0).locationInView(control).x, 0);
    }

    @Test
    public void buttonShowsItsStateAndSendsTouchUpInside() {
        // the Context constructor shows its button; a system button is a custom one
        assertTrue(new UIButton(activity).getWrappedView() instanceof CustomButton);
        UIButton system = UIButton.buttonWithType(UIButton.UIButtonType.UIButtonTypeSystem);
        // For a system button, the wrapped button and the wrapped view are the same object.
        assertSame(system.getWrappedButton(), system.getWrappedView());

        UIButton button = UIButton.buttonWithType(UIButton.UIButtonType.UIButtonTypeRoundedRect);
        button.setTitleForState(new NSString("Tap"), UIControlStateNormal);
        button.setTitleForState(new NSString("Down"), UIControlStateHighlighted);
        button.setTitleColorForState(new UIColor(Color.RED), UIControlStateNormal);
        button.setTitleColorForState(new UIColor(Color.BLUE), UIControlStateHighlighted);
        UIImage image = new UIImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        button.setImageForState(image, UIControlStateNormal);
        button.setBackgroundImageForState(image, UIControlStateHighlighted);
        NSAttributedString attributed = new NSAttributedString();
        // This setter takes the state's int value, while others take the enum; both forms are used
        // throughout.
        button.setAttributedTitleForState(attributed, UIControlStateHighlighted.getValue());
        button.setTitleShadowColorForState(new UIColor(Color.GRAY), UIControlStateNormal);
        on(button, "up", UIControlEventTouchUpInside);
        // The button has to sit in a window for touchWindow to reach it.
        CustomButton view = (CustomButton) inApp(button);
        assertEquals("Down", button.titleForState(UIControlStateHighlighted.getValue()).getWrappedString());
        assertSame(image, button.imageForState(UIControlStateNormal));
        assertSame(image, button.backgroundImageForState(UIControlStateHighlighted.getValue()));
        assertEquals(Color.BLUE, button.titleColorForState(UIControlStateHighlighted.getValue()).getWrappedColor());
        assertEquals(Color.GRAY, button.titleShadowColorForState(UIControlStateNormal.getValue()).getWrappedColor());

        // the current values are the highlighted state's, else the normal state's
        touchWindow(view, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals("Down", view.getTextView().getText().toString());
        assertEquals(Color.BLUE, view.getTextView().getCurrentTextColor());
        assertEquals("Down", button.currentTitle().getWrappedString());
        assertEquals(Color.BLUE, button.currentTitleColor().getWrappedColor());
        // The image was set only for the normal state, and the background image only for the
        // highlighted state; both show while the button is held down.
        assertSame(image, button.currentImage());
        assertSame(image, button.currentBackgroundImage());
        assertSame(attributed, button.currentAttributedTitle());
        assertEquals(Color.GRAY, button.currentTitleShadowColor().getWrappedColor());
        touchWindow(view, MotionEvent.ACTION_UP, 10, 10);
        assertEquals("Tap", view.getTextView().getText().toString());
        assertEquals(Color.RED, view.getTextView().getCurrentTextColor());
        assertEquals("Tap", button.currentTitle().getWrappedString());
        // After release the state is normal, which has no background image, so none is current.
        assertNull(button.currentBackgroundImage());
        assertEquals(Arrays.asList("up"), calls);
    }

    @Test
    public void aButtonMadeWithAFrameTakesTouchesAndClicksAndShowsItsLatestBackground() {
        UIButton button = new UIButton(new CGRect(0, 0, 200, 50));
        button.setTitleForState(new NSString("Tap"), UIControlStateNormal);
        // Both images are set for the normal state, so the second replaces the first.
        Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), second = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        button.setBackgroundImageForState(new UIImage(first), UIControlStateNormal);
        button.setBackgroundImageForState(new UIImage(second), UIControlStateNormal);
        on(button, "up", UIControlEventTouchUpInside);
        CustomButton view = (CustomButton) inApp(button);
        touchWindow(view, MotionEvent.ACTION_DOWN, 10, 10);
        touchWindow(view, MotionEvent.ACTION_UP, 10, 10);
        assertEquals("Tap", view.getTextView().getText().toString());
        view.performClick();
        // The touch pair and the later click together log a single "up".
        assertEquals(Arrays.asList("up"), calls);
        // The background's current drawable holds the image set last.
        assertSame(second, ((BitmapDrawable) view.getBackground().getCurrent()).getBitmap());
    }

    @Test
    public void segmentedControlSendsValueChangedOnSelection() {
        UISegmentedControl control = new UISegmentedControl();
        control.initWithItems(new NSArray<NSString>(Arrays.asList(new NSString("A"), new NSString("B"), new NSString("C"))));
        on(control, "changed", UIControlEventValueChanged);
        SegmentedGroup group = (SegmentedGroup) control.getWrappedView();
        // Clicking the second radio child selects index 1; setting index 2 in code checks the
        // third child, and each change sends ValueChanged.
        group.getChildAt(1).performClick();
        assertEquals(1, control.selectedSegmentIndex());
        control.setSelectedSegmentIndex(2);
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
        assertEquals(Arrays.asList("changed", "changed"), calls);
    }

    @Test
    public void aValueChangedByATouchHandsOnItsEvent() {
        UIView root = app();
        UISlider slider = new UISlider();
        // Placed at y 100, the segments stay clear of the slider at 0,0.
        UISegmentedControl segments = new UISegmentedControl(new CGRect(0, 100, 200, 40));
        segments.initWithItems(new NSArray<NSString>(Arrays.asList(new NSString("A"), new NSString("B"))));
        on(slider, "tapped", UIControlEventValueChanged);
        on(segments, "tapped", UIControlEventValueChanged);
        inApp(root, slider);
        View bar = slider.getWrappedSeekBar(), segment = ((SegmentedGroup) inApp(root, segments)).getChildAt(1);
        // A touch down at the middle of the track moves the thumb, and the change arrives with its
        // touch event.
        touchWindow(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 10);
        touchWindow(segment, MotionEvent.ACTION_DOWN, 5, 5);
        touchWindow(segment, MotionEvent.ACTION_UP, 5, 5);
        // Idling runs work the segment's tap left queued before the code change below.
        shadowOf(Looper.getMainLooper()).idle();
        segments.setSelectedSegmentIndex(0); // a change in code has no event
        assertEquals(Arrays.asList("tapped UIEventTypeTouches 1", "tapped UIEventTypeTouches 1", "no event"), calls);
    }

    @Test
    public void aDisabledSliderTakesNoTouches() {
        UISlider slider = new UISlider();
        on(slider, "changed", UIControlEventValueChanged);
        inApp(slider);
        // The slider is disabled after it is added, so the touch at 97 percent of the width, which
        // would otherwise move the thumb, changes nothing.
        slider.setEnabled(false);
        View bar = slider.getWrappedSeekBar();
        touchWindow(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.97f, 10);
        touchWindow(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.97f, 10);
        assertEquals(0, slider.value(), 0);
        assertEquals(0, calls.size());
    }

    @Test
    public void aValueChangedInCodeOrByAKeyAfterATouchHasNoEvent() {
        UIView root = app();
        UISlider slider = new UISlider();
        UISegmentedControl segments = new UISegmentedControl(new CGRect(0, 100, 200, 40));
        segments.initWithItems(new NSArray<NSString>(Arrays.asList(new NSString("A"), new NSString("B"))));
        // Index 1 is selected before the targets are added, so this change is not logged.
        segments.setSelectedSegmentIndex(1);
        on(slider, "tapped", UIControlEventValueChanged);
        on(segments, "tapped", UIControlEventValueChanged);
        inApp(root, slider);
        View bar = slider.getWrappedSeekBar(), segment = ((SegmentedGroup) inApp(root, segments)).getChildAt(1);
        touchWindow(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 10);
        touchWindow(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 10);
        // A key press moves the value without a touch, so it arrives as "no event".
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        touchWindow(segment, MotionEvent.ACTION_DOWN, 5, 5); // the segment already selected
        touchWindow(segment, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        segments.setSelectedSegmentIndex(0);
        assertEquals(Arrays.asList("tapped UIEventTypeTouches 1", "no event", "no event"), calls);
    }

    @Test
    public void sliderDragGivesValuesBetweenMinimumAndMaximum() {
        UISlider slider = new UISlider();
        slider.setMinimumValue(10);
        // The default maximum is not set here; only the new minimum of 10 is applied.
        assertEquals(10, slider.value(), 0); // a raised minimum clamps the value
        slider.setMaximumValue(20);
        slider.setValue(12.5f);
        SeekBar bar = slider.getWrappedSeekBar();
        // With the range 10 to 20, 12.5 is a quarter of the way, so the seek bar shows 25 out of
        // 100.
        assertEquals(25, bar.getProgress());
        on(slider, "down", UIControlEventTouchDown);
        on(slider, "changed", UIControlEventValueChanged);
        layout(slider.getWrappedView());
        // The middle of the bar maps to about 15, halfway between 10 and 20, within 0.2.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
        assertEquals(15, slider.value(), 0.2);
        // Only the first two entries are compared, so any later ValueChanged does not affect the
        // check.
        assertEquals(Arrays.asList("down", "changed"), calls.subList(0, 2));

        // a new bound clamps the value; the thumb and the value images can be read
        slider.setMaximumValue(14);
        assertEquals(14, slider.value(), 0);
        // The value clamped to the new maximum of 14 sits at the end of the range, so progress is
        // 100.
        assertEquals(100, bar.getProgress());
        // The thumb image and the minimum track image are present even though neither was set.
        assertNotNull(slider.thumbImageForState(0).getWrappedImage());
        slider.setMaximumValueImage(new UIImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // Both image rects take the full bounds width given (7, then 5), not the 4-point width of
        // the images.
        assertEquals(7, slider.maximumValueImageRectForBounds(new CGRect(0, 0, 7, 7)).size.width, 0);
        slider.setMinimumValueImage(new UIImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals(5, slider.minimumValueImageRectForBounds(new CGRect(0, 0, 5, 5)).size.width, 0);
        assertNotNull(slider.minimumTrackImageForState(0).getWrappedImage());
        Bitmap track = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        slider.setMinimumTrackImageForState(new UIImage(track), 0);
        // After the minimum track image is set, the current one is that same bitmap.
        assertSame(track, slider.currentMinimumTrackImage().getWrappedImage());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sliderTrackShowsTheValue() {
        UISlider slider = new UISlider();
        // A value of 0.25 fills a quarter of the track with the minimum track colour.
        slider.setValue(0.25f);
        SeekBar bar = slider.getWrappedSeekBar();
        slider.setMaximumTrackTintColor(new UIColor(Color.BLUE));
        inApp(slider);
        Bitmap screen = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(screen));
        android.graphics.Rect track = bar.getProgressDrawable().getBounds();
        // Track coordinates exclude the padding, so the padding is added to reach the bitmap's
        // pixels; y is the track's centre line.
        int y = bar.getPaddingTop() + track.centerY(), x = bar.getPaddingLeft() + track.left;
        // 80 percent along is beyond the value, in the maximum track, which is blue.
        assertEquals(Color.BLUE, screen.getPixel(x + track.width() * 8 / 10, y));
        slider.setMinimumTrackTintColor(new UIColor(Color.RED));
        bar.draw(new Canvas(screen));
        // 10 percent along is below the value, so it shows the red minimum tint, while the maximum
        // part stays blue.
        assertEquals(Color.RED, screen.getPixel(x + track.width() / 10, y));
        assertEquals(Color.BLUE, screen.getPixel(x + track.width() * 8 / 10, y));
    }

    @Test
    public void barButtonItemSendsItsActionAndTakesTheAppearanceLeftUnset() {
        UIBarButtonItem item = new UIBarButtonItem();
        // The title becomes the view's text, and "up" is called with the sender when the item is
        // clicked.
        item.initWithTitleStyleTargetAction(new NSString("Save"), UIBarButtonItem.UIBarButtonItemStyle.UIBarButtonItemStyleDone, this, new SEL("up"));
        TextView view = (TextView) item.getWrappedView();
        assertEquals("Save", view.getText().toString());
        view.performClick();
        item.setEnabled(false);
        // Once the item is disabled, its click sends nothing, so only one "up" is logged.
        view.performClick();
        assertEquals(Arrays.asList("up"), calls);

        UIImage image = new UIImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        ((UIBarButtonItem) UIBarItem.appearance()).setBackgroundImageForStateBarMetrics(image, 1, UIBarMetrics.UIBarMetricsDefault);
        assertSame(image, item.backgroundImageForStateBarMetrics(1, UIBarMetrics.UIBarMetricsDefault));
        assertNull(item.backgroundImageForStateBarMetrics(0, UIBarMetrics.UIBarMetricsDefault));
        // a container's proxy keeps what is set on it
        UIAppearanceContainer bar = new UIAppearanceContainer() {};
        ((UIBarButtonItem) UIBarItem.appearanceWhenContainedIn(bar)).setBackgroundImageForStateBarMetrics(image, 2, UIBarMetrics.UIBarMetricsDefault);
        assertSame(image, ((UIBarButtonItem) UIBarItem.appearanceWhenContainedIn(bar)).backgroundImageForStateBarMetrics(2, UIBarMetrics.UIBarMetricsDefault));
    }
}
