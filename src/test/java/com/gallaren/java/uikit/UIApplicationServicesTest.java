package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.foundations.SEL;
import com.gallaren.mapping.utils.GenericMainContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIApplicationServicesTest {
    private Activity activity;
    private final UIApplication app = new UIApplication();
    private final List<Object> calls = new ArrayList<Object>();

    @Before
    public void launch() {
        GenericMainContext.sharedContext = activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean flag(int flag) {
        return (activity.getWindow().getAttributes().flags & flag) != 0;
    }

    public void tapped(Object sender, UIEvent event) {
        calls.add(sender);
    }

    @Test
    public void openURLStartsAViewIntent() {
        Uri uri = Uri.parse("https://example.org/page");
        NSURL url = new NSURL(uri.toString());
        assertFalse(app.canOpenURL(url));
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = viewer.activityInfo.name = "org.example.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), viewer);
        assertTrue(app.canOpenURL(url) && app.openURL(url));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getData());
    }

    @Test
    public void idleTimerStatusBarAndIgnoringSetTheWindowFlags() {
        app.setIdleTimerDisabled(true);
        assertTrue(flag(LayoutParams.FLAG_KEEP_SCREEN_ON));
        app.setIdleTimerDisabled(false);
        assertFalse(flag(LayoutParams.FLAG_KEEP_SCREEN_ON));
        app.setStatusBarHiddenWithAnimation(true, UIApplication.UIStatusBarAnimation.UIStatusBarAnimationNone);
        assertTrue(flag(LayoutParams.FLAG_FULLSCREEN));
        View decor = activity.getWindow().getDecorView();
        app.setStatusBarStyle(UIApplication.UIStatusBarStyle.UIStatusBarStyleDefault);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        app.setStatusBarStyle(UIApplication.UIStatusBarStyle.UIStatusBarStyleLightContent);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // ignoring nests, and sendEvent drops touches meanwhile
        View content = activity.findViewById(android.R.id.content);
        content.setOnTouchListener((v, e) -> calls.add(e.getActionMasked()));
        int[] at = new int[2];
        content.getLocationOnScreen(at);
        UIEvent down = new UIEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        app.beginIgnoringInteractionEvents();
        app.beginIgnoringInteractionEvents();
        app.endIgnoringInteractionEvents();
        app.sendEvent(down);
        assertTrue(flag(LayoutParams.FLAG_NOT_TOUCHABLE) && calls.isEmpty());
        app.endIgnoringInteractionEvents();
        assertFalse(flag(LayoutParams.FLAG_NOT_TOUCHABLE));
        app.sendEvent(down);
        assertEquals(List.of(MotionEvent.ACTION_DOWN), calls);
    }

    @Test
    public void sendActionCallsTheSelectorOnTheTarget() {
        assertTrue(app.sendActionToFromForEvent(new SEL("tapped"), this, "button", null));
        assertFalse(app.sendActionToFromForEvent(new SEL("tapped"), null, "other", null));
        assertEquals(List.of("button"), calls);
    }

    @Test
    public void localNotificationsAreScheduledShownAndCancelled() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        UILocalNotification first = new UILocalNotification(), second = new UILocalNotification();
        app.scheduleLocalNotification(first);
        app.scheduleLocalNotification(second);
        app.cancelLocalNotification(first);
        assertEquals(1, app.scheduledLocalNotifications().count());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, app.scheduledLocalNotifications().count());
        assertEquals(1, shadowOf(manager).size());
        app.presentLocalNotificationNow(first);
        assertEquals(2, app.applicationIconBadgeNumber());
        app.cancelLocalNotification(second);
        assertEquals(1, shadowOf(manager).size());
        app.cancelAllLocalNotifications();
        assertEquals(0, app.applicationIconBadgeNumber());
    }

    @Test
    public void backgroundTasksRunTheirHandlerWhenTheirTimeRunsOut() {
        assertEquals(Double.MAX_VALUE, app.backgroundTimeRemaining(0), 0);
        int ended = app.beginBackgroundTaskWithExpirationHandler(() -> calls.add("ended"));
        app.beginBackgroundTaskWithExpirationHandler(() -> calls.add("expired"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals(80, app.backgroundTimeRemaining(0), 0.01);
        app.endBackgroundTask(ended);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81));
        assertEquals(List.of("expired"), calls);
    }
}
