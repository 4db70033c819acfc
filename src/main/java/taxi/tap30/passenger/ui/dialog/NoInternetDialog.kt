/*
 * Shows a full-width dialog while the device is offline, offering a call to a support number or a
 * jump to system settings. The companion adds at most one instance per activity, found by the tag
 * "NoInternetDialog", and can dismiss it again. Listed views start transparent and offset, then
 * fade and slide into place in a staggered order: the first starts after 200 ms, the seventh after
 * 380 ms, and each runs 400 ms. The dialog observes an InternetStatusViewModel shared with the
 * host activity and dismisses itself on Connected. On dismissal it notifies the activity and sets
 * a result.
 */
package taxi.tap30.passenger.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import internet.InternetStatusViewModel
import listener.NoInternetDialogListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseDialog
import taxi.tap30.passenger.NoInternetResult
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.DialogObpNoInternetBinding
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.extension.viewBound
import util.getImperativeUiDp
import util.makePhoneCall

class NoInternetDialog : BaseDialog() {
    private val viewBinding by viewBound { DialogObpNoInternetBinding.bind(it) }

    /**
     * Scoped to the host activity, so the dialog and the activity observe the same instance.
     */
    private val viewModel: InternetStatusViewModel by activityViewModel()

    private val animatedViewIds = listOf(
        R.id.no_internet_dialog_title,
        R.id.no_internet_dialog_description,
        R.id.btn_call_obp,
        R.id.btn_call_obp_icon,
        R.id.btn_call_obp_title,
        R.id.btn_call_obp_number,
        R.id.btn_show_settings,
    )

    /**
     * A negative translationY places views above their resting spot, and the entrance animation
     * moves them back to 0.
     */
    private val slideOffset = getImperativeUiDp(-5)

    /**
     * The commit is synchronous, so findDialog sees the fragment right away. State loss is
     * allowed, so adding still works after the activity saved its state.
     */
    fun addToManager(manager: FragmentManager, tag: String) {
        manager.beginTransaction()
            .add(this, tag)
            .commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog window is built, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_obp_no_internet, container, false)

        // Set initial state: invisible + slightly above
        animatedViewIds.map { view.findViewById<View>(it) }.forEach {
            it.alpha = 0f
            it.translationY = slideOffset.toFloat()
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? NoInternetDialogListener)?.onNoInternetDialogDismissed()
        // Any exception from setResult is discarded, so dismissal finishes even if no result can
        // be delivered.
        runCatching {
            setResult(NoInternetResult, NoInternetResult)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it can now be stretched to full width with content
        // height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        val phoneDisplay = context.getString(R.string.obp_phone_display_number)
        val fullText = context.resources.getString(
            R.string.no_internet_dialog_description,
            phoneDisplay
        )
        // The span below relies on the formatted description containing phoneDisplay verbatim.
        val phoneStart = fullText.indexOf(phoneDisplay)

        // Bind phone number to dedicated view
        viewBinding.btnCallObpNumber.text = phoneDisplay

        // Highlight the phone number inside the description
        viewBinding.noInternetDialogDescription.text = SpannableString(fullText).apply {
            // Colors only the characters from phoneStart up to phoneStart + length. Text inserted
            // at either edge stays uncolored.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.obp_color)),
                phoneStart,
                phoneStart + phoneDisplay.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        viewBinding.btnCallObp.setOnClickListener { onCallClick(it) }
        viewBinding.btnShowSettings.setOnClickListener { onShowSettingsClick(it) }

        // Staggered slide-up entrance animation
        animatedViewIds.map { view.findViewById<View>(it) }.forEachIndexed { index, v ->
            v.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400)
                .setStartDelay(200L + index * 30L)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed. Calling
        // dismiss() leads through onDismiss to the listener callback.
        viewModel.observe(viewLifecycleOwner) {
            if (it.internetState is InternetStatus.Connected)
                dismiss()
        }
    }

    private fun onCallClick(view: View) {
        // Does nothing when the fragment is detached from an activity.
        activity?.let {
            val phoneNumber = getString(R.string.obp_phone_number)
            it.makePhoneCall(phoneNumber)
        }
    }

    private fun onShowSettingsClick(view: View) {
        startActivityForResult(
            Intent(Settings.ACTION_SETTINGS),
            1
        )
    }

    companion object {
        private fun findDialog(activity: AppCompatActivity): NoInternetDialog? =
            activity.supportFragmentManager.findFragmentByTag("NoInternetDialog") as? NoInternetDialog

        /**
         * Returns true only when a new dialog was added. If one already has the tag, it returns
         * false, so repeated calls never stack dialogs.
         */
        fun addToActivity(activity: AppCompatActivity) = if (findDialog(activity) == null) {
            NoInternetDialog()
                .addToManager(activity.supportFragmentManager, "NoInternetDialog")
            true
        } else false

        fun hideFromActivity(activity: AppCompatActivity) {
            // Does nothing when no dialog is found. Otherwise it dismisses even after state was
            // saved.
            findDialog(activity)?.dismissAllowingStateLoss()
        }
    }
}
