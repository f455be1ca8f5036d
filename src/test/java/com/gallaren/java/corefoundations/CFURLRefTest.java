package com.gallaren.java.corefoundations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import unnamed.ByteArrayBoxing;

@RunWith(RobolectricTestRunner.class)
public class CFURLRefTest {
    private static final String URL_TEXT = "http://me:secret@example.com:8080/docs/a.txt?q=x%20y#top";
    private static final String SHOP = "https://alice:s3cret@shop.example.com:8443/store/items/report.final.pdf;v=2?q=red%20shoes&size=42#sec%203";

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
        assertEquals("q=x%20y", CFURLRef.CFURLCopyQueryString(u, null).getWrappedString());
        assertEquals("top", CFURLRef.CFURLCopyFragment(u, null).getWrappedString());
        assertEquals("me", CFURLRef.CFURLCopyUserName(u).getWrappedString());
        assertEquals("secret", CFURLRef.CFURLCopyPassword(u).getWrappedString());
        assertEquals("a.txt", CFURLRef.CFURLCopyLastPathComponent(u).getWrappedString());
        assertEquals("txt", CFURLRef.CFURLCopyPathExtension(u).getWrappedString());
        assertEquals(URL_TEXT, text(CFURLRef.CFURLCopyAbsoluteURL(u)));

        CFURLRef dir = url("http://example.com/docs/");
        assertEquals("http://example.com/docs/b", text(CFURLRef.CFURLCreateCopyAppendingPathComponent(null, dir, new CFStringRef("b"), false)));
        assertEquals("http://example.com/docs/b.txt", text(CFURLRef.CFURLCreateCopyAppendingPathExtension(null, url("http://example.com/docs/b"), new CFStringRef("txt"))));
        assertEquals("http://example.com/docs.gz/", text(CFURLRef.CFURLCreateCopyAppendingPathExtension(null, dir, new CFStringRef("gz"))));
        assertEquals("http://example.com/docs/", text(CFURLRef.CFURLCreateCopyDeletingLastPathComponent(null, url("http://example.com/docs/a.txt"))));
        assertEquals("a b/c", CFURLRef.CFURLCreateStringByReplacingPercentEscapes(null, new CFStringRef("a%20b%2Fc"), new CFStringRef("")).getWrappedString());

        byte[] bytes = "http://example.com/x".getBytes(StandardCharsets.UTF_8);
        CFURLRef fromBytes = CFURLRef.CFURLCreateWithBytes(null, bytes, bytes.length, CFStringEncoding.kCFStringEncodingUTF8, null);
        assertArrayEquals(bytes, ByteArrayBoxing.unbox(CFURLRef.CFURLCreateData(null, fromBytes, CFStringEncoding.kCFStringEncodingUTF8, false).getWrappedData()));
        byte[] buffer = new byte[bytes.length];
        assertEquals(bytes.length, CFURLRef.CFURLGetBytes(fromBytes, buffer, buffer.length));
        assertArrayEquals(bytes, buffer);
    }

    @Test
    public void componentsEscapesAndPathEditsFollowCoreFoundation() {
        CFURLRef u = url(SHOP);
        CFStringRef all = new CFStringRef("");
        assertEquals("pdf", CFURLRef.CFURLCopyPathExtension(u).getWrappedString());
        assertEquals("q=red shoes&size=42", CFURLRef.CFURLCopyQueryString(u, all).getWrappedString());
        assertEquals("sec%203", CFURLRef.CFURLCopyFragment(u, null).getWrappedString());
        assertEquals("sec 3", CFURLRef.CFURLCopyFragment(u, all).getWrappedString());
        CFURLRef guide = url("http://me:pw@example.org:8080/docs/guide");
        assertNull(CFURLRef.CFURLCopyPathExtension(guide));
        assertNull(CFURLRef.CFURLCopyQueryString(url("http://example.org/"), null));
        assertNull(CFURLRef.CFURLCopyFragment(guide, all));
        assertNull(CFURLRef.CFURLCopyUserName(url("http://example.org/")));
        assertNull(CFURLRef.CFURLCopyPassword(url("http://example.org/")));

        assertEquals("hello%20world#%C3%A9%2Fx", CFURLRef.CFURLCreateStringByAddingPercentEscapes(null, new CFStringRef("hello world#\u00e9/x"),
                new CFStringRef("#"), new CFStringRef("/"), CFStringEncoding.kCFStringEncodingUTF8).getWrappedString());
        assertEquals("x y z!", CFURLRef.CFURLCreateStringByReplacingPercentEscapes(null, new CFStringRef("x%20y z%21"), all).getWrappedString());

        assertEquals("http://me:pw@example.org:8080/docs/guide/my%20intro.html/",
                text(CFURLRef.CFURLCreateCopyAppendingPathComponent(null, guide, new CFStringRef("my intro.html"), true)));
        assertEquals("http://me:pw@example.org:8080/docs/", text(CFURLRef.CFURLCreateCopyDeletingLastPathComponent(null, guide)));
        assertEquals("http://me:pw@example.org:8080/a.tar", text(CFURLRef.CFURLCreateCopyDeletingPathExtension(null, url("http://me:pw@example.org:8080/a.tar.gz"))));
        assertEquals(text(guide), text(CFURLRef.CFURLCreateCopyDeletingPathExtension(null, guide)));

        byte[] bytes = "http://example.com/a/b.txtGARBAGE".getBytes(StandardCharsets.UTF_8);
        CFURLRef base = CFURLRef.CFURLCreateWithBytes(null, bytes, bytes.length - 7, CFStringEncoding.kCFStringEncodingUTF8, null);
        assertEquals("http://example.com/a/b.txt", text(base));
        byte[] relative = "c/d.txt".getBytes(StandardCharsets.UTF_8);
        assertEquals("http://example.com/a/c/d.txt", text(CFURLRef.CFURLCreateWithBytes(null, relative, relative.length, CFStringEncoding.kCFStringEncodingUTF8, base)));
        assertEquals("http://example.com/a/c/d.txt", text(CFURLRef.CFURLCreateAbsoluteURLWithBytes(null, relative, relative.length, CFStringEncoding.kCFStringEncodingUTF8, base, false)));

        for (Object[] part : new Object[][]{{CFURLRef.CFURLComponentType.kCFURLComponentParameterString, "v=2"},
                {CFURLRef.CFURLComponentType.kCFURLComponentQuery, "q=red%20shoes&size=42"}, {CFURLRef.CFURLComponentType.kCFURLComponentFragment, "sec%203"}}) {
            CFRange r = CFURLRef.CFURLGetByteRangeForComponent(u, (CFURLRef.CFURLComponentType) part[0], null);
            assertEquals(Arrays.asList(SHOP.indexOf((String) part[1]), ((String) part[1]).length()), Arrays.asList(r.loc, r.len));
        }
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
    public void directoryPathAndResourceSpecifierFollowThePath() {
        assertFalse(CFURLRef.CFURLHasDirectoryPath(url("http://example.com/docs/readme")));
        assertTrue(CFURLRef.CFURLHasDirectoryPath(url("http://example.com/docs/?v=1.2")));
        String spec = "v=2?q=red%20shoes&size=42#sec%203";
        assertEquals(";" + spec, CFURLRef.CFURLCopyResourceSpecifier(url(SHOP)).getWrappedString());
        CFRange r = CFURLRef.CFURLGetByteRangeForComponent(url(SHOP), CFURLRef.CFURLComponentType.kCFURLComponentResourceSpecifier, null);
        assertEquals(Arrays.asList(SHOP.indexOf(spec), spec.length()), Arrays.asList(r.loc, r.len));
    }

    @Test
    public void aRepresentationRelativeToABaseReadsBufLenBytes() {
        byte[] path = "c/d.txtGARBAGE".getBytes(StandardCharsets.UTF_8);
        assertEquals("http://example.com/a/c/d.txt", text(CFURLRef.CFURLCreateFromFileSystemRepresentationRelativeToBase(null, path, 7, false, url("http://example.com/a/b.txt"))));
    }

    @Test
    public void filePropertiesRepresentationAndBookmarksUseTheFile() throws Exception {
        File file = tmp.newFile("a b.txt");
        CFURLRef u = url(file.toURI().toString());
        CFArrayRef<Object> keys = new CFArrayRef<>();
        keys.getWrappedList().addAll(Arrays.asList(CFURLRef.kCFURLIsRegularFileKey, CFURLRef.kCFURLIsDirectoryKey,
                CFURLRef.kCFURLIsReadableKey, CFURLRef.kCFURLPathKey, CFURLRef.kCFURLNameKey, CFURLRef.kCFURLLocalizedNameKey, CFURLRef.kCFURLFileResourceTypeKey));
        Map<Object, Object> props = CFURLRef.CFURLCopyResourcePropertiesForKeys(u, keys, null).getWrappedDictionary();
        assertEquals(true, props.get(CFURLRef.kCFURLIsRegularFileKey));
        assertEquals(false, props.get(CFURLRef.kCFURLIsDirectoryKey));
        assertEquals(true, props.get(CFURLRef.kCFURLIsReadableKey));
        assertEquals(new CFStringRef(file.getAbsolutePath()), props.get(CFURLRef.kCFURLPathKey));
        assertEquals(Arrays.asList(new CFStringRef("a b.txt"), new CFStringRef("a b.txt"), CFURLRef.kCFURLFileResourceTypeRegular), Arrays.asList(props.get(CFURLRef.kCFURLNameKey),
                props.get(CFURLRef.kCFURLLocalizedNameKey), props.get(CFURLRef.kCFURLFileResourceTypeKey)));
        Object[] slot = new Object[1];
        assertTrue(CFURLRef.CFURLCopyResourcePropertyForKey(u, CFURLRef.kCFURLIsSymbolicLinkKey, slot, null));
        assertEquals(false, slot[0]);
        assertTrue(CFURLRef.CFURLResourceIsReachable(u, null));
        assertFalse(CFURLRef.CFURLResourceIsReachable(url("file://" + file.getAbsolutePath() + ".gone"), null));
        CFURLRef.CFURLSetResourcePropertyForKey(u, CFURLRef.kCFURLContentModificationDateKey, new CFDateRef(new Date(1000000000000L)), null);
        assertEquals(1000000000000L, file.lastModified());

        CFURLRef dir = CFURLRef.CFURLCreateWithFileSystemPath(null, new CFStringRef(tmp.getRoot().getPath()), CFURLRef.CFURLPathStyle.kCFURLPOSIXPathStyle, true);
        keys.getWrappedList().clear();
        keys.getWrappedList().addAll(Arrays.asList(CFURLRef.kCFURLIsDirectoryKey, CFURLRef.kCFURLFileResourceTypeKey));
        props = CFURLRef.CFURLCopyResourcePropertiesForKeys(dir, keys, null).getWrappedDictionary();
        assertEquals(Arrays.asList(true, CFURLRef.kCFURLFileResourceTypeDirectory), Arrays.asList(props.get(CFURLRef.kCFURLIsDirectoryKey), props.get(CFURLRef.kCFURLFileResourceTypeKey)));
        assertEquals(file.toURI().toString(), text(CFURLRef.CFURLCreateWithFileSystemPath(null, new CFStringRef(file.getPath()), CFURLRef.CFURLPathStyle.kCFURLPOSIXPathStyle, false)));
        byte[] cPath = Arrays.copyOf(file.getPath().getBytes(), file.getPath().length() + 8);
        assertEquals(file.toURI().toString(), text(CFURLRef.CFURLCreateFromFileSystemRepresentation(null, cPath, file.getPath().length(), false)));
        cPath = Arrays.copyOf(tmp.getRoot().getPath().getBytes(), tmp.getRoot().getPath().length() + 8);
        assertEquals(tmp.getRoot().toURI().toString(), text(CFURLRef.CFURLCreateFromFileSystemRepresentation(null, cPath, tmp.getRoot().getPath().length(), true)));

        byte[] path = file.getAbsolutePath().getBytes();
        byte[] buffer = new byte[path.length + 1];
        assertTrue(CFURLRef.CFURLGetFileSystemRepresentation(u, true, buffer, buffer.length));
        assertArrayEquals(Arrays.copyOf(path, path.length + 1), buffer);

        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).get();
        try {
            CFDataRef bookmark = CFURLRef.CFURLCreateBookmarkData(null, u, null, null, null, null);
            assertEquals(text(u), text(CFURLRef.CFURLCreateByResolvingBookmarkData(null, bookmark, null, null, null, false, null)));
            CFURLRef store = url(tmp.newFile("a b.bookmark").toURI().toString());
            assertTrue(CFURLRef.CFURLWriteBookmarkDataToFile(bookmark, store, null, null));
            CFDataRef read = CFURLRef.CFURLCreateBookmarkDataFromFile(null, store, null);
            assertEquals(text(u), text(CFURLRef.CFURLCreateByResolvingBookmarkData(null, read, null, null, null, false, null)));
        } finally {
            GenericMainContext.sharedContext = null;
        }
    }

    @Test
    public void escapesDecodeAsUtf8KeepPlusAndLeaveTheGivenCharactersEscaped() {
        CFStringRef amp = new CFStringRef("&"), escaped = new CFStringRef("a%26b%3Dc%20d");
        CFURLRef u = url("http://example.com/?name=J%C3%BCrgen&tel=+4930123#a%26b%3Dc%20d");
        assertEquals("name=J\u00fcrgen&tel=+4930123", CFURLRef.CFURLCopyQueryString(u, new CFStringRef("")).getWrappedString());
        assertEquals("a%26b=c d", CFURLRef.CFURLCopyFragment(u, amp).getWrappedString());
        assertEquals("a%26b=c d", CFURLRef.CFURLCreateStringByReplacingPercentEscapes(null, escaped, amp).getWrappedString());
        assertEquals("a%26b%3Dc%20d", CFURLRef.CFURLCreateStringByReplacingPercentEscapes(null, escaped, null).getWrappedString());
    }

    @Test
    public void parameterStringAndAbsentUserInfoComponents() {
        CFURLRef u = url("http://example.org/a;v=2%20b?q=1");
        assertEquals("v=2%20b", CFURLRef.CFURLCopyParameterString(u, null).getWrappedString());
        assertEquals("v=2 b", CFURLRef.CFURLCopyParameterString(u, new CFStringRef("")).getWrappedString());
        assertNull(CFURLRef.CFURLCopyParameterString(url(URL_TEXT), null));
        for (CFURLRef.CFURLComponentType part : new CFURLRef.CFURLComponentType[]{CFURLRef.CFURLComponentType.kCFURLComponentUser, CFURLRef.CFURLComponentType.kCFURLComponentPassword}) {
            CFRange r = CFURLRef.CFURLGetByteRangeForComponent(url("http://example.org/a"), part, null);
            assertEquals(Arrays.asList(0, 0), Arrays.asList(r.loc, r.len));
        }
    }

    @Test
    public void pathEditsKeepTheTrailingSlashAndTheDirectoryBeforeAQuery() {
        CFURLRef bundle = url("http://example.com/x/Assets.bundle/");
        assertEquals("bundle", CFURLRef.CFURLCopyPathExtension(bundle).getWrappedString());
        assertEquals("http://example.com/x/Assets/", text(CFURLRef.CFURLCreateCopyDeletingPathExtension(null, bundle)));
        assertEquals("https://example.com:8443/x/?size=2", text(CFURLRef.CFURLCreateCopyDeletingLastPathComponent(null, url("https://example.com:8443/x/y?size=2"))));
    }

    @Test
    public void aMissingFileHasNoResourceProperty() {
        Object[] slot = new Object[1];
        File gone = new File(tmp.getRoot(), "gone.txt");
        assertFalse(CFURLRef.CFURLCopyResourcePropertyForKey(url("file://" + gone.getAbsolutePath()), CFURLRef.kCFURLFileResourceTypeKey, slot, null));
    }

    @Test
    public void deletingTheLastComponentOfADirectoryGivesItsParent() {
        assertEquals("http://h.example/", text(CFURLRef.CFURLCreateCopyDeletingLastPathComponent(null, url("http://h.example/docs/"))));
        assertEquals("http://h.example/a/?q=1", text(CFURLRef.CFURLCreateCopyDeletingLastPathComponent(null, url("http://h.example/a/b/?q=1"))));
    }

    @Test
    public void theLastComponentOfARootUrlIsTheSlash() {
        assertEquals("/", CFURLRef.CFURLCopyLastPathComponent(url("http://h.example/")).getWrappedString());
        assertEquals("/", CFURLRef.CFURLCopyLastPathComponent(url("file:///")).getWrappedString());
    }

    @Test
    public void settingTheDateOfAMissingFileAnswersFalse() {
        File gone = new File(tmp.getRoot(), "gone.txt");
        assertFalse(CFURLRef.CFURLSetResourcePropertyForKey(url("file://" + gone.getAbsolutePath()),
                CFURLRef.kCFURLContentModificationDateKey, new CFDateRef(new Date(1000000000000L)), null));
    }
}
