package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;

/** The property reference of a fragment's view-binding getter (kotlin PropertyReference1Impl). */
public final class BindingPropertyReference extends PropertyReference1Impl {
    public BindingPropertyReference(Class owner, String signature) {
        super(owner, propertyName(signature), signature, 0);
    }

    private static String propertyName(String signature) {
        String getter = signature.substring(0, signature.indexOf('('));
        String name = getter.startsWith("get") ? getter.substring(3) : getter;
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
