/*
 * Value key made of a class and an identifier object. Equality, hashing and text output are all
 * built from both parts.
 */
package app.core;

import java.util.Objects;

public final class TypeIdentifierKey {
    public final Class type;
    public final BytesHelper objectIdentifier;

    public TypeIdentifierKey(Class type, BytesHelper objectIdentifier) {
        this.type = type;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only instances of this final class can be equal. A key whose type or identifier is null
        // throws when compared.
        if (!(obj instanceof TypeIdentifierKey)) {
            return false;
        }
        TypeIdentifierKey proto = (TypeIdentifierKey) obj;
        return proto.type.equals(this.type) && proto.objectIdentifier.equals(this.objectIdentifier);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null parts, unlike equals, and it combines the same two fields, so
        // equal keys hash alike.
        return Objects.hash(this.type, this.objectIdentifier);
    }

    @Override
    public final String toString() {
        return this.type.getSimpleName() + ", object identifier: " + this.objectIdentifier;
    }
}
