package app.core

/** Receives each emoji found in a text; getResult gives the text with spans, or null. */
interface EmojiSpanCallback {
    fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean

    fun getResult(): Any?
}
