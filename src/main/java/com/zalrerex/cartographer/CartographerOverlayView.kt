/*
 * FrameLayout whose layout direction is fixed to left-to-right when it is built.
 */
package com.zalrerex.cartographer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

class CartographerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // This keeps right-to-left locales from mirroring children that inherit direction.
        ViewCompat.setLayoutDirection(this, LAYOUT_DIRECTION_LTR)
    }
}
