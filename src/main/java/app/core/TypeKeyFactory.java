package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Koin's type keys: the Kotlin class of a Java class.
 */
public final class TypeKeyFactory {
    private TypeKeyFactory() {
    }

    public static KClass<?> keyFor(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass<?> keyOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
