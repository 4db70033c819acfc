package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

/**
 * The subclass picks the layout by passing its resource id, which becomes layoutId.
 */
internal open class RidePreviewBaseCategoryScreen(screenId: Int) : BaseFragment() {
    override val layoutId = screenId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Holds the enter transition until the list is about to draw its first frame.
    fun postPostponeAnimation(recyclerView: RecyclerView) {
        postponeEnterTransition()
        // The transition stays postponed until the list reaches its pre-draw pass, so the list
        // must be attached and drawn.
        recyclerView.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }
}
