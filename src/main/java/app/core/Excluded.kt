package app.core

/** Marks a class that ServiceHub.isIncluded leaves out. */
@Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(AnnotationTarget.CLASS)
annotation class Excluded
