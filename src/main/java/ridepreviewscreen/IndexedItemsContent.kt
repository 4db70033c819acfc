package ridepreviewscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.preview3.RidePreviewItem

// itemsIndexed item content: looks up the item at the index and passes it to itemContent.
class IndexedItemsContent(
    private val items: List<Any?>,
    private val itemContent: Function3<RidePreviewItem, Composer, Int, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        stableProp: Int,
    ) {
        // Record which parameters changed so the content can be skipped.
        var dirty = stableProp
        // When item's bits are 0, compare it and record 4 (changed) or 2 (same).
        if ((stableProp and 6) == 0) {
            dirty = dirty or if (composer.changed(item)) 4 else 2
        }
        // When index's bits are 0, record 32 (changed) or 16 (same).
        if ((stableProp and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when 146: the masked same bits set and bit 0 (forced run) clear.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            val rawItem = items[index]
            // Throws ClassCastException when items holds another type.
            val castItem = rawItem as RidePreviewItem
            composer.startReplaceGroup(1919077587)
            itemContent(castItem, composer, 48)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
