/*
 * A MaterialCardView subclass with no added behaviour, left open for subclasses and usable from
 * both XML and code.
 */
package taxi.tap30.core.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

open class SollafenCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(
    context, attrs, defStyleAttr
)
