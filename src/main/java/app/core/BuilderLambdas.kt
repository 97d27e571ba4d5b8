package app.core

/** A merged group of descriptor-builder actions; kind 18 adds no element. */
class BuilderLambdas(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
    }
}
