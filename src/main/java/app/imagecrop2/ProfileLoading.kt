/*
 * Shows a full-screen loading state: a Box filling all available space with the design system's
 * progress indicator centred in it.
 */
package app.imagecrop2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.components.LoadingProgressIndicator

@Composable
fun ProfileLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LoadingProgressIndicator()
    }
}
