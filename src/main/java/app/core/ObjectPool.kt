/*
 * Pairs an int with an untyped value whose meaning depends on the constructor that set them and
 * the method that reads them. It serves as an array-backed stack pool, a string intern table, a
 * wrapper for an Intent, a snapshot source or a BottomSheetBehavior command. Each method casts
 * pool to the type it expects, so a method that doesn't match how the instance was built fails
 * with ClassCastException.
 */
package app.core

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ObjectPool : ViewCommand {
    @JvmField
    var size = 0

    @JvmField
    var pool: Any? = null

    constructor(size: Int, vararg pool: ViewBounds?) {
        this.size = size
        this.pool = pool
    }

    /**
     * size stays 0, so the pool starts empty and acquire returns null until release has stored
     * something.
     */
    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls<Any>(maxSize)
    }

    constructor(intent: Intent) {
        size = 142
        pool = intent
    }

    constructor(value: Any?, size: Int) {
        pool = value
        this.size = size
    }

    constructor()

    /**
     * Last in, first out: it takes the slot at size - 1 and nulls it so the pool keeps no
     * reference.
     */
    fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val items = pool as Array<Any?>
            val item = items[lastIndex]
            items[lastIndex] = null
            size--
            return item
        }
        return null
    }

    fun release(instance: Any): Boolean {
        val items = pool as Array<Any?>
        // Duplicates are found by identity among occupied slots, and one throws
        // IllegalStateException.
        for (i in 0 until size) {
            check(items[i] !== instance) { "Already in the pool!" }
        }

        // A full pool rejects the instance and returns false instead of growing.
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }

    operator fun hasNext(): Boolean = size < (pool as List<*>).size

    /**
     * Internalizes a character sequence e.g. lexer
     *
     * @param chars The char arrays from where the unique string content is read
     * @param len The length of the character sequence
     * @return The (internalized) string representation
     */
    fun internChars(chars: CharArray, len: Int): String {
        // FNV-1a hash over the low bytes of the chars
        var hash = -2128831035L
        for (i in 0 until len) {
            // Only the low byte of each char feeds the hash, so chars differing in the high byte
            // collide; the content comparison below tells them apart.
            hash = (hash xor chars[i].code.toByte().toLong()) * 16777619L
        }
        // Masking with size gives an index from 0 to size, so the table needs at least size + 1
        // entries.
        val pos = hash.toInt() and size
        val table = pool as Array<String?>

        // Each slot holds one string; a length or content mismatch replaces the cached entry with
        // the new string.
        table[pos]?.let { s ->
            if (s.length != len) {
                return String(chars, 0, len).also {
                    table[pos] = it
                }
            }
            for (i in 0 until s.length) {
                if (s[i] != chars[i]) {
                    return String(chars, 0, len).also {
                        table[pos] = it
                    }
                }
            }
            return s
        }

        return String(chars, 0, len).also {
            table[pos] = it
        }
    }

    /**
     * Copies size and casts pool to String.
     */
    fun toSnapshot(): Snapshot = Snapshot().also {
        it.size = size
        it.string = pool as String
    }

    /**
     * Hands size to the BottomSheetBehavior held in pool and always reports the command handled.
     */
    override fun perform(view: View): Boolean {
        (pool as BottomSheetBehavior<*>).L(size)
        return true
    }
}
