/*
 * Builds a bottom-sheet dialog that inflates a given layout under its own theme and opens in a
 * chosen state. It passes request/result pairs through a ResultRelayViewModel shared at activity
 * scope. onCreateDialog builds the dialog and, for fixed-size sheets, pins it expanded once shown.
 * onViewCreated asks for the expanded state again and observes relayed events for the view's
 * lifetime. Subclasses override onResultProvided to claim a result, which is then marked consumed,
 * and call setResult to publish one.
 */
package taxi.tap30.core.framework.utils.base.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.listener.ResultProvidedListener as ResultRelay
import app.result.ResultRelayViewModel
import app.basevm.BaseViewModel2 as StateObservable
import taxi.tap30.R

abstract class BaseBottomSheetDialogFragment(
    @LayoutRes
    private val layoutRes: Int,
    @StyleRes
    private val theme: Int? = R.style.BottomSheetDialogRounded,
    @StyleRes
    private val contextTheme: Int = R.style.Tap30Base,
) : BottomSheetDialogFragment(), ResultRelay {

    @BottomSheetBehavior.State
    open val defaultState: Int = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Falls back to the parent's theme when the constructor got null for theme.
     */
    override fun getTheme(): Int {
        return theme ?: super.getTheme()
    }

    /**
     * Scoped to the activity, so all fragments in that activity share one relay.
     */
    private val viewModel: ResultRelayViewModel by activityViewModel()

    open val analyticsName: String = this.javaClass.simpleName

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a theme the dialog is built directly with it; without one the parent's dialog is
        // cast, which needs it to be a BottomSheetDialog.
        val bottomSheetDialog = if (theme != null) {
            BottomSheetDialog(
                requireContext(),
                getTheme(),
            )
        } else {
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        }

        bottomSheetDialog.behavior.state = defaultState

        // Only fixed-size sheets get the show listener; others stay free to be dragged.
        if (isFixedSize)
            bottomSheetDialog.setOnShowListener { di -> expandBottomSheet(di) }


        return bottomSheetDialog
    }

    open val isFixedSize: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is styled by contextTheme wrapped around the fragment's context, not by the
        // dialog's theme.
        return LayoutInflater.from(ContextThemeWrapper(context, contextTheme))
            .inflate(layoutRes, container, false)
            .apply {
                // A clickable but disabled root still takes touches on its area without running
                // click handling of its own.
                isClickable = true
                isFocusable = true
                isEnabled = false
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and adds
        // a new one when it is recreated.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) {
            onEventReceived(it)
        }
    }

    /**
     * By default no result is claimed; returning true makes onEventReceived mark the pair consumed
     * in the relay.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return false
    }

    /**
     * A null event is ignored; the pair is request first, result second.
     */
    private fun onEventReceived(it: Pair<Any, Any>?) {
        it ?: return
        if (onResultProvided(it.first, it.second)) {
            viewModel.onResultConsumed(it.first, it.second)
        }
    }

    fun pressBackOnActivity() {
        activity?.onBackPressed()
    }

    /**
     * Publishes into the shared relay, where any observing fragment's onResultProvided may claim
     * it.
     */
    fun setResult(request: Any, data: Any) {
        viewModel.onResultProvided(request, data)
    }

    open fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    fun <STATE> StateObservable<STATE>.subscribe(stateChange: (STATE) -> Unit) {
        observe(this@BaseBottomSheetDialogFragment, stateChange)
    }


    /**
     * Null values are dropped before onNext, and the owner is the fragment itself rather than its
     * view lifecycle.
     */
    fun <T> LiveData<T>.subscribe(onNext: (T) -> Unit) {
        observe(this@BaseBottomSheetDialogFragment) {
            it?.let { onNext(it) }
        }
    }

    companion object {
        /**
         * Runs from the show listener, when the Material sheet container exists, so the non-null
         * assertion holds there.
         */
        private fun expandBottomSheet(di: DialogInterface) {
            val d = (di as BottomSheetDialog)
            val bottomSheet: FrameLayout =
                d.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Keeps the sheet expanded by cancelling any drag.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }
}
