package app.core

/** A group of list items; CoroutineLambda kind 2 emits its first ChildItem. */
class ItemGroup(@JvmField val items: List<Any?>)

/** Marks an item of an ItemGroup as a child item. */
interface ChildItem
