package navigation.preview

import androidx.compose.runtime.Composable
import app.theme2.PassengerPreviewTheme

/** Kotlin form of NavigationKt.java: the component preview graph inside the preview theme. */
@Composable
fun ComponentPreviewNavigation() {
    PassengerPreviewTheme(content = NavigationComposableSingletons.navHostLambda)
}
