package app.core

/** An emoji found in a text; flag 4 marks one that keeps its plain form. */
class EmojiMetadata(@JvmField val flags: Int)
