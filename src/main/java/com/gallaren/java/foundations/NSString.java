/*
 * Wraps a Java String and both compares and hashes by that text, a null text included. Copies are
 * a fresh NSString or NSMutableString with the same text. A static helper reads a whole file into
 * a new string.
 */
package com.gallaren.java.foundations;

import com.gallaren.java.foundations.protocols.NSCopying;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Immutable Foundation string over a Java String; equal and hashed by its text, so it serves as a map key.
 */
public class NSString extends NSObject implements NSCopying {
    protected String wrappedString;

    public NSString() {
        this("");
    }

    public NSString(String string) {
        this.wrappedString = string;
    }

    public String getWrappedString() {
        return wrappedString;
    }

    /**
     * equals and hashCode follow the text, so do not change the text while the string is stored as
     * a map key.
     */
    public void setWrappedString(String wrappedString) {
        this.wrappedString = wrappedString;
    }

    /**
     * Reads the whole file as UTF-8; null when it cannot be read.
     */
    public static NSString stringWithContentsOfFile(NSString path) {
        File file = new File(path.getWrappedString());
        // The buffer is sized from the file length when the call starts. A missing file gives
        // length 0; the FileInputStream opened next then throws, and null comes back.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int n = 0;
            // read can return fewer bytes than asked, so the loop repeats until the buffer is full
            // or the stream ends early. Only the n bytes actually read are decoded.
            while (n < bytes.length) {
                int read = in.read(bytes, n, bytes.length - n);
                if (read < 0) {
                    break;
                }
                n += read;
            }
            return new NSString(new String(bytes, 0, n, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A new mutable string with the same text.
     */
    public Object mutableCopy() {
        return new NSMutableString(wrappedString);
    }

    /**
     * An immutable string with the same text.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends NSObject> T copyWithZone(NSZone zone) {
        return (T) new NSString(wrappedString);
    }

    @Override
    public NSString description() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NSString && (wrappedString == null ? ((NSString) other).wrappedString == null
                : wrappedString.equals(((NSString) other).wrappedString));
    }

    @Override
    public int hashCode() {
        // A null text hashes to 0 and equals only another NSString whose text is null.
        return wrappedString == null ? 0 : wrappedString.hashCode();
    }

    @Override
    public String toString() {
        return wrappedString;
    }
}
