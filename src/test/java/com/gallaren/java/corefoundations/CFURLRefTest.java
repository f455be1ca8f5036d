package com.gallaren.java.corefoundations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallaren.mapping.utils.GenericMainContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.qu;

@RunWith(RobolectricTestRunner.class)
public class CFURLRefTest {
    private static final String URL_TEXT = "http://me:secret@example.com:8080/docs/a.txt?q=x%20y#top";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static CFURLRef url(String text) {
        return CFURLRef.CFURLCreateWithString(null, new CFStringRef(text), null);
    }

    private static String text(CFURLRef url) {
        return CFURLRef.CFURLGetString(url).getWrappedString();
    }

    @Test
    public void copiesPartsAndEditsPathsOfAUrl() {
        CFURLRef u = url(URL_TEXT);
        assertEquals("http", CFURLRef.CFURLCopyScheme(u).getWrappedString());
        assertEquals("example.com", CFURLRef.CFURLCopyHostName(u).getWrappedString());
        assertEquals("8080", CFURLRef.CFURLGetPortNumber(u).getWrappedString());
        assertEquals("/docs/a.txt", CFURLRef.CFURLCopyPath(u).getWrappedString());
        assertEquals("q=x y", CFURLRef.CFURLCopyQueryString(u, null).getWrappedString());
        assertEquals("top", CFURLRef.CFURLCopyFragment(u, null).getWrappedString());
        assertEquals("me", CFURLRef.CFURLCopyUserName(u).getWrappedString());
        assertEquals("secret", CFURLRef.CFURLCopyPassword(u).getWrappedString());
        assertEquals("a.txt", CFURLRef.CFURLCopyLastPathComponent(u).getWrappedString());
        assertEquals(".txt", CFURLRef.CFURLCopyPathExtension(u).getWrappedString());
        assertEquals(URL_TEXT, text(CFURLRef.CFURLCopyAbsoluteURL(u)));

        CFURLRef dir = url("http://example.com/docs/");
        assertEquals("http://example.com/docs/b", text(CFURLRef.CFURLCreateCopyAppendingPathComponent(null, dir, new CFStringRef("b"), false)));
        assertEquals("http://example.com/docs/b.txt", text(CFURLRef.CFURLCreateCopyAppendingPathExtension(null, url("http://example.com/docs/b"), new CFStringRef("txt"))));
        assertEquals("http://example.com/docs.gz/", text(CFURLRef.CFURLCreateCopyAppendingPathExtension(null, dir, new CFStringRef("gz"))));
        assertEquals("http://example.com/docs/", text(CFURLRef.CFURLCreateCopyDeletingLastPathComponent(null, url("http://example.com/docs/a.txt"))));
        assertEquals("a b/c", CFURLRef.CFURLCreateStringByReplacingPercentEscapes(null, new CFStringRef("a%20b%2Fc"), new CFStringRef("")).getWrappedString());

        byte[] bytes = "http://example.com/x".getBytes(StandardCharsets.UTF_8);
        CFURLRef fromBytes = CFURLRef.CFURLCreateWithBytes(null, bytes, bytes.length, CFStringEncoding.kCFStringEncodingUTF8, null);
        assertArrayEquals(bytes, qu.b(CFURLRef.CFURLCreateData(null, fromBytes, CFStringEncoding.kCFStringEncodingUTF8, false).getWrappedData()));
        byte[] buffer = new byte[bytes.length];
        assertEquals(bytes.length, CFURLRef.CFURLGetBytes(fromBytes, buffer, buffer.length));
        assertArrayEquals(bytes, buffer);
    }

    @Test
    public void componentByteRangesPointAtTheComponent() {
        CFURLRef u = url(URL_TEXT);
        CFRange net = CFURLRef.CFURLGetByteRangeForComponent(u, CFURLRef.CFURLComponentType.kCFURLComponentNetLocation, null);
        assertEquals(Arrays.asList(7, "me:secret@example.com:8080".length()), Arrays.asList(net.loc, net.len));
        // the fragment "#ab" starts right after a '#' that a partial match consumed
        String spec = "http://example.com/p##ab";
        CFRange r = CFURLRef.CFURLGetByteRangeForComponent(url(spec), CFURLRef.CFURLComponentType.kCFURLComponentResourceSpecifier, null);
        assertEquals(Arrays.asList(spec.indexOf("#ab"), 3), Arrays.asList(r.loc, r.len));
    }

    @Test
    public void filePropertiesRepresentationAndBookmarksUseTheFile() throws Exception {
        File file = tmp.newFile("a.txt");
        CFURLRef u = url("file://" + file.getAbsolutePath());
        CFArrayRef<Object> keys = new CFArrayRef<>();
        keys.getWrappedList().addAll(Arrays.asList(CFURLRef.kCFURLIsRegularFileKey, CFURLRef.kCFURLIsDirectoryKey,
                CFURLRef.kCFURLIsReadableKey, CFURLRef.kCFURLPathKey));
        Map<Object, Object> props = CFURLRef.CFURLCopyResourcePropertiesForKeys(u, keys, null).getWrappedDictionary();
        assertEquals(true, props.get(CFURLRef.kCFURLIsRegularFileKey));
        assertEquals(false, props.get(CFURLRef.kCFURLIsDirectoryKey));
        assertEquals(true, props.get(CFURLRef.kCFURLIsReadableKey));
        assertEquals(new CFStringRef(file.getAbsolutePath()), props.get(CFURLRef.kCFURLPathKey));
        assertTrue(CFURLRef.CFURLCopyResourcePropertyForKey(u, CFURLRef.kCFURLIsSymbolicLinkKey, null, null));
        CFURLRef.CFURLSetResourcePropertyForKey(u, CFURLRef.kCFURLContentModificationDateKey, new CFDateRef(new Date(1000000000000L)), null);
        assertEquals(1000000000000L, file.lastModified());

        CFURLRef dir = CFURLRef.CFURLCreateWithFileSystemPath(null, new CFStringRef(tmp.getRoot().getPath()), CFURLRef.CFURLPathStyle.kCFURLPOSIXPathStyle, true);
        keys.getWrappedList().clear();
        keys.getWrappedList().add(CFURLRef.kCFURLIsDirectoryKey);
        assertEquals(true, CFURLRef.CFURLCopyResourcePropertiesForKeys(dir, keys, null).getWrappedDictionary().get(CFURLRef.kCFURLIsDirectoryKey));

        byte[] path = file.getAbsolutePath().getBytes();
        byte[] buffer = new byte[path.length + 1];
        assertTrue(CFURLRef.CFURLGetFileSystemRepresentation(u, true, buffer, buffer.length));
        assertArrayEquals(Arrays.copyOf(path, path.length + 1), buffer);

        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).get();
        try {
            CFDataRef bookmark = CFURLRef.CFURLCreateBookmarkData(null, u, null, null, null, null);
            assertEquals(text(u), text(CFURLRef.CFURLCreateByResolvingBookmarkData(null, bookmark, null, null, null, false, null)));
        } finally {
            GenericMainContext.sharedContext = null;
        }
    }
}
