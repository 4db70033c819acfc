package app.ui.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/**
 * Horizontal placement of a text block: its alignment in the parent and the alignment of its lines.
 * Kotlin form of TextAlignment.java, whose objects Kotlin callers cannot use as values.
 */
@Immutable
sealed interface TextAlignment {

    val horizontalAlignment: Alignment.Horizontal

    val textAlign: TextAlign

    data object StartTextAlignment : TextAlignment {
        override val horizontalAlignment: Alignment.Horizontal = Alignment.Start
        override val textAlign: TextAlign = TextAlign.Start
    }

    data object CenterTextAlignment : TextAlignment {
        override val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        override val textAlign: TextAlign = TextAlign.Center
    }
}
