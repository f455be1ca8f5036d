/*
 * Wraps a java.util.UUID; equality and hashing follow the UUID value, and UUIDString formats it.
 */
package com.gallaren.java.foundations;

import java.util.UUID;

/**
 * A universally unique identifier. Two NSUUIDs of one value are equal.
 */
public class NSUUID extends NSObject {
    private final UUID uuid;

    public NSUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * The value in upper-case hex digits and hyphens, as in E621E1F8-C36C-495A-93FC-0C247A3E6E5F.
     */
    public NSString UUIDString() {
        // UUID.toString gives lower-case hex in 8-4-4-4-12 groups. Locale.ROOT keeps the
        // upper-casing independent of the device locale.
        return new NSString(uuid.toString().toUpperCase(java.util.Locale.ROOT));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NSUUID && uuid.equals(((NSUUID) other).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
