/*
 * Holds two composable lazy-list item lambdas that draw centred, full-width headline titles for
 * the supported and unsupported screen sections.
 */
package app.passenger.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme as AppTheme2
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

/**
 * Section header items for the supported and unsupported screen lists.
 */
internal object SollafenScreensListSingletons {
    /**
     * Emits only the title text, with no spacer above it.
     */
    internal val supportedHeaderLambda: @Composable LazyItemScope.() -> Unit = { Text( text = "Supported Screens", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = AppTheme2.typography.headline.medium ) }

    /**
     * Emits a SpacerSize.Type20 HaminSpacer before the title so this header sits apart from the
     * items above it; its text styling matches the supported header.
     */
    internal val unsupportedHeaderLambda: @Composable LazyItemScope.() -> Unit = { HaminSpacer(SpacerSize.Type20)
        Text(
            text = "Unsupported Screens",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme2.typography.headline.medium
        )
    }
}
