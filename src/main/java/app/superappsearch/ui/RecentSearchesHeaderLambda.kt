/*
 * Draws the header row of the recent-searches list as a lazy list item body. It shows one Text
 * with a localized label, inset 16dp from the start and 8dp from the top. The style is the theme's
 * extra-small label recoloured to tertiary content. Being an object that implements the
 * item-lambda shape (item scope, composer, change flags), one shared instance can be passed
 * wherever an item body is expected.
 */
package app.superappsearch.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.superapp.superappsearch.R

/**
 * Header item of the recent searches section.
 */
public object RecentSearchesHeaderLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(
      `$this$item`: LazyItemScope,
      composer: Composer,
      `$changed`: Int,
    ) {
      // Skips only when the masked flags equal 0x10 and the composer allows skipping. For example,
      // $changed = 0x10 reuses the earlier output, while 0x11 or 0x00 runs the body again.
      if (`$changed` and 0x11 == 0x10 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // Begin and end are guarded by the same check, so the trace section stays paired around
        // the Text call.
        if (isTraceInProgress()) {
          traceEventStart(425842556, `$changed`, -1, "taxi.tap30.passenger.feature.superapp.zaldenor.ui.ComposableSingletons\$SuperAppSearchScreenKt.lambda-2.<anonymous> (SuperAppSearchScreen.kt:279)")
        }
        Text(
          text = stringResource(R.string.zaldenor_recent_searches),
          modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp
          ),
          style = GalrotixTheme.typography.label.xSmall.copy(
            color = GalrotixTheme.colors.content.tertiary
          )
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }
