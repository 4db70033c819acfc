/*
 * Shows a block status screen driven by two view-model streams: block info, observed through
 * subscribeOnView, and payment data, observed as LiveData. Block info controls the loading
 * indicator, the visibility of both buttons and the hint text. It also sends the user to the super
 * app once a successful result says the account is not blocked. Tapping increase credit asks the
 * view model for a payment, and a successful payment result passes its redirect link to the block
 * navigator. A bank result that arrives in onActivityResult may then trigger a refresh through
 * returnFromBank, and each resume resets the shared map screen state.
 */
package taxi.tap30.passenger.feature.block.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.log
import async.Async
import async.Fail
import async.Loading
import async.Success
import async.Uninitialized
import block.BlockAction
import blockdomain.BlockEvents
import blockdomain.BlockInfo
import databinding.BlockScreenBinding
import extensions.makePhoneCall
import taxi.tap30.passenger.extension.viewBound
import mapscreen.MapScreenStateHolder
import mapscreen.ScreenType
import navigator.BlockNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.safeclick.setSafeOnClickListener
import splash.R
import superapp.SuperAppNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.block.BlockPayment
import core.ui.extension.gone
import core.ui.extension.visible

class BlockScreen : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.block_screen

    private val viewModel: BlockViewModel by viewModel()
    private val navigator: BlockNavigator by inject()
    private val superAppNavigator: SuperAppNavigator by inject()
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()

    /**
     * onActivityResult handles only results that carry this request code together with RESULT_OK.
     */
    private val paymentRequestCode = 11

    private val viewBinding: BlockScreenBinding by viewBound(BlockScreenBinding::bind)

    /**
     * A result without an Intent is ignored even for the payment request code, so the loading
     * indicator stays as it was. When extra_should_update is true, the indicator is shown until
     * refreshed block info arrives; otherwise it is hidden.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }
        if (requestCode == paymentRequestCode && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("extra_should_update", false)) {
                viewBinding.blockStatusLoading.visible()
                viewModel.returnFromBank()
            } else {
                viewBinding.blockStatusLoading.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the payment flow, so the
        // activity-scoped state holder is set to ScreenType.Unknown whenever this screen is shown
        // again.
        resetMapScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.blockIncreaseCreditButton.setSafeOnClickListener(::onIncreaseCreditClicked)
        viewBinding.blockCallCenterButton.setSafeOnClickListener(::onCallCenterClicked)

        viewModel.paymentData.observe(viewLifecycleOwner, ::onPaymentDataChanged)

        subscribeOnView(viewModel, ::onBlockInfoChanged)
    }

    /**
     * On Success the buttons and hint are still bound after navigateToSuperApp is called, so a
     * non-blocked result also updates this view. On Fail both buttons are shown, and the error
     * uses the failure's title or a generic message.
     */
    private fun onBlockInfoChanged(state: BlockViewModel.BlockViewState) {
        when (val blocKInfo = state.blockInfo) {
            is Loading -> {
                viewBinding.blockStatusLoading.visible()
                viewBinding.blockIncreaseCreditButton.gone()
                viewBinding.blockCallCenterButton.gone()
            }
            is Success -> {
                viewBinding.blockStatusLoading.gone()
                if (!blocKInfo.data.isBlocked) {
                    navigateToSuperApp()
                }
                // The increase credit button is visible only when the block info enables it, while
                // the call center button is always shown on Success.
                viewBinding.blockIncreaseCreditButton
                    .setVisibility(if (blocKInfo.data.increaseAmountButtonEnable) View.VISIBLE else View.GONE)
                viewBinding.blockCallCenterButton.visible()
                bindBlockHint(blocKInfo.data)
            }
            is Fail -> {
                viewBinding.blockStatusLoading.gone()
                viewBinding.blockIncreaseCreditButton.visible()
                viewBinding.blockCallCenterButton.visible()
                showError(blocKInfo.title ?: getString(R.string.unknown_error))
            }
            Uninitialized -> Unit
        }
    }

    private fun onIncreaseCreditClicked(v: View) {
        log(BlockEvents.increaseAmountBlockEvent)
        viewModel.increaseCreditClicked()
    }

    private fun onCallCenterClicked(v: View) {
        log(BlockEvents.callCenterBlockEvent)
        requireContext().makePhoneCall(viewModel.currentState.callCenterPhoneNumber.data.toString())
    }

    private fun onPaymentDataChanged(asyncData: Async<BlockPayment>) {
        when (asyncData) {
            is Loading -> {
                // The button shows its own progress state while the payment request is loading,
                // instead of using the screen-wide indicator.
                viewBinding.blockIncreaseCreditButton.showLoading(true)
            }
            is Success -> {
                navigator.navigate(
                    this,
                    requireActivity(),
                    asyncData.data.redirectLink
                )
                // On Success the spinner is stopped only after the navigator has been handed the
                // redirect link.
                viewBinding.blockIncreaseCreditButton.showLoading(false)
            }
            is Fail -> {
                viewBinding.blockIncreaseCreditButton.showLoading(false)
                showError(asyncData.title ?: getString(R.string.unknown_error))
            }
            Uninitialized -> Unit
        }
    }

    /**
     * The hint is chosen in this order: the hint from the block info when it is present, then a
     * payment-specific description when blockAction is PAYMENT, then the default description. A
     * null blockInfo falls through to the default description.
     */
    private fun bindBlockHint(blockInfo: BlockInfo?) {
        viewBinding.blockHintText.text = blockInfo?.hint
            ?: when (blockInfo?.blockAction) {
                BlockAction.PAYMENT -> resources.getString(R.string.block_description)
                else -> resources.getString(R.string.block_description_default)
            }
    }

    private fun navigateToSuperApp() {
        superAppNavigator.navigateToSuperApp(requireActivity())
    }


    private fun resetMapScreen() {
        mapScreenStateHolder.updateScreen(ScreenType.Unknown)
    }
}
