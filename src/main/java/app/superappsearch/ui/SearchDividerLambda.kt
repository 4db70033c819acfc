/*
 * Draws a thin divider as a lazy list item body, wrapped in the same skip test and trace pair as
 * the header item.
 */
package app.superappsearch.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider

/**
 * Helper composable for dividers in LazyColumn
 */
public object SearchDividerLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
      `$this$item`: LazyItemScope,
      composer: Composer,
      `$changed`: Int,
    ) {
      // Same skip test as the header item: masked flags of 0x10 plus a skipping composer jump
      // straight to the group end.
      if (`$changed` and 0x11 == 0x10 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(293014944, `$changed`, -1, "taxi.tap30.passenger.feature.superapp.zaldenor.ui.ComposableSingletons\$SuperAppSearchScreenKt.lambda-3.<anonymous> (SuperAppSearchScreen.kt:415)")
        }
        // Requests the thin divider with both its top and bottom options turned off.
        GalrotixDivider(type = DividerType.Thin(
          top = false,
          bottom = false
        ))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
