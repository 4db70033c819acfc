package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.os.Bundle
import android.view.View

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

open class RidePreviewBaseCategoryScreen(private val layoutId: Int) : BaseFragment() {

    override fun getLayoutId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Postpones the enter transition until the given list is about to draw, so the transition
     * starts after its items are laid out.
     */
    fun postPostponeAnimation(recyclerView: RecyclerView) {
        postponeEnterTransition()
        // Resume the enter transition once the list is about to be drawn
        recyclerView.doOnPreDraw { startPostponedEnterTransition() }
    }
}
