package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.text.Editable;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSRange;
import com.gallaren.java.foundations.NSRangePointer;
import com.gallaren.java.foundations.NSString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NSLayoutManagerTest {

    private static int ink(Bitmap bitmap, CGRect r) {
        int n = 0;
        for (int x = (int) r.origin.x; x < r.origin.x + r.size.width; x++)
            for (int y = (int) r.origin.y; y < r.origin.y + r.size.height; y++)
                n += bitmap.getPixel(x, y) != 0 ? 1 : 0;
        return n;
    }

    private static NSTextContainer container(float height) {
        NSTextContainer container = new NSTextContainer();
        container.initWithSize(new CGSize(200, height));
        return container;
    }

    @Test
    public void storageTextIsLaidOutInItsContainersAndDrawn() {
        NSTextStorage storage = new NSTextStorage(new NSString("Hello world"));
        NSLayoutManager manager = new NSLayoutManager();
        NSTextContainer first = container(30);
        manager.addTextContainer(first);
        storage.addLayoutManager(manager);
        assertEquals(11, manager.glyphRangeForTextContainer(first).length);
        NSRangePointer line = new NSRangePointer();
        CGRect fragment = manager.lineFragmentRectForGlyphAtIndexEffectiveRange(4, line);
        assertEquals(11, line.length);
        assertEquals(200, fragment.size.width, 0);
        CGRect hello = manager.boundingRectForGlyphRangeInTextContainer(new NSRange(0, 5), first);
        CGRect world = manager.boundingRectForGlyphRangeInTextContainer(new NSRange(6, 5), first);
        assertTrue(hello.origin.x >= 5 && world.origin.x > hello.origin.x + hello.size.width);
        assertEquals(7, manager.glyphIndexForPointInTextContainer(new CGPoint(manager.locationForGlyphAtIndex(7).x + 1, 5), first));

        UIGraphics.UIGraphicsBeginImageContext(new CGSize(200, 30));
        manager.drawGlyphsForGlyphRangeAtPoint(new NSRange(0, 5), new CGPoint(0, 0));
        Bitmap bitmap = UIGraphics.UIGraphicsGetImageFromCurrentImageContext().getWrappedImage();
        UIGraphics.UIGraphicsEndImageContext();
        assertTrue(ink(bitmap, hello) > 20);
        assertEquals(0, ink(bitmap, world));

        // an edit reaches the layout; the lines that do not fit go on to the next container
        ((Editable) storage.getWrappedAttributedString()).append("\nagain\nand again");
        storage.editedRangeChangeInLength(NSTextStorage.NSTextStorageEditActions.NSTextStorageEditedCharacters,
                new NSRange(11, 16), 16);
        assertEquals(fragment.size.height, manager.lineFragmentRectForGlyphAtIndexEffectiveRange(13, line).origin.y, 0.5);
        assertEquals(12, line.location);
        assertEquals(18, manager.firstUnlaidCharacterIndex());
        NSTextContainer second = container(100);
        manager.addTextContainer(second);
        assertEquals(9, manager.glyphRangeForTextContainer(second).length);
        assertSame(second, manager.textContainerForGlyphAtIndexEffectiveRange(26, null));
    }
}
