/*
 * Describes one GeneralRow label, defaulting to primary color, bold text and two lines.
 */
package app.designsystem.row2

import dev.icerock.moko.resources.StringResource

data class GeneralRowLabelUIModel(
    val text: StringResource,
    val color: ColorRole = ColorRole.Primary,
    val isBold: Boolean = true,
    val maxLine: Int = 2
)
