package compose.textalign

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/**
 * Horizontal placement of a text block and of its lines. Kotlin form of TextAlignStyle.java, whose
 * objects Kotlin callers cannot use as values.
 */
@Immutable
sealed interface TextAlignStyle {

    val horizontalAlignment: Alignment.Horizontal

    val textAlign: TextAlign

    data object CenterAlignment : TextAlignStyle {
        override val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        override val textAlign: TextAlign = TextAlign.Center
    }

    data object StartAlignment : TextAlignStyle {
        override val horizontalAlignment: Alignment.Horizontal = Alignment.Start
        override val textAlign: TextAlign = TextAlign.Start
    }
}
