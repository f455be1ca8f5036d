/*
 * Holds only a method name, with no parameter types; respondsToSelector matches on this name
 * alone.
 */
package com.gallaren.java.foundations;

/**
 * A selector: the name of the Java method a message maps to (e.g. "setObjectForKey").
 */
public class SEL {
    private final String name;

    public SEL(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
