/*
 * Renders ComponentPreviewNavigation as the content of a ComponentPreviewScreenRoute entry, inside
 * the AnimatedContentScope supplied by the caller.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation.preview.ComponentPreviewNavigation
import navigation2.ComponentPreviewScreenRoute

@Composable
fun AnimatedContentScope.ComponentPreviewLambda(route: RouteStack<ComponentPreviewScreenRoute>) {
    ComponentPreviewNavigation()
}
