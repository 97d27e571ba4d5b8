/*
 * Static helper that turns a Java Class into its KClass; the private constructor blocks instances.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Java class to KClass mapping (kotlin.jvm.JvmClassMappingKt). */
public final class ClassReflection {
    private ClassReflection() {
    }

    public static <T> KClass<T> classOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
