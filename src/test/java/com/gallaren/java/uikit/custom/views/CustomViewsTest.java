/*
 * Checks, under Robolectric, that the custom_views and segmented_group layouts inflate into the
 * project's own view classes. A built and set-up Activity supplies a themed context, each layout
 * is inflated with no parent, and the views found by id, or the root itself, must be of the
 * expected type.
 */
package com.gallaren.java.uikit.custom.views;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.gallaren.java.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void customViewsInflateFromALayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.custom_views, null);
        assertTrue(root.findViewById(R.id.custom_switch) instanceof CustomSwitch);
        assertTrue(root.findViewById(R.id.super_view) instanceof SuperView);
        assertTrue(root.findViewById(R.id.mac_list_view) instanceof MACListView);
        assertTrue(LayoutInflater.from(activity).inflate(R.layout.segmented_group, null) instanceof SegmentedGroup);
    }
}
