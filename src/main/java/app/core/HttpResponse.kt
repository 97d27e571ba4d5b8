package app.core

/** Retrofit's response, with the body type left open. */
typealias HttpResponse = retrofit2.Response<Any?>
