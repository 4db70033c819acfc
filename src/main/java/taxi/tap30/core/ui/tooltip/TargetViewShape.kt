/*
 * Outline shape choices for a tooltip's target view, carried by every TooltipParams variant.
 */
package taxi.tap30.core.ui.tooltip

sealed class TargetViewShape {

    /**
     * Radius defaults to 0 when not given.
     */
    data class Rectangle constructor(val radius: Int = 0) : TargetViewShape()

    object Circle : TargetViewShape()

}
