/*
 * Gives every Foundation class ObjC-style basics. init returns the object itself, protocol checks
 * go through Java types, and selector checks use reflection over public method names. The
 * description is built from the class name and identity hash, and debugDescription reuses it.
 */
package com.gallaren.java.foundations;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Root class of the Foundation mapping.
 */
public class NSObject implements com.gallaren.java.foundations.protocols.NSObject {
    /**
     * The nib this object was loaded with, set by the nib when it takes this object as owner.
     */
    protected NSObject nib;

    public NSObject() {
    }

    /**
     * The root object keeps no Android state; subclasses that need the context keep it themselves.
     */
    public NSObject(Context context) {
    }

    /**
     * Same as the ObjC init: the object is ready after construction, so this returns it.
     */
    public Object init() {
        return this;
    }

    /**
     * Nothing to release; the garbage collector frees the object.
     */
    public void dealloc() {
    }

    public boolean conformsToProtocol(Class<?> protocol) {
        // A protocol is a Java interface or class. For example, an NSString passed NSCopying.class
        // answers true, because NSString implements NSCopying.
        return protocol.isInstance(this);
    }

    /**
     * True when this object's class has a public method named like the selector.
     */
    @Override
    public boolean respondsToSelector(SEL selector) {
        // getMethods also lists inherited public methods, and only the name is compared, never the
        // parameters. So a SEL named "init" matches every NSObject, and an overloaded name matches
        // whatever its argument count.
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(selector.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The class name and identity, like ObjC's "&lt;Class: address&gt;".
     */
    @Override
    public NSString description() {
        // Identity hashes usually differ between live objects but are not guaranteed unique, so
        // two descriptions can coincide.
        return new NSString(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)));
    }

    @Override
    public NSString debugDescription() {
        return description();
    }

    /**
     * A hash that does not look at the contents (the object's identity here).
     */
    public int _shallowHashCode() {
        return System.identityHashCode(this);
    }

    public void setNib(NSObject nib) {
        this.nib = nib;
    }
}
