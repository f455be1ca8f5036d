/*
 * Lets callers use CFURL-style static functions on Android by keeping a java.net.URL inside each
 * CFURLRef and doing the work with java.net.URL, java.io.File and android.webkit.URLUtil. The
 * static functions build CFURLRef objects from strings, byte buffers, local paths and bookmark
 * data. They read URL components as CFStringRef values or byte ranges, add and remove percent
 * escapes through the private unescape helper and UrlUnescaper, and read or set attributes of the
 * file at the URL's unescaped path. Bookmark data is the URL text boxed with ByteArrayBoxing. The
 * functions that create or resolve bookmarks record or look up that text in a string set in
 * private SharedPreferences reached through GenericMainContext.sharedContext, so that context must
 * be set first and a bookmark must be recorded before it can resolve. The static initializer gives
 * the public CFStringRef key constants the values that the resource property functions compare
 * keys against.
 */
package com.gallaren.java.corefoundations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.URLUtil;

import com.gallaren.mapping.utils.AndroidFileUtils;
import com.gallaren.mapping.utils.GenericMainContext;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ByteArrayBoxing;
import unnamed.UrlUnescaper;

/**
 * Wraps a java.net.URL behind static functions that take and return CF wrapper objects. Most
 * factories log a MalformedURLException and return null. The file-system ones return a CFURLRef
 * whose wrapped URL stays null on such a failure.
 */
public class CFURLRef extends CFTypeRef {

    /**
     * Name of the private SharedPreferences file that holds the bookmark set; the creating and
     * resolving bookmark functions must all open this same file for a recorded bookmark to be
     * found again.
     */
    private final static String SHARED_PREFERENCE_KEY = "BOOKMARKED_RES";
    /**
     * Key of the string set inside that file; each entry is the full text of a bookmarked URL.
     */
    private final static String BOOKMARKED_PATHS_KEY = "BookMarked_Ressources_Key";
    /**
     * The value CFURLGetTypeID returns.
     */
    private final static long CFURLTypeID = 29;
    /**
     * Same numbers as the two constants of CFURLBookmarkResolutionOptions: 1 << 8 = 256 and 1 << 9
     * = 512.
     */
    public static final int kCFBookmarkResolutionWithoutUIMask = 256;
    public static final int kCFBookmarkResolutionWithoutMountingMask = 512;
    /**
     * The static initializer gives each public CFStringRef constant a CFStringRef holding its own
     * field name, so kCFURLNameKey wraps "kCFURLNameKey". The CFBoolean, CFDateRef, CFNumberRef,
     * CFURLRef, CFTypeRef and CFFileSecurity constants are not set by this class.
     */
    public static CFStringRef kCFURLNameKey;
    public static CFStringRef kCFURLLocalizedNameKey;
    public static CFStringRef kCFURLPathKey;
    public static CFStringRef kCFURLIsRegularFileKey;
    public static CFStringRef kCFURLIsDirectoryKey;
    public static CFStringRef kCFURLIsSymbolicLinkKey;
    public static CFBoolean kCFURLIsVolumeKey;
    public static CFBoolean kCFURLIsPackageKey;
    public static CFBoolean kCFURLIsSystemImmutableKey;
    public static CFBoolean kCFURLIsUserImmutableKey;
    public static CFBoolean kCFURLIsHiddenKey;
    public static CFBoolean kCFURLHasHiddenExtensionKey;
    public static CFDateRef kCFURLCreationDateKey;
    public static CFStringRef kCFURLContentAccessDateKey;
    public static CFStringRef kCFURLContentModificationDateKey;
    public static CFDateRef kCFURLAttributeModificationDateKey;
    public static CFNumberRef kCFURLLinkCountKey;
    public static CFStringRef kCFURLParentDirectoryURLKey;
    public static CFURLRef kCFURLVolumeURLKey;
    public static CFStringRef kCFURLTypeIdentifierKey;
    public static CFStringRef kCFURLLocalizedTypeDescriptionKey;
    public static CFNumberRef kCFURLLabelNumberKey;
    public static CFStringRef kCFURLLabelColorKey;
    public static CFStringRef kCFURLLocalizedLabelKey;
    public static CFStringRef kCFURLEffectiveIconKey;
    public static CFStringRef kCFURLCustomIconKey;
    public static CFTypeRef kCFURLFileResourceIdentifierKey;
    public static CFTypeRef kCFURLVolumeIdentifierKey;
    public static CFNumberRef kCFURLPreferredIOBlockSizeKey;
    public static CFStringRef kCFURLIsReadableKey;
    public static CFStringRef kCFURLIsWritableKey;
    public static CFStringRef kCFURLIsExecutableKey;
    public static CFFileSecurity kCFURLFileSecurityKey;
    public static CFBoolean kCFURLIsExcludedFromBackupKey;
    public static CFStringRef kCFURLFileResourceTypeKey;
    public static CFStringRef kCFURLFileResourceTypeBlockSpecial;
    public static CFStringRef kCFURLFileResourceTypeCharacterSpecial;
    public static CFStringRef kCFURLFileResourceTypeDirectory;
    public static CFStringRef kCFURLFileResourceTypeNamedPipe;
    public static CFStringRef kCFURLFileResourceTypeRegular;
    public static CFStringRef kCFURLFileResourceTypeSocket;
    public static CFStringRef kCFURLFileResourceTypeSymbolicLink;
    public static CFStringRef kCFURLFileResourceTypeUnknown;
    public static CFNumberRef kCFURLFileAllocatedSizeKey;
    public static CFNumberRef kCFURLFileSizeKey;
    public static CFBoolean kCFURLIsAliasFileKey;
    public static CFBoolean kCFURLIsMountTriggerKey;
    public static CFNumberRef kCFURLTotalFileAllocatedSizeKey;
    public static CFNumberRef kCFURLTotalFileSizeKey;
    /**
     * A file-system factory leaves this null after a MalformedURLException. Most functions here
     * call methods on it directly, so a CFURLRef with a null URL makes them throw
     * NullPointerException.
     */
    private URL wrappedUrl;
    /**
     * Per-instance cache. Among the static functions, only CFURLClearResourcePropertyCache,
     * CFURLClearResourcePropertyCacheForKey and CFURLSetTemporaryResourcePropertyForKey touch it.
     * CFURLCopyResourcePropertiesForKeys computes its values afresh instead of reading it.
     */
    private Map<CFStringRef, CFTypeRef> resourcePropertiesCache = new HashMap<>();

    static {
        // Each CFStringRef constant above (keys and resource-type values) holds its own name.
        for (java.lang.reflect.Field field : CFURLRef.class.getFields()) {
            // getFields lists the public fields, the int constants among them; the type test below
            // skips every field that is not a CFStringRef.
            try {
                if (field.getType() == CFStringRef.class)
                    field.set(null, new CFStringRef(field.getName()));
            } catch (IllegalAccessException e) {
                // Thrown from a static initializer, this reaches callers as
                // ExceptionInInitializerError on first use of the class.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns the live map, not a copy, so callers change the instance's cache directly.
     */
    public Map<CFStringRef, CFTypeRef> getResourcePropertiesCache() {
        return resourcePropertiesCache;
    }

    public URL getWrappedUrl() {
        return wrappedUrl;
    }

    public void setWrappedUrl(URL wrappedUrl) {
        this.wrappedUrl = wrappedUrl;
    }

    /**
     * A java.net.URL holds only absolute URLs, so resolving the URL's own text against itself
     * yields an equal URL in a new CFURLRef; anURL and its wrapped URL must be non-null.
     */
    public static CFURLRef CFURLCopyAbsoluteURL(CFURLRef anURL) {
        String url = anURL.getWrappedUrl().toString();
        try {
            URL u = new URL(anURL.getWrappedUrl(), url);
            CFURLRef cfurl = new CFURLRef();
            cfurl.setWrappedUrl(u);
            return cfurl;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    public static CFURLRef CFURLCreateAbsoluteURLWithBytes(CFAllocatorRef alloc, byte[] URLBytes, long length, CFStringEncoding encoding, CFURLRef baseURL, boolean useCompatibilityMode) {
        CFURLRef cFURLRef = new CFURLRef();
        try {
            // The first length bytes are decoded and resolved against baseURL, which must be
            // non-null.
            String str = new String(URLBytes, 0, (int) length, encoding.getWrappedCharset());
            URL url = new URL(baseURL.getWrappedUrl(), str);
            cFURLRef.setWrappedUrl(url);
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Only the bookmark data and isStale are read, and isStale is unboxed, so it must be non-null.
     * When isStale is false, the result wraps the decoded text as a URL if that text is in the
     * stored set, and otherwise has a null wrapped URL. When isStale is true, the text is added to
     * the set and the result's URL stays null.
     */
    public static CFURLRef CFURLCreateByResolvingBookmarkData(CFAllocatorRef allocator, CFDataRef bookmarkData, CFURLBookmarkResolutionOptions options, CFURLRef relativeToURL, CFArrayRef<Object> resourcePropertiesToInclude, Boolean isStale, CFErrorRef error) {
        CFURLRef cFURLRef = new CFURLRef();
        String path;
        // The app's Activity must be registered in GenericMainContext before any bookmark
        // function runs.
        SharedPreferences prefs = GenericMainContext.sharedContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        // The path string is ByteArrayBoxing.b applied to the bookmark bytes, decoded with the platform default
        // charset. It must equal, character for character, the string recorded by
        // CFURLCreateBookmarkData or CFURLCreateBookmarkDataFromFile for the lookup below to
        // match.
        byte[] bookmarkDataBytes = ByteArrayBoxing.unbox(bookmarkData.getWrappedData());
        path = new String(bookmarkDataBytes);
        // SharedPreferences says the set from getStringSet must not be modified, so it is copied
        // into a new HashSet before any add. The default empty set covers a first run with nothing
        // stored.
        Set<String> bookmarkedPaths = new HashSet<>(prefs.getStringSet(BOOKMARKED_PATHS_KEY, new HashSet<String>()));

        try {
            if (!isStale) {
                if (bookmarkedPaths.contains(path)) {
                    // Text that is recorded in the set but is not a valid URL reaches the catch
                    // below and gives null rather than an empty result.
                    URL url = new URL(path);
                    cFURLRef.setWrappedUrl(url);
                }
            } else {
                bookmarkedPaths.add(path);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putStringSet(BOOKMARKED_PATHS_KEY, bookmarkedPaths);
                // commit writes the set to storage before returning.
                editor.commit();
            }
            // Both branches return the new object; only its wrapped URL tells a found bookmark
            // from a missing one.
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * The allocator passes through to the escaping call. isDirectory is unboxed, so it must be
     * non-null, and when true a trailing '/' is added.
     */
    public static CFURLRef CFURLCreateCopyAppendingPathComponent(CFAllocatorRef allocator, CFURLRef url, CFStringRef pathComponent, Boolean isDirectory) {
        CFURLRef cFURLRef = new CFURLRef();

        try {
            // The escaped component is put after the path, before any query and fragment.
            URL u = url.getWrappedUrl();
            // Characters illegal in a URL are escaped, and so are ';' and '?', so the component
            // cannot start a parameter string or a query. Example: "b c?" becomes "b%20c%3F".
            String component = CFURLCreateStringByAddingPercentEscapes(allocator, pathComponent, null, new CFStringRef(";?"), CFStringEncoding.kCFStringEncodingUTF8).getWrappedString();
            String text = u.toString();
            int pathEnd = text.length() - (u.getQuery() != null ? u.getQuery().length() + 1 : 0) - (u.getRef() != null ? u.getRef().length() + 1 : 0);
            String slash = text.substring(0, pathEnd).endsWith("/") || component.startsWith("/") ? "" : "/";
            cFURLRef.setWrappedUrl(new URL(text.substring(0, pathEnd) + slash + component + (isDirectory ? "/" : "") + text.substring(pathEnd)));
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }

        return null;
    }

    public static CFURLRef CFURLCreateCopyAppendingPathExtension(CFAllocatorRef allocator, CFURLRef url, CFStringRef extension) {
        CFURLRef cFURLRef = new CFURLRef();
        URL u = url.getWrappedUrl();
        try {
            if (u.getPath() == null || u.getPath().isEmpty()) {
                cFURLRef.setWrappedUrl(new URL("/" + extension.getWrappedString()));
                return null;
            } else if (u.toString().charAt(u.toString().length() - 1) == '/') {
                u = new URL(u.toString().substring(0, u.toString().length() - 1) + "." + extension.getWrappedString() + "/");
                cFURLRef.setWrappedUrl(u);
                return cFURLRef;
            } else {
                u = new URL(u.toString() + "." + extension.getWrappedString());
                cFURLRef.setWrappedUrl(u);
                return cFURLRef;
            }

        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * The allocator is not read. A path of just "/" keeps its root: the pattern needs a character
     * before the trailing '/', so "/" stays, the cut leaves "", and the result's path is "/".
     */
    public static CFURLRef CFURLCreateCopyDeletingLastPathComponent(CFAllocatorRef allocator, CFURLRef url) {
        CFURLRef cFURLRef = new CFURLRef();
        // The path is cut at its last '/'. Example: "/a/b/c.txt" becomes "/a/b", and with no
        // query or with one, "/" follows: "/a/b/". A path with no '/' makes substring(0, -1)
        // throw StringIndexOutOfBoundsException.
        // A directory's trailing '/' is dropped first, so "/a/b/" becomes "/a/".
        String path = url.getWrappedUrl().getPath().replaceFirst("(.)/$", "$1");
        String lastPathComponent = path.substring(0, path.lastIndexOf('/'));
        String query = url.getWrappedUrl().getQuery();
        String ref = url.getWrappedUrl().getRef();
        // A resolved spec that carries a path replaces the base's query and fragment, so both are
        // appended again here to keep them.
        String fileExpression = lastPathComponent + "/" + (query != null ? "?" + query : "") + (ref != null ? "#" + ref : "");
        try {
            // Resolved against the URL itself, so user info and port are kept.
            URL finalURL = new URL(url.getWrappedUrl(), fileExpression);
            cFURLRef.setWrappedUrl(finalURL);
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    public static CFURLRef CFURLCreateCopyDeletingPathExtension(CFAllocatorRef allocator, CFURLRef url) {
        CFURLRef cFURLRef = new CFURLRef();
        // The path is cut at its last '.' when it falls in the last component, which a trailing '/'
        // ends. Example: "/a/b.tar.gz" becomes "/a/b.tar" and "/a/b.c/" "/a/b/"; a last component
        // without '.' is kept.
        String path = url.getWrappedUrl().getPath();
        String pathExtension = path.replaceFirst("\\.[^./]*(/?)$", "$1");

        String query = url.getWrappedUrl().getQuery();
        String ref = url.getWrappedUrl().getRef();
        String fileExpression = pathExtension + (query != null ? "?" + query : "") + (ref != null ? "#" + ref : "");
        try {
            URL finalURL = new URL(url.getWrappedUrl(), fileExpression);
            cFURLRef.setWrappedUrl(finalURL);
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Only the scheme is checked, by URLUtil.isFileUrl on the URL text. A file URL comes back in a
     * new CFURLRef that shares the same URL object. The allocator is not read, and error must be
     * non-null when the URL is not a file URL.
     */
    public static CFURLRef CFURLCreateFilePathURL(CFAllocatorRef allocator, CFURLRef url, CFErrorRef error) {
        CFURLRef cFURLRef = new CFURLRef();
        URL u = url.getWrappedUrl();
        if (URLUtil.isFileUrl(u.toString())) {
            cFURLRef.setWrappedUrl(u);
            return cFURLRef;
        } else {
            try {
                // The exception is thrown and caught at once; its effect is the logged stack trace
                // and the error domain set below.
                throw new Exception("url is not a valid file url");
            } catch (Exception e) {
                error.setDomain(new CFStringRef("InvalidAttributesException"));
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));


            }
        }
        return null;
    }

    /**
     * Same test and outcome as CFURLCreateFilePathURL. A file URL is rewrapped unchanged. Anything
     * else sets the error domain, which needs a non-null error, and returns null.
     */
    public static CFURLRef CFURLCreateFileReferenceURL(CFAllocatorRef allocator, CFURLRef url, CFErrorRef error) {
        CFURLRef cFURLRef = new CFURLRef();
        URL u = url.getWrappedUrl();
        if (URLUtil.isFileUrl(u.toString())) {
            cFURLRef.setWrappedUrl(u);
            return cFURLRef;
        } else {

            try {
                throw new Exception("url is not a valid file url");
            } catch (Exception e) {
                error.setDomain(new CFStringRef("InvalidAttributesException"));
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * Both branches build the same URL. A relative path is made absolute against the process
     * working directory, so "x" with working directory "/d" gives "file:/d/x". The allocator is
     * not read.
     */
    public static CFURLRef CFURLCreateFromFileSystemRepresentation(CFAllocatorRef allocator, byte[] buffer, long bufLen, Boolean isDirectory) {
        CFURLRef cFURLRef = new CFURLRef();
        // The first bufLen bytes are decoded with the platform default charset. isDirectory is
        // unboxed and must be non-null.
        String urlString = new String(buffer, 0, (int) bufLen);
        // The input is treated as a local path. File.toURI adds a trailing '/' when the
        // directory exists. On a parse failure the returned object has a null wrapped URL
        // instead of being null.
        if (isDirectory) {
            File f = new File(urlString);
            try {
                URL u = f.toURI().toURL();
                cFURLRef.setWrappedUrl(u);
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        } else {
            try {
                cFURLRef.setWrappedUrl(new File(urlString).toURI().toURL());
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        }
        return cFURLRef;

    }

    /**
     * Both branches resolve against baseURL, which must be non-null, as must isDirectory. A
     * directory's path is first made absolute with File.getAbsolutePath, so only the base's scheme
     * and authority survive. Other text is resolved as a relative reference: "y" against
     * "file:/data/x/" gives "file:/data/x/y". On failure the returned object has a null wrapped
     * URL.
     */
    public static CFURLRef CFURLCreateFromFileSystemRepresentationRelativeToBase(CFAllocatorRef allocator, byte[] buffer, long bufLen, Boolean isDirectory, CFURLRef baseURL) {
        CFURLRef cFURLRef = new CFURLRef();
        String urlString = new String(buffer, 0, (int) bufLen);
        if (isDirectory) {
            File f = new File(urlString);
            try {
                cFURLRef.setWrappedUrl(new URL(baseURL.getWrappedUrl(), f.getAbsolutePath()));
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        } else {
            try {
                cFURLRef.setWrappedUrl(new URL(baseURL.getWrappedUrl(), urlString));
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        }
        return cFURLRef;
    }

    public static CFURLRef CFURLCreateWithBytes(CFAllocatorRef allocator, byte[] URLBytes, long length, CFStringEncoding encoding, CFURLRef baseURL) {
        CFURLRef cFURLRef = new CFURLRef();
        // The first length bytes are decoded with the given charset and resolved against baseURL
        // when there is one.
        String str = new String(URLBytes, 0, (int) length, encoding.getWrappedCharset());
        try {
            cFURLRef.setWrappedUrl(baseURL == null ? new URL(str) : new URL(baseURL.getWrappedUrl(), str));
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * filePath is a local path. As in CFURLCreateFromFileSystemRepresentation, File.toURI makes it
     * absolute, and a failure leaves the wrapped URL null instead of returning null. isDirectory
     * must be non-null.
     */
    public static CFURLRef CFURLCreateWithFileSystemPath(CFAllocatorRef allocator, CFStringRef filePath, CFURLPathStyle pathStyle, Boolean isDirectory) {
        CFURLRef cFURLRef = new CFURLRef();
        String wrappedString = filePath.getWrappedString();
        if (isDirectory) {
            File f = new File(wrappedString);
            try {
                cFURLRef.setWrappedUrl(f.toURI().toURL());
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        } else {
            try {
                // pathStyle is not read.
                cFURLRef.setWrappedUrl(new File(wrappedString).toURI().toURL());
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        }
        return cFURLRef;
    }

    /**
     * Resolves the same way as CFURLCreateFromFileSystemRepresentationRelativeToBase, but takes
     * the path from a CFStringRef instead of bytes. pathStyle is not read, and baseURL and
     * isDirectory must be non-null.
     */
    public static CFURLRef CFURLCreateWithFileSystemPathRelativeToBase(CFAllocatorRef allocator, CFStringRef filePath, CFURLPathStyle pathStyle, Boolean isDirectory, CFURLRef baseURL) {
        CFURLRef cFURLRef = new CFURLRef();
        String wrappedString = filePath.getWrappedString();
        if (isDirectory) {
            File f = new File(wrappedString);
            try {
                cFURLRef.setWrappedUrl(new URL(baseURL.getWrappedUrl(), f.getAbsolutePath()));
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        } else {
            try {
                cFURLRef.setWrappedUrl(new URL(baseURL.getWrappedUrl(), wrappedString));
            } catch (MalformedURLException e) {
                Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            }
        }
        return cFURLRef;
    }

    public static CFURLRef CFURLCreateWithString(CFAllocatorRef allocator, CFStringRef str, CFURLRef baseURL) {
        URL u;
        CFURLRef cFURLRef = new CFURLRef();
        try {
            if (baseURL == null) {
                u = new URL(str.getWrappedString());
            } else {
                u = new URL(baseURL.getWrappedUrl(), str.getWrappedString());
            }
            cFURLRef.setWrappedUrl(u);
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * The File becomes a file URL through its absolute URI; fsRef must be non-null.
     */
    public static CFURLRef CFURLCreateFromFSRef(CFAllocatorRef allocator, File fsRef) {
        CFURLRef cFURLRef = new CFURLRef();
        try {
            cFURLRef.setWrappedUrl(fsRef.toURI().toURL());
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * The answer comes from URLUtil.isValidUrl applied to the URL text.
     */
    public static Boolean CFURLCanBeDecomposed(CFURLRef anURL) {
        return URLUtil.isValidUrl(anURL.getWrappedUrl().toString());
    }

    /**
     * pathStyle is not read. The raw path, parameter string included, goes through
     * UrlUnescaper.unescape; the query and fragment are left out.
     */
    public static CFStringRef CFURLCopyFileSystemPath(CFURLRef anURL, CFURLPathStyle pathStyle) {
        CFStringRef cFStringRef = new CFStringRef();
        cFStringRef.setWrappedString(UrlUnescaper.unescape(anURL.getWrappedUrl().getPath()));
        return cFStringRef;
    }

    public static CFStringRef CFURLCopyFragment(CFURLRef anURL, CFStringRef charactersToLeaveEscaped) {
        // Escapes are decoded unless charactersToLeaveEscaped is null, which returns the raw
        // fragment; the escapes of the characters it lists stay as they are.
        boolean interpretEscapes = false;
        if (charactersToLeaveEscaped == null)
            interpretEscapes = false;
        else {
            if (charactersToLeaveEscaped.getWrappedString() != null)
                interpretEscapes = true;
        }

        CFStringRef cFStringRef = new CFStringRef();
        try {
            // toURI throws URISyntaxException for URLs holding characters a URI rejects. In that
            // case an empty CFStringRef is returned. A URL without a fragment gives null.
            String fragment = anURL.getWrappedUrl().toURI().getRawFragment();
            if (fragment == null)
                return null;

            if (interpretEscapes) {
                // Example: the fragment "a%20b%2F" with "/" as charactersToLeaveEscaped gives "a
                // b%2F".
                String clearFragment = unescape(fragment, charactersToLeaveEscaped.getWrappedString());
                cFStringRef.setWrappedString(clearFragment);
            } else {
                cFStringRef.setWrappedString(fragment);
            }


        } catch (URISyntaxException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return cFStringRef;
    }

    /**
     * For a URL without a host, such as "file:/a", java.net.URL gives "" rather than null.
     */
    public static CFStringRef CFURLCopyHostName(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        cFStringRef.setWrappedString(anURL.getWrappedUrl().getHost());
        return cFStringRef;
    }

    /**
     * Example: "/a/b.txt" gives "b.txt". An empty path splits to one empty string and gives "".
     */
    public static CFStringRef CFURLCopyLastPathComponent(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        String path = anURL.getWrappedUrl().getPath();
        // split drops trailing empty strings, so "/a/b/" yields "b". A path of exactly "/" splits
        // to an empty array, and its last component is the root, "/".
        String[] pathComponents = path.split("/");
        if (pathComponents.length == 0)
            pathComponents = new String[]{"/"};
        String result = pathComponents[pathComponents.length - 1];
        cFStringRef.setWrappedString(result);
        return cFStringRef;
    }

    public static CFStringRef CFURLCopyNetLocation(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        cFStringRef.setWrappedString(anURL.getWrappedUrl().getAuthority());
        return cFStringRef;
    }

    public static CFStringRef CFURLCopyParameterString(CFURLRef anURL, CFStringRef charactersToLeaveEscaped) {
        CFStringRef cFStringRef = new CFStringRef();
        // The text after the path's first ';', or null when there is none. Escapes are decoded as
        // in CFURLCopyQueryString.
        String path = anURL.getWrappedUrl().getPath();
        if (path.indexOf(';') < 0)
            return null;
        // Only the first ';' splits, so the path "/a;v=2;w=3" gives "v=2;w=3".
        String parameters = path.substring(path.indexOf(';') + 1);
        cFStringRef.setWrappedString(charactersToLeaveEscaped == null ? parameters : unescape(parameters, charactersToLeaveEscaped.getWrappedString()));
        return cFStringRef;
    }

    public static CFStringRef CFURLCopyPassword(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        // A URL without user info gives null. The text after the first ':' is used, for example
        // "u:p" gives "p". A missing password becomes "".
        if (anURL.getWrappedUrl().getUserInfo() == null)
            return null;
        String[] result = anURL.getWrappedUrl().getUserInfo().split(":");
        // split drops a trailing empty string, so "u:" yields the single element "u" and the
        // password becomes "".
        String password = result.length > 1 ? result[1] : null;
        password = (password != null) ? password : "";
        cFStringRef.setWrappedString(password);
        return cFStringRef;
    }

    /**
     * The raw path as stored: escapes stay and any parameter string is included; the query and
     * fragment are not.
     */
    public static CFStringRef CFURLCopyPath(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        cFStringRef.setWrappedString(anURL.getWrappedUrl().getPath());
        return cFStringRef;
    }

    public static CFStringRef CFURLCopyPathExtension(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        // The parameters are cut off at the first ';' and one trailing '/' is removed before the
        // last component is taken, so "/a/b.txt/" also gives "txt".
        String path = anURL.getWrappedUrl().getPath().split(";", 2)[0].replaceFirst("/$", "");
        // The text after the last '.' of the last component, without the parameter string or a
        // trailing '/': "/a/b.txt;v=2" gives "txt". A last component with no '.' gives null.
        String extension = path.substring(path.lastIndexOf('/') + 1);
        if (extension.lastIndexOf('.') < 0)
            return null;
        // Only the text after the last '.' counts: "/a/b.tar.gz" gives "gz", and "/a/b." gives "".
        cFStringRef.setWrappedString(extension.substring(extension.lastIndexOf('.') + 1));
        return cFStringRef;
    }

    /**
     * Escapes are handled as in CFURLCopyFragment, but the query comes straight from java.net.URL,
     * so no URISyntaxException can arise. A URL without a query gives null. Example: "?a=%41%2B"
     * with "" gives "a=A+".
     */
    public static CFStringRef CFURLCopyQueryString(CFURLRef anURL, CFStringRef charactersToLeaveEscaped) {
        boolean interpretEscapes = false;
        CFStringRef cFStringRef = new CFStringRef();
        if (charactersToLeaveEscaped == null)
            interpretEscapes = false;
        else {
            if (charactersToLeaveEscaped.getWrappedString() != null)
                interpretEscapes = true;
        }
        String query = anURL.getWrappedUrl().getQuery();
        if (query == null)
            return null;
        if (interpretEscapes) {
            String clearQuery = unescape(query, charactersToLeaveEscaped.getWrappedString());
            cFStringRef.setWrappedString(clearQuery);
        } else {
            cFStringRef.setWrappedString(query);
        }
        return cFStringRef;
    }

    public static CFStringRef CFURLCopyResourceSpecifier(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        // Returns everything after the path, from the separator before it: the parameter string,
        // query and fragment (";v=2?q=1#top"), or a null wrapped string when there is none.
        URL u = anURL.getWrappedUrl();
        String path = u.getPath();
        String specifier = path.substring(path.indexOf(';') < 0 ? path.length() : path.indexOf(';'))
                + (u.getQuery() != null ? "?" + u.getQuery() : "") + (u.getRef() != null ? "#" + u.getRef() : "");
        cFStringRef.setWrappedString(specifier.isEmpty() ? null : specifier);
        return cFStringRef;
    }

    /**
     * The scheme as java.net.URL holds it, without the ':'.
     */
    public static CFStringRef CFURLCopyScheme(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        cFStringRef.setWrappedString(anURL.getWrappedUrl().getProtocol());
        return cFStringRef;
    }

    /**
     * Gives the raw path, as CFURLCopyPath does.
     */
    public static CFStringRef CFURLCopyStrictPath(CFURLRef anURL, Boolean isResolved) {
        CFStringRef cFStringRef = new CFStringRef();
        String path = anURL.getWrappedUrl().getPath();
        if (URLUtil.isAboutUrl(path)) {
            isResolved = true;
        }
        cFStringRef.setWrappedString(path);
        return cFStringRef;
    }

    public static CFStringRef CFURLCopyUserName(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        // "u:p" gives "u", and a URL without user info gives null.
        if (anURL.getWrappedUrl().getUserInfo() == null)
            return null;
        // split keeps a leading empty element, so ":p" gives an empty user name.
        String[] result = anURL.getWrappedUrl().getUserInfo().split(":");
        String userName = result[0];
        cFStringRef.setWrappedString(userName);
        return cFStringRef;
    }

    public static CFStringRef CFURLGetPortNumber(CFURLRef anURL) {
        CFStringRef cFStringRef = new CFStringRef();
        int n = anURL.getWrappedUrl().getPort();
        cFStringRef.setWrappedString(String.valueOf(n));
        return cFStringRef;
    }

    public static Boolean CFURLHasDirectoryPath(CFURLRef anURL) {
        // A directory path ends with '/', whatever dots its names, query or fragment hold.
        String u = anURL.getWrappedUrl().getPath();

        if (!u.endsWith("/"))
            return false;
        else
            return true;
    }

    public static CFDataRef CFURLCreateData(CFAllocatorRef allocator, CFURLRef url, CFStringEncoding encoding,
                                            boolean escapeWhitespace) {
        CFDataRef cFDataRef = new CFDataRef();
        String urlString = url.getWrappedUrl().toString();
        // The URL text is encoded with the platform default charset, decoded with the given
        // charset, and re-encoded with the default before ByteArrayBoxing.b is applied. escapeWhitespace is not
        // read.
        cFDataRef.setWrappedData(ByteArrayBoxing.box(new String(urlString.getBytes(), encoding.getWrappedCharset())
                .getBytes()));
        return cFDataRef;
    }

    /**
     * The allocator is not read. Example with no exception sets and UTF-8: "a b/ü" becomes
     * "a%20b/%C3%BC". '%' and '#' are not in the legal set either, so "50%" becomes "50%25".
     */
    public static CFStringRef CFURLCreateStringByAddingPercentEscapes(CFAllocatorRef allocator, CFStringRef originalString, CFStringRef charactersToLeaveUnescaped,
                                                                      CFStringRef legalURLCharactersToBeEscaped, CFStringEncoding encoding) {
        StringBuffer buffer = new StringBuffer();
        CFStringRef cFStringRef = new CFStringRef();

        // Characters that are not legal in a URL (RFC 2396) are escaped unless listed in
        // charactersToLeaveUnescaped, and legal ones listed in legalURLCharactersToBeEscaped are
        // escaped too, as their bytes in the given encoding.
        String original = originalString.getWrappedString();
        for (int i = 0; i < original.length(); i += Character.charCount(original.codePointAt(i))) {
            // Each step takes one whole code point, so a surrogate pair is escaped as the bytes of
            // the full character. Its first char is a high surrogate, above 127, so the pair
            // counts as illegal.
            String currentToken = new String(Character.toChars(original.codePointAt(i)));
            char c = currentToken.charAt(0);
            // Legal here means an ASCII letter or digit or one of the listed marks. Any char at or
            // above 128 is illegal, so non-ASCII letters are escaped.
            boolean legal = c < 128 && (Character.isLetterOrDigit(c) || "!$&'()*+,-./:;=?@_~".indexOf(c) >= 0);
            CFStringRef exceptions = legal ? legalURLCharactersToBeEscaped : charactersToLeaveUnescaped;
            // A legal token is escaped only when it is listed in legalURLCharactersToBeEscaped. An
            // illegal one is escaped unless it is listed in charactersToLeaveUnescaped. Example:
            // with ";" to be escaped, ";" becomes "%3B", and with " " left unescaped, " " stays.
            if (legal == (exceptions != null && exceptions.getWrappedString().contains(currentToken))) {
                for (byte b : currentToken.getBytes(encoding.getWrappedCharset()))
                    buffer.append(String.format("%%%02X", b & 0xff));
            } else {
                buffer.append(currentToken);
            }
        }

        cFStringRef.setWrappedString(buffer.toString());
        return cFStringRef;
    }

    public static CFStringRef CFURLCreateStringByReplacingPercentEscapes(CFAllocatorRef allocator, CFStringRef originalString, CFStringRef charactersToLeaveEscaped) {
        // The method called treats a null encoding as the platform default charset.
        return CFURLCreateStringByReplacingPercentEscapesUsingEncoding(allocator, originalString,charactersToLeaveEscaped,null);
    }

    public static CFStringRef CFURLCreateStringByReplacingPercentEscapesUsingEncoding(CFAllocatorRef allocator, CFStringRef originalString, CFStringRef charactersToLeaveEscaped,
                                                                                      CFStringEncoding encoding) {
        // A null encoding falls back to the platform default charset's name. The text is decoded
        // from platform-default bytes using that name.
        String enc = (encoding!= null)?encoding.getWrappedCharset().name():Charset.defaultCharset().displayName();
        CFStringRef cFStringRef = new CFStringRef();
        // A null charactersToLeaveEscaped copies the text as is; otherwise it is unescaped but for
        // the escapes of the characters it lists.
        String text = originalString.getWrappedString();
        try {
            // Example on a UTF-8 platform: "a%20b%25" with "%" left escaped gives "a b%25",
            // because the decoded "%" is in the list. An encoding name the platform does not
            // support lands in the catch and gives null.
            cFStringRef.setWrappedString(new String((charactersToLeaveEscaped == null ? text : unescape(text, charactersToLeaveEscaped.getWrappedString())).getBytes(), enc));
            return cFStringRef;

        } catch (UnsupportedEncodingException exc) {
            Log.d("Exception ", "Message :" + exc.getMessage() + "\n StackTrace: " + Log.getStackTraceString(exc));
        }
        return null;
    }

    /**
     * Replaces each escaped UTF-8 character ("%C3%BC") in text with that character, except the
     * characters listed in leaveEscaped. '+' and other text stay as they are.
     */
    private static String unescape(String text, String leaveEscaped) {
        // The first alternative matches one escaped byte from 00 to 7F. The second matches a lead
        // byte from C0 to FF followed by one or more continuation bytes from 80 to BF, so "%C3%BC"
        // is one match. A lone "%80", or a lead byte with no continuation, is not matched and
        // stays escaped.
        Matcher m = Pattern.compile("%[0-7][0-9a-fA-F]|%[c-fC-F][0-9a-fA-F](%[89abAB][0-9a-fA-F])+").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // Each match is decoded by UrlUnescaper.unescape and checked against leaveEscaped with
            // a substring test, so leaveEscaped must be non-null.
            String c = UrlUnescaper.unescape(m.group());
            // quoteReplacement keeps a decoded '$' or '\' from being read by appendReplacement as
            // a group reference or an escape.
            m.appendReplacement(out, Matcher.quoteReplacement(leaveEscaped.contains(c) ? m.group() : c));
        }
        return m.appendTail(out).toString();
    }

    /**
     * Example: "file:/a/b" with resolveAgainstBase false writes the 4 bytes of "/a/b" and a 0, so
     * maxBufLen must be at least 5 and buffer at least 5 long. resolveAgainstBase is unboxed and
     * must be non-null; when true, a relative path is made absolute against the working directory.
     */
    public static boolean CFURLGetFileSystemRepresentation(CFURLRef url, Boolean resolveAgainstBase, byte[] buffer,
                                                           long maxBufLen) {
        final URL u = url.getWrappedUrl();
        if (!URLUtil.isFileUrl(u.toString()))
            return false;

        File f = new File(UrlUnescaper.unescape(u.getPath()));
        String sRepresentation;
        if (resolveAgainstBase)
            sRepresentation = f.getAbsolutePath();
        else
            sRepresentation = f.getPath();

        // Encoded in the platform default charset.
        byte[] representationInBytes = sRepresentation.getBytes();
        // The buffer receives the path as a C string; it must hold the terminating NUL too.
        if (representationInBytes.length >= maxBufLen)
            return false;
        System.arraycopy(representationInBytes, 0, buffer, 0, representationInBytes.length);
        buffer[representationInBytes.length] = 0;
        return true;
    }

    /**
     * The full URL text, with escapes as stored.
     */
    public static CFStringRef CFURLGetString(CFURLRef url) {
        return new CFStringRef(url.getWrappedUrl().toString());
    }

    /**
     * Builds a File from the whole URL text, scheme included. The result tells whether that text
     * is a file URL and the File's URI passes URLUtil.isValidUrl. fsRef is not written.
     */
    public static boolean CFURLGetFSRef(CFURLRef url, File fsRef) {
        String s = url.getWrappedUrl().toString();
        File f = new File(s);

        if (URLUtil.isFileUrl(s) && URLUtil.isValidUrl(f.toURI().toString())) {
            return true;
        }
        return false;
    }

    public static CFURLRef CFURLGetBaseURL(CFURLRef anURL) {
        CFURLRef cFURLRef = new CFURLRef();
        URL u = anURL.getWrappedUrl();
        String fileString = u.getFile().substring(0, u.getFile().lastIndexOf('/'));
        String baseUrlString = u.getProtocol() + "://" + u.getHost() + fileString;

        try {
            URL baseUrl = new URL(baseUrlString);
            cFURLRef.setWrappedUrl(baseUrl);
            return cFURLRef;
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Returns the byte count of the URL text in the platform default charset, copying as many
     * bytes as fit into buffer when it is not null.
     */
    public static long CFURLGetBytes(CFURLRef url, byte[] buffer, long bufferLength) {
        String urlToByte = url.getWrappedUrl().toString();
        byte[] urlInBytes = urlToByte.getBytes();
        if (buffer != null)
            System.arraycopy(urlInBytes, 0, buffer, 0, (int) Math.min(urlInBytes.length, bufferLength));
        return urlInBytes.length;
    }

    public static CFRange CFURLGetByteRangeForComponent(CFURLRef url, CFURLComponentType component, CFRange rangeIncludingSeparators) {

        CFRange cFRange = new CFRange(0, 0);
        String result = null;

        String str = url.getWrappedUrl().toString();
        byte[] buffer = str.getBytes();

        if (component.equals(CFURLComponentType.kCFURLComponentScheme)) {
            result = url.getWrappedUrl().getProtocol();
        } else if (component.equals(CFURLComponentType.kCFURLComponentNetLocation)) {
            result = url.getWrappedUrl().getAuthority();
        } else if (component.equals(CFURLComponentType.kCFURLComponentPath)) {
            result = url.getWrappedUrl().getPath();
        } else if (component.equals(CFURLComponentType.kCFURLComponentResourceSpecifier)) {
            // The specifier starts with its separator: ';', '?' or '#'.
            result = CFURLCopyResourceSpecifier(url).getWrappedString();
            // The range starts after the separator, as for the other components.
            result = result == null ? null : result.substring(1);
        } else if (component.equals(CFURLComponentType.kCFURLComponentUser)) {
            result = url.getWrappedUrl().getUserInfo() == null ? null : CFURLCopyUserName(url).getWrappedString();
        } else if (component.equals(CFURLComponentType.kCFURLComponentPassword)) {
            result = url.getWrappedUrl().getUserInfo() == null ? null : CFURLCopyPassword(url).getWrappedString();
        } else if (component.equals(CFURLComponentType.kCFURLComponentUserInfo)) {
            result = url.getWrappedUrl().getUserInfo();
        } else if (component.equals(CFURLComponentType.kCFURLComponentHost)) {
            result = url.getWrappedUrl().getHost();
        } else if (component.equals(CFURLComponentType.kCFURLComponentPort)) {
            // A URL with no port gives "-1", which is then searched for as text.
            result = String.valueOf(url.getWrappedUrl().getPort());
        } else if (component.equals(CFURLComponentType.kCFURLComponentParameterString)) {
            String path = url.getWrappedUrl().getPath();
            result = path.indexOf(';') < 0 ? null : path.substring(path.indexOf(';') + 1);
        } else if (component.equals(CFURLComponentType.kCFURLComponentQuery)) {
            result = url.getWrappedUrl().getQuery();
        } else if (component.equals(CFURLComponentType.kCFURLComponentFragment)) {
            result = url.getWrappedUrl().getRef();
        }

        int start = -1;

        // A component the URL lacks gives the range (0, 0).
        if (result == null || buffer == null) {
            return cFRange;
        }

        byte[] resultBytes = result.getBytes();
        // An empty component, such as an empty query, gives loc -1 and len 0.
        if (buffer == null || resultBytes == null) {
            return new CFRange(-1, 0);
        } else if (buffer.length == 0 || resultBytes.length == 0) {
            return new CFRange(-1, 0);
        }

        // i indexes resultBytes, j indexes buffer, and matchStart holds the buffer index where the
        // current partial match began.
        int matchStart = -1;
        int i = 0;
        int j = 0;

        // naive byte search of the component inside the whole url
        byte current = resultBytes[i];
        while (j < buffer.length) {
            if (current == buffer[j]) {
                if (i == 0) {
                    matchStart = j;
                }
                if (i == resultBytes.length - 1) {
                    start = matchStart;
                    break;
                }
                i++;
                current = resultBytes[i];
            } else {
                // After a partial match, the search resumes one byte past where that match began.
                if (matchStart != -1)
                    j = matchStart;
                i = 0;
                matchStart = -1;
                current = resultBytes[i];
            }
            j++;
        }

        // A component whose bytes never appear leaves the range at (0, 0).
        if (start != -1) {
            cFRange.loc = start;
            cFRange.len = resultBytes.length;
        }


        return cFRange;
    }

    public static long CFURLGetTypeID() {
        return CFURLTypeID;
    }

    /**
     * Only file URLs are checked, by whether the unescaped path exists; any other scheme gives
     * false. error is not written.
     */
    public static boolean CFURLResourceIsReachable(CFURLRef url, CFErrorRef error) {
        boolean isReachable = false;
        URL u = url.getWrappedUrl();
        if (URLUtil.isFileUrl(u.toString())) {
            isReachable = new File(UrlUnescaper.unescape(u.getPath())).exists();
        }
        return isReachable;
    }

    /**
     * Empties this instance's cache; other CFURLRef instances, even ones wrapping the same URL,
     * keep theirs.
     */
    public static void CFURLClearResourcePropertyCache(CFURLRef url) {
        url.getResourcePropertiesCache().clear();
    }

    public static void CFURLClearResourcePropertyCacheForKey(CFURLRef url, CFStringRef key) {
        Map<CFStringRef, CFTypeRef> cache = url.getResourcePropertiesCache();
        if (cache.containsKey(key))
            cache.remove(key);
    }

    /**
     * error is not read. Each key is compared with the constants by equals, and a key with no
     * branch below adds no entry. The path goes through UrlUnescaper.unescape and is read as a
     * local file whatever the scheme. Values differ in type: CFStringRef for the names and path,
     * Boolean for the flags, Long for the date and String for the parent.
     */
    public static CFDictionaryRef<Object, Object> CFURLCopyResourcePropertiesForKeys(CFURLRef url, CFArrayRef<Object> keys, CFErrorRef error) {
        CFDictionaryRef cFDictionaryRef = new CFDictionaryRef();
        List<Object> keysList = keys.getWrappedList();
        for (Object key : keysList) {
            if (key.equals(kCFURLNameKey)) {
                // File.getName gives the last path element: "/a/b.txt" gives "b.txt".
                cFDictionaryRef.getWrappedDictionary().put(kCFURLNameKey, new CFStringRef(new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath())).getName()));
            }
            if (key.equals(kCFURLLocalizedNameKey)) {
                // Same value as kCFURLNameKey; no localization takes place.
                cFDictionaryRef.getWrappedDictionary().put(kCFURLLocalizedNameKey, new CFStringRef(new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath())).getName()));
            }
            if (key.equals(kCFURLPathKey)) {
                cFDictionaryRef.getWrappedDictionary().put(kCFURLPathKey, new CFStringRef(UrlUnescaper.unescape(url.getWrappedUrl().getPath())));
            }


            if (key.equals(kCFURLIsRegularFileKey)) {
                boolean isRegular = false;
                String s = url.getWrappedUrl().toString();
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                try {
                    // isSymlink can throw IOException, which skips the put, so the key is then
                    // absent from the result.
                    if (URLUtil.isFileUrl(s) && !f.isDirectory() && !AndroidFileUtils.isSymlink(f)) {
                        isRegular = true;
                    }
                    cFDictionaryRef.getWrappedDictionary().put(kCFURLIsRegularFileKey, isRegular);
                } catch (IOException e) {
                    Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
                }
            }
            if (key.equals(kCFURLIsDirectoryKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                cFDictionaryRef.getWrappedDictionary().put(kCFURLIsDirectoryKey, f.isDirectory());
            }
            if (key.equals(kCFURLIsSymbolicLinkKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                try {
                    cFDictionaryRef.getWrappedDictionary().put(kCFURLIsSymbolicLinkKey, AndroidFileUtils.isSymlink(f));
                } catch (IOException e) {
                    Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
                }
            }
            if (key.equals(kCFURLContentAccessDateKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                // File.lastModified gives milliseconds since the epoch, or 0 when the file does
                // not exist or cannot be read; the value is stored as a Long.
                cFDictionaryRef.getWrappedDictionary().put(kCFURLContentAccessDateKey, f.lastModified());
            }
            if (key.equals(kCFURLParentDirectoryURLKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                // getParent gives the parent path as a String, or null for a path with no parent,
                // such as "/".
                cFDictionaryRef.getWrappedDictionary().put(kCFURLParentDirectoryURLKey, f.getParent());
            }
            if (key.equals(kCFURLIsReadableKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                cFDictionaryRef.getWrappedDictionary().put(kCFURLIsReadableKey, f.canRead());
            }

            if (key.equals(kCFURLIsWritableKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                cFDictionaryRef.getWrappedDictionary().put(kCFURLIsWritableKey, f.canWrite());
            }

            if (key.equals(kCFURLIsExecutableKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                cFDictionaryRef.getWrappedDictionary().put(kCFURLIsExecutableKey, f.canExecute());
            }
            if (key.equals(kCFURLFileResourceTypeKey)) {
                File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
                try {
                    // One of the kCFURLFileResourceType constants; other kinds of file are unknown.
                    CFStringRef value = AndroidFileUtils.isSymlink(f) ? kCFURLFileResourceTypeSymbolicLink : f.isDirectory()
                            ? kCFURLFileResourceTypeDirectory : f.isFile() ? kCFURLFileResourceTypeRegular : kCFURLFileResourceTypeUnknown;
                    cFDictionaryRef.getWrappedDictionary().put(kCFURLFileResourceTypeKey, value);
                } catch (IOException e) {
                    Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
                }
            }
        }
        return cFDictionaryRef;
    }


    /**
     * propertyValueTypeRefPtr is a one-element Object[] that receives the value. The result says
     * whether the key got a non-null value; a resource that does not exist has none.
     */
    public static boolean CFURLCopyResourcePropertyForKey(CFURLRef url, CFStringRef key, Object propertyValueTypeRefPtr, CFErrorRef error) {
        // A non-file URL or a path that does not exist returns false at once and leaves the array
        // untouched.
        if (!CFURLResourceIsReachable(url, error))
            return false;
        CFArrayRef<Object> cFArrayRef = new CFArrayRef();
        cFArrayRef.getWrappedList().add(key);
        // Invoke the above method
        CFDictionaryRef<Object, Object> cFDictionaryRef = CFURLCopyResourcePropertiesForKeys(url, cFArrayRef, error);

        // An entry whose value is null, such as the parent of "/", also gives false.
        if (!cFDictionaryRef.getWrappedDictionary().isEmpty()
                && cFDictionaryRef.getWrappedDictionary().get(key) != null) {
            ((Object[]) propertyValueTypeRefPtr)[0] = cFDictionaryRef.getWrappedDictionary().get(key);
            return true;
        }
        return false;
    }

    /**
     * The allocator is not read. The bookmark bytes are decoded with the platform default charset
     * and parsed as a URL; the stored bookmark set is not consulted. Text that is not a URL leaves
     * the result as an empty dictionary rather than null.
     */
    public static CFDictionaryRef<Object, Object> CFURLCreateResourcePropertiesForKeysFromBookmarkData(
            CFAllocatorRef allocator, CFArrayRef<Object> keys, CFDataRef bookmarkData) {

        CFDictionaryRef cFDictionaryRef = new CFDictionaryRef();
        CFURLRef cFURLRef = new CFURLRef();
        byte[] urlToByte = ByteArrayBoxing.unbox(bookmarkData.getWrappedData());
        String url = new String(urlToByte);
        try {
            cFURLRef.setWrappedUrl(new URL(url));
            cFDictionaryRef = CFURLCopyResourcePropertiesForKeys(cFURLRef, keys, null);
        } catch (MalformedURLException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return cFDictionaryRef;
    }

    /**
     * Returns null when no entry came back. The value found must be a CFTypeRef, such as the
     * CFStringRef stored for kCFURLNameKey or kCFURLPathKey; Boolean, Long and String values make
     * the cast throw ClassCastException.
     */
    public static CFTypeRef CFURLCreateResourcePropertyForKeyFromBookmarkData(CFAllocatorRef allocator, CFStringRef key, CFDataRef bookmarkData) {

        CFArrayRef<Object> keysArray = new CFArrayRef();
        keysArray.getWrappedList().add(key);
        CFTypeRef cFTypeRef = null;

        CFDictionaryRef<Object, Object> properties = CFURLCreateResourcePropertiesForKeysFromBookmarkData(allocator,
                keysArray, bookmarkData);
        if (properties != null && properties.getWrappedDictionary().size() > 0) {
            cFTypeRef = (CFTypeRef) properties.getWrappedDictionary().get(key);
        }
        return cFTypeRef;
    }

    /**
     * The keys are copied to a list and each is passed to CFURLSetResourcePropertyForKey, which
     * overwrites result. The returned value is therefore that of the last key visited, and an
     * empty dictionary gives false.
     */
    public static Boolean CFURLSetResourcePropertiesForKeys(CFURLRef url, CFDictionaryRef<CFStringRef, CFTypeRef> keyedPropertyValues, CFErrorRef error) {
        boolean result = false;

        Map<CFStringRef, CFTypeRef> wrappedDict = keyedPropertyValues.getWrappedDictionary();
        Set<CFStringRef> keys = wrappedDict.keySet();
        List<CFStringRef> keysList = new ArrayList<>();
        keysList.addAll(keys);
        for (CFStringRef key : keysList) {
            result = CFURLSetResourcePropertyForKey(url, key, wrappedDict.get(key), error);
        }
        return result;


    }

    /**
     * Only kCFURLContentModificationDateKey writes anything. Its value must be a CFDateRef, whose
     * time in milliseconds becomes the file's modification time, and the result is what
     * File.setLastModified returns. kCFURLParentDirectoryURLKey gives true without writing, and
     * any other key gives false.
     */
    public static Boolean CFURLSetResourcePropertyForKey(CFURLRef url, CFStringRef key, CFTypeRef propertyValueTypeRef, CFErrorRef error) {
        boolean result = false;
        if (key.equals(kCFURLContentModificationDateKey)) {
            File f = new File(UrlUnescaper.unescape(url.getWrappedUrl().getPath()));
            CFDateRef cFDateRef = (CFDateRef) propertyValueTypeRef;
            result = f.setLastModified(cFDateRef.getWrappedDate().getTime());
        } else if (key.equals(kCFURLParentDirectoryURLKey)) {
            String s = url.getWrappedUrl().toString();
            File f = new File(s);
            result = true;
        }
        return result;
    }

    public static void CFURLSetTemporaryResourcePropertyForKey(CFURLRef url, CFStringRef key, CFTypeRef propertyValue) {
        Map<CFStringRef, CFTypeRef> map = url.getResourcePropertiesCache();
        if (map.containsKey(key))
            map.put(key, propertyValue);
    }

    /**
     * The bookmark data is ByteArrayBoxing.b applied to the URL text in the platform default charset. The same
     * text is added to the stored set so that CFURLCreateByResolvingBookmarkData can find it.
     * options, resourcePropertiesToInclude and relativeToURL are not read.
     */
    public static CFDataRef CFURLCreateBookmarkData(CFAllocatorRef allocator, CFURLRef url, CFURLBookmarkCreationOptions options, CFArrayRef<CFTypeRef> resourcePropertiesToInclude,
                                                    CFURLRef relativeToURL, CFErrorRef error) {
        CFDataRef cFDataRef = new CFDataRef();
        SharedPreferences prefs = GenericMainContext.sharedContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        // The bookmark is the URL text itself. Resolving later needs the same text byte for byte,
        // so the same URL text and platform charset must be used on both sides.
        String bookMarkPath = url.getWrappedUrl().toString();
        byte[] bookMarkPathinBytes = bookMarkPath.getBytes();

        cFDataRef.setWrappedData(ByteArrayBoxing.box(bookMarkPathinBytes));
        String path = new String(bookMarkPathinBytes);
        // Copied for the same reason as in CFURLCreateByResolvingBookmarkData; adding text that is
        // already present leaves the set as it was.
        Set<String> bookmarkedPaths = new HashSet<>(prefs.getStringSet(BOOKMARKED_PATHS_KEY, new HashSet<String>()));
        bookmarkedPaths.add(path);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(BOOKMARKED_PATHS_KEY, bookmarkedPaths);
        editor.commit();
        return cFDataRef;

    }

    /**
     * Reads the bookmark data that CFURLWriteBookmarkDataToFile wrote to the file, and records its
     * text as CFURLCreateBookmarkData does. Gives null when the file cannot be read.
     */
    public static CFDataRef CFURLCreateBookmarkDataFromFile(CFAllocatorRef allocator, CFURLRef fileURL, CFErrorRef errorRef) {
        CFDataRef cFDataRef = new CFDataRef();
        SharedPreferences prefs = GenericMainContext.sharedContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        File bookMarkFile = new File(UrlUnescaper.unescape(fileURL.getWrappedUrl().getPath()));
        // The array is sized to the file's length. File.length gives 0 for a missing file, and
        // opening that file then fails with FileNotFoundException, which returns null.
        byte[] bookMarkPathinBytes = new byte[(int) bookMarkFile.length()];
        try (FileInputStream in = new FileInputStream(bookMarkFile)) {
            // readFully fills the whole array, or throws EOFException, an IOException, if the file
            // has become shorter by then.
            new DataInputStream(in).readFully(bookMarkPathinBytes);
        } catch (IOException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            return null;
        }

        cFDataRef.setWrappedData(ByteArrayBoxing.box(bookMarkPathinBytes));
        String path = new String(bookMarkPathinBytes);
        Set<String> bookmarkedPaths = new HashSet<>(prefs.getStringSet(BOOKMARKED_PATHS_KEY, new HashSet<String>()));
        bookmarkedPaths.add(path);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(BOOKMARKED_PATHS_KEY, bookmarkedPaths);
        editor.commit();
        return cFDataRef;
    }


    /**
     * Writes the unboxed bookmark bytes to the unescaped path, replacing any existing file.
     * options and errorRef are not read, and any IOException gives false.
     */
    public static boolean CFURLWriteBookmarkDataToFile(CFDataRef bookmarkRef, CFURLRef fileURL, CFURLBookmarkFileCreationOptions options, CFErrorRef errorRef) {
        try (FileOutputStream out = new FileOutputStream(UrlUnescaper.unescape(fileURL.getWrappedUrl().getPath()))) {
            out.write(ByteArrayBoxing.unbox(bookmarkRef.getWrappedData()));
            return true;
        } catch (IOException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
        return false;
    }


    /**
     * Each constant carries a number from 1 to 12 through getValue; CFURLGetByteRangeForComponent
     * compares the constants themselves, not these numbers.
     */
    public enum CFURLComponentType {

        kCFURLComponentScheme((int) 1),
        kCFURLComponentNetLocation((int) 2),
        kCFURLComponentPath((int) 3),
        kCFURLComponentResourceSpecifier((int) 4),
        kCFURLComponentUser((int) 5),
        kCFURLComponentPassword((int) 6),
        kCFURLComponentUserInfo((int) 7),
        kCFURLComponentHost((int) 8),
        kCFURLComponentPort((int) 9),
        kCFURLComponentParameterString((int) 10),
        kCFURLComponentQuery((int) 11),
        kCFURLComponentFragment((int) 12);

        int value;

        CFURLComponentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }


    /**
     * Taken by CFURLCopyFileSystemPath, CFURLCreateWithFileSystemPath and
     * CFURLCreateWithFileSystemPathRelativeToBase, none of which read it.
     */
    public enum CFURLPathStyle {

        kCFURLPOSIXPathStyle,
        kCFURLHFSPathStyle,
        kCFURLWindowsPathStyle;
    }


    /**
     * Bit masks 1 << 8 = 256, 1 << 9 = 512 and 1 << 10 = 1024. CFURLCreateBookmarkData does not
     * read its options argument.
     */
    public enum CFURLBookmarkCreationOptions {

        kCFURLBookmarkCreationPreferFileIDResolutionMask((long) 1 << 8),

        kCFURLBookmarkCreationMinimalBookmarkMask((long) 1 << 9),

        kCFURLBookmarkCreationSuitableForBookmarkFile((long) 1 << 10);
        long value;

        CFURLBookmarkCreationOptions(long value) {
            this.value = value;
        }
    }

    /**
     * 256 and 512, matching the int constants kCFBookmarkResolutionWithoutUIMask and
     * kCFBookmarkResolutionWithoutMountingMask above. CFURLCreateByResolvingBookmarkData does not
     * read its options argument.
     */
    public enum CFURLBookmarkResolutionOptions {

        kCFBookmarkResolutionWithoutUIMask((long) 1 << 8),

        kCFBookmarkResolutionWithoutMountingMask((long) 1 << 9);

        long value;

        CFURLBookmarkResolutionOptions(long value) {
            this.value = value;
        }

        public long getValue() {
            return this.value;
        }
    }

    /**
     * Same constant names and values as CFURLBookmarkResolutionOptions;
     * CFURLWriteBookmarkDataToFile does not read its options argument.
     */
    public enum CFURLBookmarkFileCreationOptions {

        kCFBookmarkResolutionWithoutUIMask((long) 1 << 8),

        kCFBookmarkResolutionWithoutMountingMask((long) 1 << 9);

        long value;

        CFURLBookmarkFileCreationOptions(long value) {
            this.value = value;
        }

        public long getValue() {
            return this.value;
        }
    }


}
