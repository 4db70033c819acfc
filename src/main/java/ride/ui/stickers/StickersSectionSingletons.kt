/*
 * Holds composable lambdas as singletons: one draws a 65 dp loading sticker for each grid index,
 * and three render StickersSection with a success, loading or failure resource, each using no-op
 * click and dismiss callbacks.
 */
package ride.ui.stickers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.message.LoadingSticker
import app.chat.message.StickerType
import app.chat.message.StickerUiModel
import kotlinx.collections.immutable.persistentListOf
import app.resource.Failure
import app.resource.Loading
import app.resource.Success

internal object StickersSectionSingletons {
  /**
   * Ignores the Int grid index, so every cell shows the same placeholder.
   */
  val lambda1: @Composable LazyGridItemScope.(Int) -> Unit = { LoadingSticker(Modifier.size(65.dp)) }
  /**
   * Builds seven image stickers whose two string fields both hold the numbers 1 through 7 as text.
   */
  val lambda2: @Composable ColumnScope.() -> Unit = {
    fun onStickerClick(it: StickerUiModel) {}
    fun onDismiss() {}
    StickersSection(
      Success(persistentListOf(*(1..7).map { StickerUiModel("$it", "$it", StickerType.Image) }.toTypedArray())),
      ::onStickerClick,
      ::onDismiss,
      Modifier,
    )
  }
  /**
   * Uses the same no-op callbacks as the success case; only the resource argument differs.
   */
  val lambda3: @Composable ColumnScope.() -> Unit = {
    fun onStickerClick(it: StickerUiModel) {}
    fun onDismiss() {}
    StickersSection(Loading, ::onStickerClick, ::onDismiss, Modifier)
  }
  val lambda4: @Composable ColumnScope.() -> Unit = {
    fun onStickerClick(it: StickerUiModel) {}
    fun onDismiss() {}
    StickersSection(Failure(RuntimeException("")), ::onStickerClick, ::onDismiss, Modifier)
  }
}
