package switchbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Kotlin form of CalbevanSimpleSwitchCircleButtonContentKt.java: a progress ring while
 * showProgress is set, otherwise the selection tick.
 */
@Composable
fun CalbevanSimpleSwitchCircleButtonContent(
    showProgress: Boolean,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    if (showProgress) {
        CalbevanSimpleSwitchProgress(selected, modifier)
    } else {
        CalbevanSimpleSwitchIcon(selected, modifier)
    }
}
