package app.core

/** Marks a class that ServiceHub.isIncluded leaves out. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Excluded
