/*
 * A static helper that detects a symbolic link using java.io.File path resolution alone.
 */
package com.gallaren.mapping.utils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers that java.nio.file would give, which Android has only from API 26.
 */
public class AndroidFileUtils {

    /**
     * True when the file itself (not one of its parent directories) is a symbolic link: its
     * canonical path then differs from its path inside the canonical parent.
     */
    public static boolean isSymlink(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        // Example: if /a/link points to /b/f, the parent stays /a, /a/link canonicalises to /b/f
        // and the paths differ; a file with no parent is compared as is.
        File inCanonicalParent = parent == null ? file.getAbsoluteFile()
                : new File(parent.getCanonicalFile(), file.getName());
        return !inCanonicalParent.getCanonicalFile().equals(inCanonicalParent.getAbsoluteFile());
    }
}
