package app.core

/** The registered rules split by how they apply: primary ones and the inner rules of nested ones. */
class RuleIndex {
    @JvmField
    val primary = ArrayList<PrimaryRule>()

    @JvmField
    val nested = ArrayList<Rule>()

    fun addPrimary(rule: PrimaryRule) {
        primary.add(rule)
    }

    fun addNested(rule: Rule) {
        nested.add(rule)
    }
}
