/*
 * Draws the expanded-mode top of the search bar as an empty, full-width Spacer whose height comes
 * only from the status bar inset.
 */
package searchbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 展开状态的上部内容
 */
@Composable
fun SearchBarUpperContentInExpandMode(modifier: Modifier = Modifier) {
    // The height follows the inset of the current window, so it is zero when no status bar inset
    // is reported.
    Spacer(
        modifier
            .fillMaxWidth()
            // 顶部预留状态栏高度
            .windowInsetsPadding(WindowInsets.statusBars)
    )
}
