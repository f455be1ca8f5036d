/*
 * Supplies bytes through a wrapped InputStream, built from a file name or URL, from bytes held in
 * memory, or from a stream the caller passes in. CGDataProviderCopyData drains that stream and
 * swaps in an in-memory stream over the same bytes, so copies can be repeated. No create function
 * reads the callback classes passed to it. Release does nothing, so this class never closes a
 * stream.
 */
package com.gallaren.java.coregraphics;

import android.util.Log;

import com.gallaren.java.corefoundations.CFDataRef;
import com.gallaren.java.corefoundations.CFTypeRef;
import com.gallaren.java.corefoundations.CFURLRef;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import unnamed.ByteArrayBoxing;

public class CGDataProvider extends CFTypeRef {

    protected InputStream wrappedInputStream;

    public InputStream getWrappedInputStream() {
        return wrappedInputStream;
    }

    public void setWrappedInputStream(InputStream wrappedInputStream) {
        this.wrappedInputStream = wrappedInputStream;
    }

    private static final long CGDataProviderTypeID = 285;


    public CGDataProvider() {
        super();
    }

    /**
     * Package-private; CGDataProviderRef passes either a FileInputStream or a ByteArrayInputStream
     * over a byte array.
     */
    CGDataProvider(InputStream wrappedInputStream) {

        super();
        this.wrappedInputStream = wrappedInputStream;

    }


    public class CGDataProviderDirectAccessCallbacks {
    }


    public class CGDataProviderCallbacks {
    }

    /**
     * Non-static inner class, so an instance needs an enclosing CGDataProvider object.
     */
    public class CGDataProviderDirectCallbacks {

        int version;
    }


    public class CGDataProviderSequentialCallbacks {

        int version;

    }

    interface Callbacks {
        void CGDataProviderGetBytePointerCallback(Object info);

        void CGDataProviderReleaseBytePointerCallback(Object info, Object[] pointer);

        long CGDataProviderGetBytesAtPositionCallback(Object info, byte[] buffer, int size, long position);

        void CGDataProviderReleaseDataCallback(Object info, Object[] data, long size);

        void CGDataProviderReleaseInfoCallback(Object info);

        long CGDataProviderGetBytesCallback(Object info, byte[] buffer, long count);

        long CGDataProviderGetBytesAtOffsetCallback(Object info, byte[] buffer, long count, long offset);

        void CGDataProviderSkipBytesCallback(Object info, long count);

        int CGDataProviderSkipForwardCallback(Object info, long count);

        void CGDataProviderRewindCallback(Object info);
    }


    /**
     * Reads the provider's stream to its end; the bytes read become the data, and the provider
     * reads them again on the next copy. A read error is logged and gives null.
     */
    public static CFDataRef CGDataProviderCopyData(CGDataProviderRef provider) {

        CFDataRef data = new CFDataRef();

        DataInputStream dataStream = new DataInputStream(provider.getWrappedInputStream());

        // Reads in 4096-byte chunks until the stream reports -1, so 10000 bytes arrive as 4096,
        // 4096 and 1808. A stream that never ends keeps this loop waiting.
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            for (int n; (n = dataStream.read(buffer)) != -1; )
                bytes.write(buffer, 0, n);
            data.setWrappedData(ByteArrayBoxing.box(bytes.toByteArray()));
            provider.setWrappedInputStream(new ByteArrayInputStream(bytes.toByteArray()));

            return data;

        } catch (IOException e) {

            // The bytes read so far are dropped, and the provider keeps its partly read stream.
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * Arguments are not read; the provider has no stream. The URL variant reads the URL's file,
     * the CFData and data variants the bytes given.
     */
    public static CGDataProviderRef CGDataProviderCreateDirect(Object info, long size, CGDataProviderDirectCallbacks callbacks) {

        return new CGDataProviderRef();
    }


    /**
     * info is the InputStream read in sequence.
     */
    public static CGDataProviderRef CGDataProviderCreateSequential(Object info, CGDataProviderSequentialCallbacks callbacks) {

        // Throws ClassCastException when info is not an InputStream; null info gives a provider
        // with no stream. callbacks is not read.
        InputStream wrappedStream = (InputStream) info;

        CGDataProviderRef dataProviderRef = new CGDataProviderRef();

        dataProviderRef.setWrappedInputStream(wrappedStream);

        return dataProviderRef;
    }

    public static CGDataProviderRef CGDataProviderCreateWithCFData(CFDataRef data) {

        // Goes through the byte-array constructor, so getWrappedData returns the unboxed bytes.
        return new CGDataProviderRef(ByteArrayBoxing.unbox(data.getWrappedData()));
    }

    public static CGDataProviderRef CGDataProviderCreateWithData(Object info, byte[] data, long size, CGDataConsumer.CGDataProviderReleaseDataCallback releaseData) {

        // Arrays.copyOf cuts data to size or pads it with zeros: four bytes with size 6 give six
        // bytes ending in two zeros, and a negative size throws. info and releaseData are not
        // read.
        return new CGDataProviderRef(java.util.Arrays.copyOf(data, (int) size));
    }


    public static CGDataProviderRef CGDataProviderCreateWithFilename(String filename) {

        FileInputStream wrappedStream = null;

        try {
            // A file that is missing or cannot be opened throws FileNotFoundException, which is
            // logged and gives null.
            wrappedStream = new FileInputStream(filename);

            CGDataProviderRef dataProviderRef = new CGDataProviderRef(wrappedStream);

            if (dataProviderRef.wrappedInputStream == null)
                return null;
            else
                return dataProviderRef;

        } catch (FileNotFoundException e) {

            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            return null;
        }
    }

    public static CGDataProviderRef CGDataProviderCreateWithURL(CFURLRef url) {

        // Converts the URL to a POSIX file-system path and opens it as a file, so a failure gives
        // null as in CGDataProviderCreateWithFilename.
        return CGDataProviderCreateWithFilename(CFURLRef.CFURLCopyFileSystemPath(url, CFURLRef.CFURLPathStyle.kCFURLPOSIXPathStyle).getWrappedString());
    }


    public static long CGDataProviderGetTypeID() {
        return 0;
    }

    /**
     * Does nothing; the provider's stream stays open.
     */
    public static void CGDataProviderRelease(CGDataProviderRef provider) {

    }

    /**
     * Returns a new provider with no stream, not the argument.
     */
    public static CGDataProviderRef CGDataProviderRetain(CGDataProviderRef provider) {

        return new CGDataProviderRef();
    }

}
