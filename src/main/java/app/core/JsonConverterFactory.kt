/*
 * Converts Retrofit request and response bodies with one shared Json instance that ignores keys
 * the model lacks. Response types other than String are decoded with a serializer looked up from
 * the reflected Type. Request bodies are encoded the same way and sent as application/json.
 */
package app.core

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit bodies as JSON through kotlinx.serialization; String results stay plain text.
 */
object JsonConverterFactory : Converter.Factory() {
    private val json = Json { ignoreUnknownKeys = true }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Without this branch, a String response would have to be a quoted JSON string.
        if (type == String::class.java) {
            return Converter<ResponseBody, String> { it.string() }
        }
        // The serializer is resolved once, when Retrofit asks for a converter, and not for each
        // response. serializer(type) throws if the type has no serializer.
        val serializer = json.serializersModule.serializer(type)
        return Converter<ResponseBody, Any?> { json.decodeFromString(serializer, it.string()) }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Each request body is encoded with the serializer for its declared parameter type.
        val serializer = json.serializersModule.serializer(type)
        return Converter<Any?, RequestBody> {
            json.encodeToString(serializer, it).toRequestBody("application/json".toMediaType())
        }
    }
}
