package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Java class to KClass mapping (kotlin.jvm.JvmClassMappingKt), as the callers name it. */
public final class JvmClassMapping {
    /** Stands where the shrunk code null-checked the reflection factory before a lookup. */
    public static final JvmClassMapping INSTANCE = new JvmClassMapping();
    public static final JvmClassMapping factory = INSTANCE;

    private JvmClassMapping() {
    }

    public static <T> KClass<T> getKotlinClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    public static <T> KClass<T> getKClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    public static <T> KClass<T> keyOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
