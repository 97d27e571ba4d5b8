/*
 * Navigation argument type for arrays of one Serializable class, stored in a Bundle as a single
 * Serializable entry. The constructor checks the element class and derives the matching array
 * class. put checks values against that array class, getTypeName reports it, and equals and
 * hashCode compare it.
 */
package app.core;

import android.os.Bundle;

import java.io.Serializable;

public final class SerializableArrayType extends androidx.navigation.NavType {
    public final Class arrayClass;

    public SerializableArrayType(Class type) {
        // Passing true allows null values for this argument type.
        super(true);
        if (!Serializable.class.isAssignableFrom(type)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(type);
            stringBuilder.append(" does not implement Serializable.");
            throw new IllegalArgumentException(stringBuilder.toString().toString());
        }
        try {
            // Builds the array class name from the element class name; for example,
            // java.lang.String gives [Ljava.lang.String;, which is String[].
            this.arrayClass = Class.forName("[L" + type.getName() + ";");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public final Object get(Bundle bundle, String key) {
        ParamChecks.checkParameter(bundle, "bundle");
        ParamChecks.checkParameter(key, "key");
        return (Serializable[]) bundle.get(key);
    }

    public final String getTypeName() {
        return this.arrayClass.getName();
    }

    public final Object parseValue(String value) {
        ParamChecks.checkParameter(value, "value");
        // Arrays cannot be given default values as text, so every call throws after the argument
        // check.
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    public final void put(Bundle bundle, String key, Object value) {
        Serializable[] values = (Serializable[]) value;
        ParamChecks.checkParameter(key, "key");
        // Class.cast throws ClassCastException unless values is null or an instance of the array
        // class, so an array of the wrong type never reaches the bundle.
        this.arrayClass.cast(values);
        bundle.putSerializable(key, values);
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (other == null || !app.core.SerializableArrayType.class.equals(other.getClass())) {
            return false;
        }
        if (!ParamChecks.areEqual(this.arrayClass, ((app.core.SerializableArrayType) other).arrayClass)) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
