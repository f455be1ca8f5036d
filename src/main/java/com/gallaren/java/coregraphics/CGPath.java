/*
 * Core Graphics path kept as an Android Path that starts empty. The getter returns the live Path,
 * so callers add segments to it in place, and the setter swaps it out.
 */
package com.gallaren.java.coregraphics;

import android.graphics.Path;

import com.gallaren.java.corefoundations.CFTypeRef;

/**
 * A path kept as an android.graphics.Path, with the line cap and join styles strokes use.
 */
public class CGPath extends CFTypeRef {

    public enum CGLineCap {
        kCGLineCapButt,
        kCGLineCapRound,
        kCGLineCapSquare
    }

    public enum CGLineJoin {
        kCGLineJoinMiter,
        kCGLineJoinRound,
        kCGLineJoinBevel
    }

    protected Path wrappedPath = new Path();

    public Path getWrappedPath() {
        return wrappedPath;
    }

    public void setWrappedPath(Path wrappedPath) {
        this.wrappedPath = wrappedPath;
    }
}
