/*
 * Composite key of an object type and its serialization type, usable in hash maps and sets. equals
 * and hashCode both use the pair, and toString prints the two simple names.
 */
package app.core;

import java.util.Objects;

public final class SerializerKey {
    public final Class<?> objectType;
    public final Class<?> serializationType;

    public SerializerKey(final Class<?> objectType, final Class<?> serializationType) {
        this.objectType = objectType;
        this.serializationType = serializationType;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof SerializerKey) {
            SerializerKey otherKey = (SerializerKey) other;
            // Both types must be non-null: equals and toString dereference them, while
            // Objects.hash would accept nulls.
            return otherKey.objectType.equals(objectType) && otherKey.serializationType.equals(serializationType);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(objectType, serializationType);
    }

    @Override
    public String toString() {
        return objectType.getSimpleName() + " with serialization type: " + serializationType.getSimpleName();
    }
}
