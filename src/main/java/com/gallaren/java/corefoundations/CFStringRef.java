/*
 * Mutable string reference whose equality and hash follow its text, null text included.
 */
package com.gallaren.java.corefoundations;

/**
 * Wraps a String. Two CFStringRefs with the same text are equal, so they can serve as map keys.
 */
public class CFStringRef extends CFTypeRef {

    private String wrappedString;

    public CFStringRef() {
    }

    public CFStringRef(String wrappedString) {
        this.wrappedString = wrappedString;
    }

    public String getWrappedString() {
        return wrappedString;
    }

    /**
     * Changing the text of a ref that is used as a map key changes its hash, so the map can no
     * longer find it.
     */
    public void setWrappedString(String wrappedString) {
        this.wrappedString = wrappedString;
    }

    @Override
    public boolean equals(Object o) {
        // A subclass instance with the same text also compares equal, since instanceof accepts
        // subclasses.
        if (!(o instanceof CFStringRef))
            return false;
        String other = ((CFStringRef) o).wrappedString;
        // Two refs with null text are equal; a null text never equals a non-null one.
        return wrappedString == null ? other == null : wrappedString.equals(other);
    }

    @Override
    public int hashCode() {
        // 0 for null text keeps all refs with null text at the same hash, matching equals.
        return wrappedString == null ? 0 : wrappedString.hashCode();
    }

    @Override
    public String toString() {
        // Returns null when no text was set.
        return wrappedString;
    }
}
