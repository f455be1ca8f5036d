/*
 * Single main bundle that serves app assets as real files: it copies each asset into the cache
 * directory on first request and returns that file's path afterwards.
 */
package com.gallaren.java.foundations;

import android.content.Context;

import com.gallaren.mapping.utils.GenericMainContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app bundle: the main bundle's resources are the app's assets.
 */
public class NSBundle extends NSObject {
    private static final NSBundle MAIN = new NSBundle();

    public static NSBundle mainBundle() {
        return MAIN;
    }

    /**
     * Path of the asset "name.ext", copied once into the cache directory so it can be read as a file;
     * null when the app has no such asset.
     */
    public NSString pathForResourceOfType(NSString name, NSString ext) {
        Context context = GenericMainContext.sharedContext;
        // The asset is name + "." + ext at the assets root; for example, name song with ext mp3
        // opens song.mp3.
        String fileName = name.getWrappedString() + "." + ext.getWrappedString();
        File file = new File(new File(context.getCacheDir(), "bundle"), fileName);
        // An existing cached copy is returned without comparing it to the asset, so it stays until
        // the cache directory is cleared.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(fileName); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The partial copy is deleted, so a later call tries the asset again instead of
                // returning a truncated file.
                file.delete();
                return null;
            }
        }
        return new NSString(file.getAbsolutePath());
    }
}
