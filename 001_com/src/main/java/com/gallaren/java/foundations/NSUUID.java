package com.gallaren.java.foundations;

import java.util.UUID;

/**
 * A universally unique identifier.
 */
public class NSUUID extends NSObject {
    private final UUID uuid;

    public NSUUID(UUID uuid) {
        this.uuid = uuid;
    }
}
