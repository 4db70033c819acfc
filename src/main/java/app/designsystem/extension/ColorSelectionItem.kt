/*
 * A SelectableOption over colors: value is mutable, and action is called with an index.
 */
package app.designsystem.extension

import androidx.compose.ui.graphics.Color

class ColorSelectionItem(
    override val title: String,
    override var value: Color,
    override val options: List<Color>,
    override val action: (index: Int) -> Unit
) : SelectableOption<Color>
