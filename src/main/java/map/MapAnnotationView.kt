/*
 * Pushes the current app mode into the view annotation container so annotation theming follows
 * mode changes.
 */
package map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.annotation.rememberViewAnnotationContainer
import appmode.AppMode

@Composable
fun HandleMapAnnotationView(appMode: AppMode) {
	val annotationContainer = rememberViewAnnotationContainer()
	LaunchedEffect(appMode) {
		// With a null container nothing is updated.
		annotationContainer?.updateAnnotationThemeMode(appMode)
	}
}
