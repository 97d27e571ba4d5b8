/*
 * Mutable property reference built from an owner class, a property name and a JVM signature.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** A delegated property's reference (kotlin MutablePropertyReference1Impl). */
public final class PropertyRef extends MutablePropertyReference1Impl {
    public PropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
