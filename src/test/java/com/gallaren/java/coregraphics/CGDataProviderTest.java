package com.gallaren.java.coregraphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gallaren.java.corefoundations.CFDataRef;
import com.gallaren.java.corefoundations.CFMutableDataRef;
import com.gallaren.java.corefoundations.CFStringRef;
import com.gallaren.java.corefoundations.CFURLRef;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ByteArrayBoxing;

@RunWith(RobolectricTestRunner.class)
public class CGDataProviderTest {
    private static final byte[] BYTES = "provided bytes".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static byte[] copy(CGDataProviderRef provider) {
        return ByteArrayBoxing.unbox(CGDataProvider.CGDataProviderCopyData(provider).getWrappedData());
    }

    @Test
    public void providersFromFileDataAndStreamCopyTheirBytes() throws Exception {
        File file = tmp.newFile("in.bin");
        Files.write(file.toPath(), BYTES);
        assertArrayEquals(BYTES, copy(CGDataProvider.CGDataProviderCreateWithFilename(file.getPath())));
        // a URL's file, copied again gives the same bytes
        CGDataProviderRef p = CGDataProvider.CGDataProviderCreateWithURL(CFURLRef.CFURLCreateWithString(null, new CFStringRef("file://" + file.getAbsolutePath()), null));
        assertArrayEquals(BYTES, copy(p));
        assertArrayEquals(BYTES, copy(p));
        assertArrayEquals(BYTES, copy(CGDataProvider.CGDataProviderCreateWithData(null, BYTES, BYTES.length, null)));
        assertArrayEquals(BYTES, copy(CGDataProvider.CGDataProviderCreateSequential(new ByteArrayInputStream(BYTES), null)));
        CFDataRef data = new CFDataRef();
        data.setWrappedData(ByteArrayBoxing.box(BYTES));
        assertArrayEquals(BYTES, copy(CGDataProvider.CGDataProviderCreateWithCFData(data)));
    }

    @Test
    public void consumersDeliverWhatIsWrittenToTheDataOrTheFile() throws Exception {
        CFMutableDataRef data = new CFMutableDataRef();
        CGDataConsumerRef consumer = CGDataConsumer.CGDataConsumerCreateWithCFData(data);
        consumer.getWrappedOutputStream().write(BYTES);
        CGDataConsumer.CGDataConsumerRelease(consumer);
        assertArrayEquals(BYTES, ByteArrayBoxing.unbox(data.getWrappedData()));

        File file = new File(tmp.getRoot(), "out.bin");
        CFURLRef url = CFURLRef.CFURLCreateWithString(null, new CFStringRef("file://" + file.getAbsolutePath()), null);
        consumer = CGDataConsumer.CGDataConsumerCreateWithURL(url);
        consumer.getWrappedOutputStream().write(BYTES);
        CGDataConsumer.CGDataConsumerRelease(consumer);
        assertArrayEquals(BYTES, Files.readAllBytes(file.toPath()));

        // a consumer made with callbacks hands them its info and a buffer of that size
        List<String> calls = new ArrayList<String>();
        CGDataConsumer.CGDataConsumerCallbacks callbacks = new CGDataConsumer.CGDataConsumerCallbacks();
        callbacks.putBytes = (info, buffer, count) -> { calls.add("put " + buffer.length + " " + count); return count; };
        callbacks.releaseConsumer = info -> calls.add("release");
        consumer = CGDataConsumer.CGDataConsumerCreate(BYTES, callbacks);
        assertEquals(Arrays.asList("put 14 14", "release"), calls);
        // and is retained and released as the others are
        assertSame(consumer, CGDataConsumer.CGDataConsumerRetain(consumer));
        CGDataConsumer.CGDataConsumerRelease(consumer);
    }

    @Test
    public void filePathsWithSpacesReachTheirFiles() throws Exception {
        File photo = tmp.newFile("my photo.rgba");
        Files.write(photo.toPath(), BYTES);
        CFURLRef url = CFURLRef.CFURLCreateWithFileSystemPath(null, new CFStringRef(photo.getPath()), CFURLRef.CFURLPathStyle.kCFURLPOSIXPathStyle, false);
        assertEquals(photo.getPath(), CFURLRef.CFURLCopyFileSystemPath(url, null).getWrappedString());
        assertTrue(CFURLRef.CFURLResourceIsReachable(url, null));
        Object[] name = new Object[1];
        assertTrue(CFURLRef.CFURLCopyResourcePropertyForKey(url, CFURLRef.kCFURLNameKey, name, null));
        assertEquals(new CFStringRef("my photo.rgba"), name[0]);
        assertArrayEquals(BYTES, copy(CGDataProvider.CGDataProviderCreateWithURL(url)));

        File export = new File(tmp.getRoot(), "my export.bin");
        CGDataConsumerRef consumer = CGDataConsumer.CGDataConsumerCreateWithURL(CFURLRef.CFURLCreateWithFileSystemPath(null, new CFStringRef(export.getPath()), CFURLRef.CFURLPathStyle.kCFURLPOSIXPathStyle, false));
        consumer.getWrappedOutputStream().write(BYTES);
        CGDataConsumer.CGDataConsumerRelease(consumer);
        assertArrayEquals(BYTES, Files.readAllBytes(export.toPath()));
    }
}
