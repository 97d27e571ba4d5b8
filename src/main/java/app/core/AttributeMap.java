/*
 * A named map of AttributeKey values whose toString gives only the name.
 */
package app.core;

import java.util.EnumMap;

public final class AttributeMap {
    public final String name;
    public EnumMap valuesByKey;

    public AttributeMap(String name) {
        System.currentTimeMillis();
        this.name = name;
        // Stays null until the first put, so readers must allow for a null map.
        this.valuesByKey = null;
    }

    public final void put(AttributeKey key, Object obj) {
        if (this.valuesByKey == null) {
            this.valuesByKey = new EnumMap(AttributeKey.class);
        }
        this.valuesByKey.put(key, obj);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
