/*
 * Builds a screen header row with a back button at the start and caller-supplied content after it.
 * One overload takes a title and passes padded h6 text into the other overload's content slot, so
 * the row's colours, height and alignment are set in one place.
 */
package app.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.toolbar.ToolbarBackButton

@Composable
fun ScreenToolbar(
    title: String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    ScreenToolbar(
        modifier = modifier,
        onBackPressed = onBackPressed
    ) {
        ToolbarText(text = title)
    }
}

@Composable
fun ScreenToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit = {}
) {

    // The caller's modifier comes first in the chain, and heightIn sets only a 56 dp minimum, so
    // taller content can make the row grow.
    Row(
        modifier
            .background(color = MaterialTheme.colors.background)
            .heightIn(min = 56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ToolbarBackButton(
            Modifier,
            MaterialTheme.colors.primary,
            "",
            false,
            onClick = onBackPressed
        )
        // Content follows the back button in the same start-aligned, vertically centred row.
        content()
    }

}

@Composable
@Preview
fun ScreenToolbarPreview() {
    // With an empty slot, the preview shows only the back button.
    ScreenToolbar(onBackPressed = { }) {

    }
}


@Composable
fun ToolbarText(text: String) {
    // The 8 dp start padding keeps the title from touching the back button.
    Text(
        text = text,
        modifier = Modifier.padding(start = 8.dp),
        style = MaterialTheme.typography.h6
    )
}
