/*
 * Holds fixed composable lambdas as fields of one object, so each is created once and the same
 * instance can be passed to any matching composable slot. One field draws a loading indicator as
 * lazy list item content, and most of the others draw nothing. Two fields call
 * SuperAppSearchScreen with fixed data, and another wraps one of them in GalrotixTheme. No field
 * holds state, and the fields need no call order.
 */
package app.superappsearch.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.places.model.Category
import app.theme2.GalrotixTheme
import designsystem.components.LoadingProgressIndicator
import app.common.EmptyState

// Composable lambdas shared by the super-app search screen and its previews.
object SuperAppSearchScreenSingletons {
  /**
   * Fills the item's width with 16 dp padding on every side and centers a 24 dp indicator; the
   * LazyItemScope receiver means it is invoked as lazy list item content.
   */
  internal val lambda_1: @Composable (LazyItemScope.() -> Unit) =
    @Composable { Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { LoadingProgressIndicator(size = 24.dp) } }
  /**
   * Empty item content that emits nothing when the list invokes it.
   */
  internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = @Composable { }
  internal val lambda_3: @Composable (LazyItemScope.() -> Unit) = @Composable { }
  /**
   * From here through lambda_9 each composable emits nothing when invoked.
   */
  internal val lambda_4: @Composable () -> Unit = @Composable { }
  internal val lambda_5: @Composable () -> Unit = @Composable { }
  internal val lambda_6: @Composable () -> Unit = @Composable { }
  internal val lambda_7: @Composable () -> Unit = @Composable { }
  internal val lambda_8: @Composable () -> Unit = @Composable { }
  internal val lambda_9: @Composable () -> Unit = @Composable { }
  // Preview content: search screen with no recent queries and no categories.
  internal val lambda_10: @Composable () -> Unit =
    @Composable {
      val recentQueries: PersistentList<String> = persistentListOf()
      // EmptyState gets 0 and 20 here and in lambda_12, so the two previews differ only in their
      // recent queries and hint text.
      val emptyState = EmptyState(0, 20)
      val allCategories: PersistentList<Category> = persistentListOf()
      // Every callback is a no-op, and the nine-parameter one ignores all its arguments, so
      // interacting with this preview changes nothing.
      SuperAppSearchScreen("", recentQueries, emptyState, null, allCategories, "جستجوی غذا، کالا و ...", true, true, {}, {}, {}, { _, _, _, _, _, _, _, _, _ -> }, {}, {}, {}, {})
    }
  /**
   * Wraps lambda_10 in GalrotixTheme so the screen draws with that theme; lambda_12 gets no such
   * wrapper here.
   */
  internal val lambda_11: @Composable (ColumnScope.() -> Unit) = @Composable { GalrotixTheme(content = lambda_10) }
  // Preview content: search screen with two recent queries.
  internal val lambda_12: @Composable () -> Unit =
    @Composable {
      val recentQueries: ImmutableList<String> = listOf("تاکسی", "غذا").toImmutableList()
      val emptyState = EmptyState(0, 20)
      val allCategories: PersistentList<Category> = persistentListOf()
      SuperAppSearchScreen("", recentQueries, emptyState, null, allCategories, "جستجو در برنامه نمونه...", true, true, {}, {}, {}, { _, _, _, _, _, _, _, _, _ -> }, {}, {}, {}, {})
    }
  /**
   * From here through lambda_16 each composable also emits nothing.
   */
  internal val lambda_13: @Composable () -> Unit = @Composable { }
  internal val lambda_14: @Composable () -> Unit = @Composable { }
  internal val lambda_15: @Composable () -> Unit = @Composable { }
  internal val lambda_16: @Composable () -> Unit = @Composable { }
}
