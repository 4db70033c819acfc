/*
 * Holds one tooltip step's settings: color resource ids, text and title styling, direction,
 * margin, sequence labels, optional click handler, close-icon flag.
 */
package app.tooltip

data class TooltipTutorial(
    val backgroundColorResourceId: Int,
    val textColorResourceId: Int,
    val textSize: Float,
    val text: String,
    val textGravity: Int,
    val titleSize: Float,
    val title: String,
    val titleGravity: Int,
    val direction: TooltipDirection,
    val margin: Int,
    val onTooltipClicked: (() -> Unit)?,
    val sequence: String,
    val totalTutorial: String,
    val closeIcon: Boolean
)
