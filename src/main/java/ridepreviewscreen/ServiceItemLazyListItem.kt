package ridepreviewscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// Content of an `item` block in ServiceItemLazyList.
class ServiceItemLazyListItem(
    private val content: Function2<Composer, Int, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        this_Header: LazyItemScope,
        composer: Composer,
        stableProp: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if ((stableProp and 0x11) == 16 && composer.skipping) {
            // Reuses this group's previous output instead of calling content.
            composer.skipToGroupEnd()
        } else {
            // content is called with fixed changed flags of 6.
            content(composer, 6)
        }
    }
}
