/*
 * Divides the given area into two side-by-side, top-aligned boxes of equal width, one for each
 * slot lambda.
 */
package map2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun MapLandscapeScreenLayout(
    modifier: Modifier = Modifier,
    rightContent: @Composable BoxScope.() -> Unit,
    leftContent: @Composable BoxScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both boxes carry weight 1f and the row has no unweighted children, so each box gets
        // exactly half the row width. The first box sits at the start edge and hosts rightContent.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            rightContent()
        }
        Box(
            modifier = Modifier.weight(1f)
        ) {
            leftContent()
        }
    }
}
