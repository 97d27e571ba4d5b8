package app.core

/** Device ids that stand for no real device (placeholder ids some devices report). */
object DeviceIdBlocklist {
    @JvmField
    val ids: Set<String> = setOf("", "9774d56d682e549c", "unknown", "000000000000000", "Android", "DEFACE", "00000000-0000-0000-0000-000000000000")
}
