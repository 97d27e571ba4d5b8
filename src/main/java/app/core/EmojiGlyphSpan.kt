package app.core

/** The span that marks one emoji in a text. */
class EmojiGlyphSpan(@JvmField val metadata: EmojiMetadata)
