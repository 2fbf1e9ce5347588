/*
 * Measures the children of a box and places them in the same area, each positioned by alignment
 * within the box size. The box is at least the incoming minimum size and otherwise as large as its
 * largest child. Children flagged matchParentSize do not affect that size and are measured
 * afterward to fill it. All measuring finishes before the layout block, which only places.
 */
package ui.layout

import ui.alignment.Alignment
import ui.measure.Measurable
import ui.measure.MeasurePolicy
import ui.measure.MeasureResult
import ui.measure.MeasureScope
import ui.measure.Placeable
import ui.unit.Constraints
import ui.unit.createConstraints

internal class BoxMeasurePolicy(
    private val alignment: Alignment,
    private val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // With no children the box takes exactly the minimum width and height and places nothing.
        if (measurables.isEmpty()) {
            return measureScope.layout(
                Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                emptyMap()
            ) {}
        }
        var hasMatchParentMeasurables = false
        // Unless minimums are propagated, children are measured with a copy of the constraints
        // built with 0 and 0. A child may then be smaller than the box, and the box still keeps
        // the minimum through the max taken below.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            Constraints.copy(constraints, 0, 0)
        }
        return if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? BoxChildData
            // A child without BoxChildData counts as not matching the parent.
            hasMatchParentMeasurables = boxChildData?.matchParentSize ?: hasMatchParentMeasurables
            if (!hasMatchParentMeasurables) {
                val placeable = measurable.measure(contentConstraints)
                // With minimums of 100 by 50 and a child measuring 80 by 120, the box becomes 100
                // by 120.
                val width = Math.max(Constraints.minWidth(constraints), placeable.width)
                val height = Math.max(Constraints.minHeight(constraints), placeable.height)
                measureScope.layout(
                    width, height, emptyMap()
                ) {
                    placeInBox(
                        it,
                        placeable,
                        measurable,
                        measureScope.layoutDirection,
                        width,
                        height,
                        alignment
                    )
                }
            } else {
                // A lone matching child has no siblings to size the box, so the box takes the
                // minimum size and the child is measured fixed to it.
                val width = Constraints.minWidth(constraints)
                val height = Constraints.minHeight(constraints)
                val placeable = measurable.measure(
                    Constraints.Companion.fixed(
                        Constraints.minWidth(constraints),
                        Constraints.minHeight(constraints)
                    )
                )
                measureScope.layout(
                    width, height, emptyMap()
                ) {
                    placeInBox(
                        it,
                        placeable,
                        measurable,
                        measureScope.layoutDirection,
                        width,
                        height,
                        alignment
                    )
                }
            }
        } else {
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // First measure the children that don't match the parent size, to find the size of the Box.
            var maxWidth = Constraints.minWidth(constraints)
            var maxHeight = Constraints.minHeight(constraints)

            for (index in measurables.indices) {
                val measurable = measurables[index]
                val boxChildData = measurable.parentData as? BoxChildData
                val matchesParentSize = boxChildData?.matchParentSize ?: false
                if (!matchesParentSize) {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    maxWidth = Math.max(maxWidth, placeable.width)
                    maxHeight = Math.max(maxHeight, placeable.height)
                } else {
                    hasMatchParentMeasurables = true
                }
            }

            // Now measure matchParentSize children with the exact size of the Box.
            if (hasMatchParentMeasurables) {
                // An unbounded size falls back to 0 for the lower bound, so matching children are
                // not forced to an infinite size.
                val width = if (maxWidth != Int.MAX_VALUE) maxWidth else 0
                val height = if (maxHeight != Int.MAX_VALUE) maxHeight else 0
                val matchParentSizeConstraints = createConstraints(width, maxWidth, height, maxHeight)
                // If every child matches the parent, the box stays at the minimum size and all of
                // them are measured to it.
                for (index in measurables.indices) {
                    val measurable = measurables[index]
                    val boxChildData = measurable.parentData as? BoxChildData
                    val matchesParentSize = boxChildData?.matchParentSize ?: false
                    if (matchesParentSize) {
                        placeables[index] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }
            measureScope.layout(
                maxWidth,
                maxHeight,
                emptyMap()
            ) {
                placeables.indices.forEach { index ->
                    val placeable = placeables[index] as Placeable
                    placeInBox(
                        it,
                        placeable,
                        measurables[index],
                        measureScope.layoutDirection,
                        maxWidth,
                        maxHeight,
                        alignment
                    )
                }
            }
        }
    }
}
