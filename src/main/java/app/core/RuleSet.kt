package app.core

/** The rules ServiceHub registers, in order. */
class RuleSet {
    @JvmField
    val rules = ArrayList<Rule>()

    fun add(rule: Rule) {
        rules.add(rule)
    }
}
