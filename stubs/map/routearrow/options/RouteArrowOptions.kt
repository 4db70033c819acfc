/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.routearrow.options

import android.content.Context
import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** How maneuver arrows are drawn: colours, zoom-dependent sizes and the layer they sit above. */
class RouteArrowOptions private constructor(
    val context: Context,
    val arrowColor: Int,
    val arrowCasingColor: Int,
    val aboveLayerId: String?,
    val arrowShaftScaleExpression: Expression?,
    val arrowShaftCasingScaleExpression: Expression?,
    val arrowHeadScaleExpression: Expression?,
    val arrowHeadCasingScaleExpression: Expression?,
) {
    class Builder(private val context: Context) {
        private var arrowColor = Color.WHITE
        private var arrowCasingColor = Color.parseColor("#2D3F53")
        private var aboveLayerId: String? = null
        private var shaft: Expression? = null
        private var shaftCasing: Expression? = null
        private var head: Expression? = null
        private var headCasing: Expression? = null

        fun withArrowColor(color: Int): Builder = apply { arrowColor = color }
        fun withArrowCasingColor(color: Int): Builder = apply { arrowCasingColor = color }
        fun withAboveLayerId(layerId: String): Builder = apply { aboveLayerId = layerId }
        fun withArrowShaftScalingExpression(expression: Expression): Builder = apply { shaft = expression }
        fun withArrowShaftCasingScalingExpression(expression: Expression): Builder = apply { shaftCasing = expression }
        fun withArrowheadScalingExpression(expression: Expression): Builder = apply { head = expression }
        fun withArrowheadCasingScalingExpression(expression: Expression): Builder = apply { headCasing = expression }

        fun build() = RouteArrowOptions(context, arrowColor, arrowCasingColor, aboveLayerId, shaft, shaftCasing, head, headCasing)
    }
}
