package app.core

/** The path CoreHelpers.drawPath adds a point to. */
class PathBuilder {
    @JvmField
    val path = android.graphics.Path()
}
