/*
 * Checks three ways to load a UIImage: from PNG bytes in NSData, from a file path, and from a
 * resource name. A missing resource gives null. A 3 by 2 blue bitmap is encoded once as PNG and
 * reused for both the data case and the file case. The shared context is set first so that
 * resource lookups have an activity to use.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class UIImageTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesComeFromDataAFileOrAResourceAndAreNilWhenNotFound() throws Exception {
        GenericMainContext.setContext(Robolectric.buildActivity(Activity.class).setup().get());
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is lossless, so the decoded pixel (2, 1) is exactly blue again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        NSData data = new NSData();
        data.setWrappedData(png.toByteArray());
        UIImage fromData = UIImage.imageWithData(data);
        assertEquals(3, fromData.getWrappedImage().getWidth());
        assertEquals(Color.BLUE, fromData.getWrappedImage().getPixel(2, 1));

        // The same PNG bytes are written to a temporary file, which is deleted once it has been
        // read.
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.writeTo(out);
        }
        assertEquals(2, UIImage.imageWithContentsOfFile(new NSString(file.getPath())).getWrappedImage().getHeight());
        file.delete();

        // an iOS name with capitals and an extension finds the lower-case drawable
        assertEquals(24, UIImage.imageNamed(new NSString("Button_Info_Dark.png")).getWrappedImage().getWidth());

        assertNull(UIImage.imageNamed(new NSString("no_such_image.png")));
    }
}
