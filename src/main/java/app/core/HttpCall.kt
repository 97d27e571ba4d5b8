package app.core

/** Retrofit's call, with the body type left open. */
typealias HttpCall = retrofit2.Call<Any?>
