/*
 * Gives writers somewhere to put bytes. CGDataConsumerCreateWithCFData wraps a stream that copies
 * into a CFMutableDataRef on flush, and CGDataConsumerCreateWithURL builds that consumer and swaps
 * in a file stream. CGDataConsumerCreate instead runs caller callbacks once over a buffer. Callers
 * write to the wrapped OutputStream and must then call CGDataConsumerRelease, since bytes reach
 * the CFMutableDataRef only when the stream is flushed.
 */
package com.gallaren.java.coregraphics;

import android.util.Log;

import com.gallaren.java.corefoundations.CFMutableDataRef;
import com.gallaren.java.corefoundations.CFStringEncoding;
import com.gallaren.java.corefoundations.CFURLRef;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import unnamed.ByteArrayBoxing;

/**
 * Holds a ByteBuffer and an OutputStream. Both stay null until a CGDataConsumerCreate function sets
 * them.
 */
public class CGDataConsumer {

    private ByteBuffer wrappedByteBuffer;
    private OutputStream wrappedOutputStream;
    public static final long CGDataConsumerTypeID = 286;

    public ByteBuffer getWrappedByteBuffer() {
        return wrappedByteBuffer;
    }

    public void setWrappedByteBuffer(ByteBuffer wrappedByteBuffer) {
        this.wrappedByteBuffer = wrappedByteBuffer;
    }

    public OutputStream getWrappedOutputStream() {
        return wrappedOutputStream;
    }

    public void setWrappedOutputStream(OutputStream wrappedOutputStream) {
        this.wrappedOutputStream = wrappedOutputStream;
    }

    public static CGDataConsumerRef CGDataConsumerCreate(final byte[] info, CGDataConsumerCallbacks callbacks) {


        CGDataConsumerRef dataconsumer = new CGDataConsumerRef();
        // The buffer matches info in size; its backing array is the destination putBytes receives,
        // with info.length as the count.
        dataconsumer.setWrappedByteBuffer(ByteBuffer.allocate(info.length));
        InputStream infoStream = new ByteArrayInputStream(info);

        try {
            // A ByteArrayInputStream reports all its bytes as available, so the callbacks run only
            // for non-empty info, and then both callback fields must be set.
            if (infoStream.available() > 0) {
                // The return value of putBytes is not checked.
                callbacks.putBytes.invoke(info, dataconsumer.getWrappedByteBuffer().array(), info.length);
                // releaseConsumer runs here, straight after putBytes, not in
                // CGDataConsumerRelease.
                callbacks.releaseConsumer.invoke(info);
            }

        } catch (IOException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }

        return dataconsumer;
    }


    public static CGDataConsumerRef CGDataConsumerCreateWithURL(CFURLRef url) {
        // Writes go to the file at the URL's path, created or emptied here; a file that cannot be
        // opened is logged and gives null.
        CGDataConsumerRef consumer = CGDataConsumerCreateWithCFData(new CFMutableDataRef());
        try {
            // Replaces the in-memory stream, so the throwaway CFMutableDataRef never receives
            // bytes; the URL's path is taken in POSIX style.
            consumer.setWrappedOutputStream(new FileOutputStream(CFURLRef.CFURLCopyFileSystemPath(url, CFURLRef.CFURLPathStyle.kCFURLPOSIXPathStyle).getWrappedString()));
        } catch (FileNotFoundException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
            return null;
        }
        return consumer;

    }

    public static CGDataConsumerRef CGDataConsumerCreateWithCFData(CFMutableDataRef data) {

        CGDataConsumerRef consumer = new CGDataConsumerRef();

        // Checked only after the consumer is made, so null data gives null.
        if (data == null)
            return null;

        // Bytes written to the stream follow the data's own bytes, and each flush (release flushes)
        // copies them all into data.
        ByteArrayOutputStream stream = new ByteArrayOutputStream() {
            @Override
            public void flush() {
                data.setWrappedData(ByteArrayBoxing.box(toByteArray()));
            }
        };
        byte[] initial = ByteArrayBoxing.unbox(data.getWrappedData());
        stream.write(initial, 0, initial.length);

        // The buffer holds the data's bytes as they were at creation; writes go to the stream and
        // do not reach this buffer.
        consumer.setWrappedByteBuffer(ByteBuffer.wrap(ByteArrayBoxing.unbox(data.getWrappedData())));
        consumer.setWrappedOutputStream(stream);

        return consumer;
    }

    /**
     * Returns 0, not the CGDataConsumerTypeID field.
     */
    public static long CGDataConsumerGetTypeID() {
        return 0;
    }

    /**
     * clear() resets position and limit but leaves the bytes. The stream is then flushed before
     * closing, and an IOException is only logged. A consumer made by CGDataConsumerCreate has no
     * stream to close.
     */
    public static void CGDataConsumerRelease(CGDataConsumerRef consumer) {

        consumer.getWrappedByteBuffer().clear();
        if (consumer.getWrappedOutputStream() == null)
            return;

        try {
            // ByteArrayOutputStream.close does nothing, so this explicit flush is what copies a
            // CFData consumer's bytes into its data; without it the data stays unchanged.
            consumer.getWrappedOutputStream().flush();
            consumer.getWrappedOutputStream().close();

        } catch (IOException e) {
            Log.d("Exception ", "Message :" + e.getMessage() + "\n StackTrace: " + Log.getStackTraceString(e));
        }
    }

    public static CGDataConsumerRef CGDataConsumerRetain(CGDataConsumerRef consumer) {

        return consumer;
    }

    /**
     * Both fields are public and may be null; they are needed only when CGDataConsumerCreate gets
     * non-empty info.
     */
    public static class CGDataConsumerCallbacks {

        public CGDataConsumerPutBytesCallback putBytes;
        public CGDataConsumerReleaseInfoCallback releaseConsumer;
    }

    public interface CGDataConsumerReleaseInfoCallback {
        void invoke(byte[] info);
    }

    public interface CGDataConsumerPutBytesCallback {
        int invoke(byte[] info, byte[] buffer, int count);
    }

    public interface CGDataProviderReleaseDataCallback {
        void callBack(Object info, byte[] data, int size);
    }

    public static CGDataProviderRef CGDataProviderCreateWithData(Object info, byte[] data, int size, CGDataProviderReleaseDataCallback releaseData) {

        CGDataProviderRef provider = new CGDataProviderRef();
        return null;
    }
}
