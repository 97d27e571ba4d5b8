package app.core

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** The fromBundle methods of navigation argument classes, looked up once per class. */
object NavArgsCache {
    @JvmField
    val methodSignature: Array<Class<Bundle>> = arrayOf(Bundle::class.java)

    @JvmField
    val methodMap: ArrayMap<KClass<*>, Method> = ArrayMap()
}
