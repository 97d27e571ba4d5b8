package app.core

import com.caltarex.core.extensions.SpaceType

/**
 * Block of an insets rule: puts the insets on the vertical sides (kind 0) or the horizontal sides
 * (kind 1), as padding or margin.
 */
class SpaceApplier(private val type: SpaceType, private val kind: Int) : (TypeBuilder) -> Unit {
    override fun invoke(builder: TypeBuilder) {
        val vertical = kind == 0
        if (type == SpaceType.PADDING) {
            TypeBuilder.`applyOptions$default`(builder, vertical, !vertical, vertical, 0)
        } else {
            TypeBuilder.`applyOptionsWithMask$default`(builder, vertical, !vertical, vertical, 0)
        }
    }
}
