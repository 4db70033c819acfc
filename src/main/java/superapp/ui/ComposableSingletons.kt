/*
 * Holds two composable lambdas as single shared instances, exposed as static fields through
 * @JvmField so every caller reuses one object. One draws a remote image from a URL; the other adds
 * vertical spacing inside a lazy list.
 */
package superapp.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.designsystem.extension.ImageOptions
import app.designsystem.extension.ContentScale2 as ImageScale
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.mirrorBasedOnLocale

object ComposableSingletons {
    @JvmField
    val remoteImageLambda: @Composable (String) -> Unit = { imageUrl: String ->
        RemoteImage(
            { imageUrl },
            Modifier
                .fillMaxWidth()
                .mirrorBasedOnLocale(),
            ImageOptions(
                Alignment.BottomEnd,
                null,
                ImageScale.FillWidth,
            ),
        )
    }

    @JvmField
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(60.dp))
    }
}
