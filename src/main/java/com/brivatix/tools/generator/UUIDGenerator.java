package com.brivatix.tools.generator;

import java.util.UUID;

/**
 * Generates unique keys.
 */
public class UUIDGenerator {

    /**
     * @return a new unique key
     */
    public Object generateKey() {
        return UUID.randomUUID();
    }
}
