/*
 * Holds an immutable copy of a Rect's four edges, with derived width and height, value equality
 * and a readable string form.
 */
package app.core

import android.graphics.Rect

class WindowBounds {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int

    /**
     * Edges are copied, so later changes to the Rect do not affect this object.
     */
    constructor(rect: Rect) {
        this.left = rect.left
        this.top = rect.top
        this.right = rect.right
        this.bottom = rect.bottom
    }

    /**
     * Not clamped: top 10 and bottom 5 give -5.
     */
    val height: Int
        get() = bottom - top

    val width: Int
        get() = right - left

    fun toRect(): Rect = Rect(left, top, right, bottom)

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same class, so a subclass instance never compares equal.
        if (o == null || this.javaClass != o.javaClass) return false
        val that = o as WindowBounds
        return if (left != that.left) false else if (top != that.top) {
            false
        } else if (right != that.right) {
            false
        } else {
            bottom == that.bottom
        }
    }

    /**
     * Mixes all four edges with the factor 31, so bounds that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String =
        this.javaClass.simpleName + " { " +
            "[" + left + "," + top + "," +
            right + "," + bottom + "] }"
}
