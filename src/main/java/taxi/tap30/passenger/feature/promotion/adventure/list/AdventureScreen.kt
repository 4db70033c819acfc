/*
 * Shows a paged list of adventures and switches between loading, empty, retry and list views
 * according to the list state held by a view model scoped to the host activity. onViewCreated
 * binds the views, builds the adapter and the load-more scroll listener, and only then subscribes
 * to state, because every state callback uses those lateinit objects. Each state branch decides
 * whether the scroll listener may ask for more and updates isEndReached and isLoadingMore, which
 * requestLoadMore checks before asking the view model for the next page. The full-screen retry
 * button reloads the list, while the adapter's retry row asks for the next page again.
 */
package taxi.tap30.passenger.feature.promotion.adventure.list

import adventures.AdventureAdapter
import adventures.changeDataSet
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.setVisible
import taxi.tap30.passenger.extension.viewBound
import loadable.fold
import loadmore.LoadMoreScrollListener
import loadmore.addLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import promotion.RewardDirections
import promotion.RewardNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ScreenAdventureBinding
import taxi.tap30.passenger.domain.entity.Adventure

class AdventureScreen : BaseFragment(), RewardNavigator {
    /**
     * Obtained from the activity scope rather than this fragment's scope, so the list state it
     * exposes is not tied to this fragment's view.
     */
    private val viewModel by activityViewModel<AdventureViewModel>()
    private val viewBinding by viewBound(ScreenAdventureBinding::bind)
    private lateinit var adventureListLoadingProgressBar: ProgressBar
    private lateinit var listIsEmptyTextView: TextView
    private lateinit var adventureTextView: TextView
    private lateinit var adventureListRecyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var retryButton: View
    private lateinit var adventureAdapter: AdventureAdapter
    private lateinit var loadMoreScrollListener: LoadMoreScrollListener
    /**
     * Becomes !hasNext only when a non-empty page arrives, so an empty result leaves it unchanged;
     * for example, a non-empty page with hasNext false sets it to true and stops further scroll
     * requests.
     */
    private var isEndReached: Boolean = false
    /**
     * Set when a further page starts loading and cleared when that page succeeds or fails, so only
     * one further page is requested at a time.
     */
    private var isLoadingMore: Boolean = false

    override val layoutId: Int = R.layout.screen_adventure
    override val applyTopMargin: Boolean = false

    private fun onNavigationClick(view: View) {
        pressBackOnActivity()
    }

    private fun onRetryClick(view: View) {
        viewModel.retryAdventureList()
    }

    private fun observeState() {
        // The loading branches turn the scroll listener off so scrolling cannot fire duplicate
        // requests. The success branches set it to hasNext, and the initial and error branches
        // turn it back on so the next scroll can try again.
        subscribe(viewModel) { state ->
            state.adventureList.fold(
                onInitial = {
                    loadMoreScrollListener.setCanLoadMore(true)
                },
                onLoading = {
                    loadMoreScrollListener.setCanLoadMore(false)
                    showLoadingState()
                },
                onSuccess = { data, hasNext ->
                    if (data.isNotEmpty()) {
                        showAdventureList(data)
                        // Updated only inside the non-empty branch, so isEndReached keeps its
                        // previous value when the first page comes back empty.
                        isEndReached = !hasNext
                    } else {
                        showEmptyState()
                    }
                    loadMoreScrollListener.setCanLoadMore(hasNext)
                },
                onError = { _, _ ->
                    showRetryState()
                    loadMoreScrollListener.setCanLoadMore(true)
                },
                onLoadingMore = {
                    isLoadingMore = true
                    if (it.isNotEmpty()) adventureAdapter.showLoading()
                    loadMoreScrollListener.setCanLoadMore(false)
                },
                onSuccessMore = { list, _, hasNext ->
                    if (list.isNotEmpty()) {
                        // The whole list from this state goes to the adapter through
                        // changeDataSet, the same path the first page takes.
                        showAdventureList(list)
                        isLoadingMore = false
                        isEndReached = !hasNext
                    } else {
                        // An empty result for a further page shows the empty message and clears
                        // the loading flag, just as a non-empty result does.
                        showEmptyState()
                        adventureAdapter.hideAll()
                        isLoadingMore = false
                    }
                    loadMoreScrollListener.setCanLoadMore(hasNext)
                },
                onErrorMore = { list, _, _ ->
                    isLoadingMore = false
                    loadMoreScrollListener.setCanLoadMore(true)
                    if (list.isEmpty()) {
                        // With no items shown yet, a failed further page falls back to the
                        // full-screen retry button; otherwise the adapter's retry row is shown,
                        // and its click calls loadMoreAdventures.
                        showRetryState()
                    } else adventureAdapter.showRetry()
                },
            )
        }
    }

    override fun navigateToRewardScreen() {
        findNavController().navigate(RewardDirections.actionOpenRewardScreen())
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeState, because the state callbacks use adventureAdapter and
        // loadMoreScrollListener, and reading those lateinit fields before they are assigned
        // throws.
        bindViews(view)
        observeState()

        hideKeyboard()
    }

    private fun bindViews(view: View) {
        listIsEmptyTextView = viewBinding.adventureListEmpty
        retryButton = viewBinding.adventureListRetryBtn.root
        adventureListLoadingProgressBar = viewBinding.adventureListLoadingProgressBar
        adventureListRecyclerView = viewBinding.adventureListRecyclerView
        adventureTextView = viewBinding.adventureTextView
        toolbar = viewBinding.controllerToolbar

        toolbar.setNavigationOnClickListener(::onNavigationClick)

        retryButton.setOnClickListener(::onRetryClick)

        with(adventureListRecyclerView) {
            // Receives the RecyclerView's own recycledViewPool; a tapped item is passed as the
            // navigation argument to the details screen.
            adventureAdapter = AdventureAdapter(
                recycledViewPool,
                onItemClickListener = {
                    findNavController().navigate(
                        AdventureScreenDirections.actionOpenAdventureDetailsScreen(
                            it,
                        ),
                    )
                },
                retryClickListener = {
                    viewModel.loadMoreAdventures()
                },
            )

            layoutManager = LinearLayoutManager(view.context)
            adapter = adventureAdapter
            // The returned listener is stored so the state callbacks can switch loading on and off
            // with setCanLoadMore.
            loadMoreScrollListener = addLoadMoreListener(
                onLoadMore = {
                    requestLoadMore()
                },
            )
        }
    }

    private fun requestLoadMore() {
        // Both flags come from state callbacks, so scrolling only requests a page when no page is
        // in flight and the last page said more exist. isLoadingMore clears when an extra page
        // arrives or fails.
        if (isLoadingMore.not() && isEndReached.not()) {
            viewModel.loadMoreAdventures()
        }
    }

    private fun showEmptyState() {
        listIsEmptyTextView.setVisible(true)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(false)
    }

    private fun showRetryState() {
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(true)
        adventureListLoadingProgressBar.setVisible(false)
    }

    private fun submitAdventures(adventureList: List<Adventure>) {
        adventureAdapter.changeDataSet(adventureList)
    }

    /**
     * Hides the empty message, retry button and progress bar before the items are passed to the
     * adapter.
     */
    private fun showAdventureList(it: List<Adventure>) {
        adventureTextView.setVisible(true)
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(false)
        submitAdventures(it)
    }

    private fun showLoadingState() {
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(true)
    }
}
