/*
 * A location button built on ConstraintLayout that switches between a loading state and an icon
 * state. showGettingLocationLoading hides the button, shows the progress bar and sets isLoading.
 * showMyLocation reverses this and picks the icon from the enabled flag. While isLoading is set,
 * the wrapped click listener drops taps.
 */
package taxi.tap30.core.framework.mylocationcomponent

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import databinding.ViewMylocationcomponentBinding
import app.ui.view.getDp
import app.android.ext.makeCompatible
import taxi.tap30.R

class MyLocationComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Binds child 0, so it must not be read before inflate in init has added that child.
     */
    private val viewBinding by lazy { ViewMylocationcomponentBinding.bind(getChildAt(0)) }
    private var isLoading: Boolean = false

    init {
        inflate(context, R.layout.view_mylocationcomponent, this)
        // Not clickable, so the progress bar does not consume taps itself.
        viewBinding.myLocationComponentProgressBar.isClickable = false
        viewBinding.myLocationCard.makeCompatible()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // clicks are ignored while the location is loading
        super.setOnClickListener {
            // Even a null listener installs this wrapper, which makes the view clickable. The
            // listener always receives this view, not the tapped child.
            if (!isLoading && l != null) l.onClick(this)
        }
    }

    fun showGettingLocationLoading() {
        viewBinding.myLocationComponentFloatingActionButton.isVisible = false
        viewBinding.myLocationComponentProgressBar.isVisible = true
        isLoading = true
    }

    fun showMyLocation(isLocationEnabled: Boolean) {
        // Cleared first so that clicks are accepted again once the button is back.
        isLoading = false
        viewBinding.myLocationComponentFloatingActionButton.isVisible = true
        viewBinding.myLocationComponentProgressBar.isVisible = false
        if (isLocationEnabled) {
            viewBinding.myLocationComponentFloatingActionButton.setImageResource(
                R.drawable.ic_current_location_new
            )
        } else {
            viewBinding.myLocationComponentFloatingActionButton.setImageResource(
                R.drawable.origin_disable_my_location
            )
        }
    }

    fun circled() {
        // circled uses a larger corner radius (20) than squared (8).
        viewBinding.myLocationCard.radius = getDp(20f)
    }

    fun squared() {
        viewBinding.myLocationCard.radius = getDp(8f)
    }
}
