/*
 * Draws the collapsed-mode top of the search bar as a full-width column holding a 12 dp Grabber
 * followed by an 8 dp gap, which is 20 dp of content in total.
 */
package searchbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.grabber.Grabber

/**
 * 折叠状态的内容
 */
@Composable
fun SearchBarUpperContentInCollapseMode(modifier: Modifier = Modifier) {
    // Center arrangement only matters when the caller's modifier gives the column more than those
    // 20 dp; the two children are then centred vertically as one block.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Grabber(
            // 占满宽度、高度为 12
            modifier = Modifier.fillMaxWidth().height(12.dp)
        )
        // Keeps an 8 dp gap below the Grabber.
        Spacer(Modifier.height(8.dp))
    }
}
