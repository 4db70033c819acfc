/*
 * Each lambda draws an empty Box one time-item tall and ignores its item scope and index, so a
 * lazy list can show it as a blank row.
 */
package app.pricelock.timeframe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object TimePickerLambdas {
    val spacerLambda1 = @Composable { _: LazyItemScope, _: Int ->
        Box(
            modifier = Modifier.height(TimeItemHeight)
        )
    }

    val spacerLambda2 = @Composable { _: LazyItemScope, _: Int ->
        Box(
            modifier = Modifier.height(TimeItemHeight)
        )
    }
}
