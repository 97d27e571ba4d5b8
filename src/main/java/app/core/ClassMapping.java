/*
 * Static bridge that lets Java code get the KClass of a Java Class.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Java class to KClass mapping (kotlin.jvm.JvmClassMappingKt). */
public final class ClassMapping {
    private ClassMapping() {
    }

    public static <T> KClass<T> getKotlinClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
