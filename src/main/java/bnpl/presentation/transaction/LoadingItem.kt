/*
 * Shows a progress spinner in an 80 dp tall row, aligned to the top. The spinner is centered
 * horizontally only if the caller's modifier makes the row wider than the spinner.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingItem(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.height(80.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        CircularProgressIndicator()
    }
}
