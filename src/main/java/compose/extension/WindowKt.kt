/*
 * Reads window insets to keep content clear of the on-screen keyboard and the system bars, either
 * as a Modifier or as raw Dp values.
 */
package compose.extension

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

/**
 * composed is needed because WindowInsets.ime can only be read inside composition.
 */
fun Modifier.bottomImePadding(): Modifier = composed {
    padding(WindowInsets.ime.only(WindowInsetsSides.Vertical).asPaddingValues())
}

@Composable
fun bottomImePaddingValue(): Dp {
    return WindowInsets.ime.only(WindowInsetsSides.Vertical).asPaddingValues().calculateBottomPadding()
}

@Composable
fun topStatusBarPadding(): Dp {
    // Takes the top inset of all system bars, which normally means the status bar.
    return WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
}
