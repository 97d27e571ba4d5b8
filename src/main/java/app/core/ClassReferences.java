/*
 * Returns the KClass of a Java Class through Kotlin's Reflection facade.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReferences {
    private ClassReferences() {
    }

    public static KClass<?> forClass(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
