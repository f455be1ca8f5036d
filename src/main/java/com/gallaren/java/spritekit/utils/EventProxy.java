/*
 * Holds a native pointer as a long; the no-argument constructor obtains it from native create().
 */
package com.gallaren.java.spritekit.utils;

public class EventProxy {

    public long eventPtr;
    
    public EventProxy( long eventPtr ) {
        this.eventPtr = eventPtr;
    }
    
    public EventProxy() {
       this( create() );
    }
    
    public static native long create();
}
