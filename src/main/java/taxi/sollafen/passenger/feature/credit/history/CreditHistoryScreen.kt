/*
 * Shows the passenger's credit history as a paged list and redraws it from each state the view
 * model emits. Scrolling near the end triggers a scroll listener that asks the view model for more
 * data, and the retry button makes the same request. For each state, the observer toggles the
 * progress bar and fills the adapter or shows the empty view. It also shows or hides the retry
 * button and tells the scroll listener whether more pages remain.
 */
package taxi.sollafen.passenger.feature.credit.history

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import creditui.CreditHistoryAdapter
import creditui.CreditHistoryViewData
import creditui.toViewData
import databinding.ScreenCreditHistoryBinding
import map.state.Failed
import loadstate.hasMorePages
import loadstate.isLoaded
import loadstate.isLoading
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pagination.PaginationScrollListener
import recyclerutils.setUpAsLinear
import resources.R
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import core.ui.extension.gone
import core.ui.extension.visible

class CreditHistoryScreen : BaseFragment() {
    /**
     * Koin resolves the view model lazily on first access and passes it a single null parameter.
     */
    private val viewModel: CreditHistoryViewModel by viewModel { parametersOf(null) }

    // Cleared in onDestroyView so the view hierarchy is not retained
    private var _binding: ScreenCreditHistoryBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: ScreenCreditHistoryBinding
        get() = _binding!!

    private lateinit var adapter: CreditHistoryAdapter
    private lateinit var loadManager: PaginationScrollListener

    companion object {
        fun create() = CreditHistoryScreen()
    }

    override val layoutId: Int = R.layout.screen_credit_history

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ScreenCreditHistoryBinding.bind(view)
        binding.fancytoolbarCredithistory.setNavigationOnClickListener {
            pressBackOnActivity()
        }
        adapter = CreditHistoryAdapter()
        binding.recyclerviewCredithistory.adapter = adapter
        binding.recyclerviewCredithistory.setUpAsLinear(
            carousel = adapter
        )
        loadManager = PaginationScrollListener(
            binding.recyclerviewCredithistory.layoutManager as LinearLayoutManager,
            object : PaginationScrollListener.OnLoadMoreListener {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            }
        )
        binding.recyclerviewCredithistory.addOnScrollListener(loadManager)

        // Retry calls the same loadMore as scrolling, so a failed page is requested again.
        binding.retryButton.root.setSafeOnClickListener {
            viewModel.loadMore()
        }

        viewModel.observe(this) { state ->
            if (state.creditHistory.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }

            if (state.creditHistory.isLoaded) {
                state.creditHistory.data?.let { list ->
                    showCreditHistory(list.toViewData(requireContext()))
                }
                // A loaded state whose data is null or an empty list shows the empty view.
                if (state.creditHistory.data.isNullOrEmpty()) {
                    showEmptyState()
                }
            }

            if (state.creditHistory is Failed) {
                // A Failed state with no title falls back to the generic server error string.
                showError(
                    state.creditHistory.title ?: getString(R.string.error_parser_server_unknown_error)
                )
            } else {
                hideRetryButton()
            }

            // This runs for every state, including failed ones, so the listener always learns
            // whether more pages exist.
            if (state.creditHistory.hasMorePages()) {
                loadManager.loadFinished()
            } else {
                loadManager.lastPageLoaded()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun hideLoading() {
        // INVISIBLE keeps the progress bar's space in the layout, unlike gone() used for the retry
        // button.
        binding.progressbarCredithistoryLoading.visibility = View.INVISIBLE
    }

    private fun showLoading() {
        binding.progressbarCredithistoryLoading.visibility = View.VISIBLE
    }

    fun hideRetryButton() {
        binding.retryButton.root.gone()
    }

    override fun showError(title: String) {
        binding.retryButton.root.visible()
        Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show()
    }

    fun showCreditHistory(creditHistoryDataList: List<CreditHistoryViewData>) {
        adapter.setCreditHistoryViewDataList(creditHistoryDataList)
    }

    fun showEmptyState() {
        // The view is nullable in the binding, so layouts without it skip this call silently.
        binding.creditHistoryNoTransactions?.visible()
    }
}
