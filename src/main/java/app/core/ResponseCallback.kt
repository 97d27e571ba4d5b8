package app.core

/** Retrofit's callback, with the body type left open. */
typealias ResponseCallback = retrofit2.Callback<Any?>
