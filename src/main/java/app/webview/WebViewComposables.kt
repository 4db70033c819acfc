/*
 * holds prebuilt composable lambdas for webview placeholders: a loading indicator, the same
 * indicator inside the app theme, and a shimmering logo image. As object properties, each lambda
 * is created once and can be passed to any composable slot.
 */
package app.webview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme2.PassengerTheme
import taxi.tap30.passenger.compose.designsystem.shimmer.defaultShimmerTheme
import taxi.tap30.passenger.compose.designsystem.shimmer.rememberShimmer
import designsystem.components.LoadingProgressIndicator
import taxi.tap30.passenger.compose.designsystem.components.shimmer.ShimmerBounds
import taxi.tap30.passenger.compose.designsystem.components.shimmer.shimmer

internal object WebViewComposables {

    val loadingIndicatorLambda: @Composable () -> Unit = {
        LoadingProgressIndicator()
    }

    /**
     * reuses loadingIndicatorLambda as the content, so the same indicator is drawn inside
     * PassengerTheme.
     */
    val themedLambda: @Composable () -> Unit = {
        PassengerTheme(
            content = loadingIndicatorLambda
        )
    }

    /**
     * the shader colors differ only in alpha (1, 0.25, 1), so the moving band dims the logo
     * mid-sweep and leaves it fully opaque at the edges.
     */
    val shimmerLambda: @Composable () -> Unit = {
        val shimmer = rememberShimmer(
            shimmerBounds = ShimmerBounds.ShimmerBoundsView,
            theme = defaultShimmerTheme.copy(
                shaderColors = listOf(
                    Color.Unspecified.copy(alpha = 1.0f),
                    Color.Unspecified.copy(alpha = 0.25f),
                    Color.Unspecified.copy(alpha = 1.0f),
                )
            )
        )

        Image(
            painter = painterResource(taxi.tap30.passenger.feature.superapp.R.drawable.sollafen_logo),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .shimmer(shimmer),
        )
    }
}
