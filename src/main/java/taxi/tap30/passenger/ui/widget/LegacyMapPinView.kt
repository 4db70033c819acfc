/*
 * Shows one map pin image whose drawable, size and visibility follow a pin type. An integer type
 * comes from a styled attribute or from setPinType, is mapped to a PinState, and setState runs the
 * matching switch method, which sets the image, its dimensions and this view's own visibility. The
 * image view is looked up lazily on first access, so that access has to come after the layout
 * holding it is in the view tree.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import taxi.tap30.passenger.R
import widget.SimpleWidget
import viewutil.setViewDims

@SimpleWidget(attrName = "MapPinView", layout = 2131558876)
class LegacyMapPinView : SimpleLayout {
    private val pinImageLazy = lazy { findPinImage() }

    private val imageviewMappinviewPingimage: ImageView
        get() = pinImageLazy.value

    private fun findPinImage(): ImageView {
        // The !! throws if the inflated layout has no view with this id.
        return findViewById<ImageView>(R.id.imageview_mappinview_pingimage)!!
    }

    private fun setState(pinState: PinState) {
        when (pinState) {
            PinState.ORIGIN -> switchOrigin()
            PinState.HIDDEN -> switchHidden()
            PinState.DESTINATION -> switchDest()
            PinState.FAVORITE -> switchFav()
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun applyAttributes(attributes: TypedArray) {
        // Attribute index 1 defaults to 1, so when the attribute is absent setPinType picks
        // ORIGIN.
        setPinType(attributes.getInt(1, 1))
    }

    // Unknown pin type values leave the current state unchanged.
    fun setPinType(pinType: Int) {
        // Each code is the PinState ordinal plus one; for example, 3 gives HIDDEN, whose ordinal
        // is 2.
        when (pinType) {
            1 -> setState(PinState.ORIGIN)
            2 -> setState(PinState.DESTINATION)
            3 -> setState(PinState.HIDDEN)
            4 -> setState(PinState.FAVORITE)
        }
    }

    /**
     * Uses the same dimensions as switchFav; the two differ only in the drawable.
     */
    fun switchDest() {
        imageviewMappinviewPingimage.visibility = View.VISIBLE
        imageviewMappinviewPingimage.setImageResource(2131231728)
        imageviewMappinviewPingimage.setViewDims(
            getDim(2131166283),
            getDim(2131165364),
        )
        visibility = View.VISIBLE
    }

    fun switchFav() {
        imageviewMappinviewPingimage.visibility = View.VISIBLE
        imageviewMappinviewPingimage.setImageResource(2131231730)
        imageviewMappinviewPingimage.setViewDims(
            getDim(2131166283),
            getDim(2131165364),
        )
        visibility = View.VISIBLE
    }

    /**
     * Leaves the drawable and size untouched; every visible switch sets both again, so the
     * leftover values don't show.
     */
    fun switchHidden() {
        imageviewMappinviewPingimage.visibility = View.GONE
        visibility = View.GONE
    }

    fun switchOrigin() {
        imageviewMappinviewPingimage.visibility = View.VISIBLE
        imageviewMappinviewPingimage.setImageResource(2131231733)
        imageviewMappinviewPingimage.setViewDims(
            getDim(2131166284),
            getDim(2131165365),
        )
        visibility = View.VISIBLE
    }

    /**
     * Unlike the other visible switches, this one does not set this view's own visibility, so
     * after switchHidden the pin stays gone even though the inner image is made visible.
     */
    fun switchToOriginSuggestion(selected: Boolean) {
        imageviewMappinviewPingimage.visibility = View.VISIBLE
        imageviewMappinviewPingimage.setImageResource(
            if (selected) 2131231707 else 2131231725,
        )
        imageviewMappinviewPingimage.setViewDims(
            getDim(2131166284),
            getDim(2131165365),
        )
    }

    enum class PinState {
        ORIGIN,
        DESTINATION,
        HIDDEN,
        FAVORITE,
    }
}
