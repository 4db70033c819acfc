/*
 * Shows the referral screen as Compose content, resolves a ReferralViewModel against the
 * composition's ViewModelStoreOwner and Koin scope, and sends copy and share actions from that
 * content back into the fragment. canShare gates sharing: shareVia drops any request while it is
 * false and clears it before dispatching. It becomes true again in onResume, when no email or SMS
 * activity is found, or in the callback passed to makeShortToast when Telegram is not installed.
 * The installed-Telegram and general text paths never reset it themselves, so sharing stays
 * blocked until the fragment resumes.
 */
package taxi.tap30.passenger.feature.referral

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStoreOwner
import app.theme2.PassengerTheme
import fi0.ReferralScreenContent
import fi0.ShareOption
import h5.LocalViewModelStoreOwner
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import n80.state
import px.currentKoinScope
import rb0.isAppAvailable
import rb0.makeLongToast
import rb0.makeShortToast
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.R

class ReferralScreen : LayoutlessBaseFragment() {
    /**
     * Starts true so the first share is allowed. A second tap before the fragment resumes is
     * ignored.
     */
    private var canShare = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Throws with this message when the composition provides no store owner.
                val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val viewModel: ReferralViewModel = resolveViewModel(
                    ReferralViewModel::class,
                    viewModelStoreOwner.viewModelStore,
                    null,
                    defaultExtras(viewModelStoreOwner),
                    null,
                    currentKoinScope(),
                    null
                )
                val state = viewModel.state().value

                PassengerTheme {
                    // The copy and share callbacks do nothing while the referral code or referral
                    // data is still null.
                    ReferralScreenContent(
                        referralDescription = state.referral.data?.title,
                        referralCode = state.referralCode,
                        referralInvitationText = state.referral.data?.message,
                        onCopyButtonClicked = {
                            state.referralCode.data?.let { copyReferralCode(it) }
                        },
                        onShareButtonClicked = { shareOption ->
                            state.referral.data?.passengerShareMessage?.let {
                                shareVia(shareOption, it)
                            }
                        },
                        onBackClicked = {
                            requireActivity().onBackPressed()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // resume abilities of sharing referral link and code
        canShare = true
    }

    /**
     * Copying is not gated by canShare, so it works even while a share is pending.
     */
    fun copyReferralCode(referralCode: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("ReferralCode", referralCode)
        clipboard.setPrimaryClip(clip)

        makeLongToast(getString(R.string.referral_codecopiedtoclipboard), requireContext())
    }

    fun shareVia(shareOption: ShareOption, referralLink: String) {
        // For example, a quick double tap on share: the first tap sets canShare to false, and the
        // second returns here until onResume runs.
        if (canShare.not()) {
            return
        }
        // pause referral link and code sharing
        canShare = false

        // The when covers every ShareOption, so each tap that passes the gate starts exactly one
        // share path.
        when (shareOption) {
            ShareOption.Email -> shareByEmail(referralLink)
            ShareOption.Telegram -> shareByTelegram(referralLink)
            ShareOption.Message -> shareBySms(referralLink)
            ShareOption.General -> shareText(referralLink)
        }
    }

    fun shareByEmail(referralLink: String) {
        val shareEmailIntent = Intent(Intent.ACTION_SEND).apply {
            // This MIME type for email messages narrows the chooser to apps that accept email
            // content.
            type = "message/rfc822"
            putExtra(
                Intent.EXTRA_TEXT,
                referralLink
            )
        }
        try {
            startActivity(
                Intent.createChooser(
                    shareEmailIntent,
                    getString(R.string.share_email)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // resume referral link and code sharing
            canShare = true
        }
    }

    fun shareByTelegram(referralLink: String) {
        // The install check comes first because setPackage limits the intent to that one package.
        if (requireContext().isAppAvailable("org.telegram.messenger")) {
            Intent(Intent.ACTION_SEND)
                .apply {
                    type = "text/plain"
                    setPackage("org.telegram.messenger")
                    putExtra(Intent.EXTRA_TEXT, referralLink)
                }.also {
                    startActivity(
                        Intent.createChooser(
                            it,
                            getString(R.string.share_telegram)
                        )
                    )
                }
        } else {
            makeShortToast(
                getString(R.string.telegram_not_installed),
                requireContext()
            ) {
                canShare = true
            }
        }
    }

    fun shareBySms(referralLink: String) {
        val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
            // An smsto: URI with no number leaves the recipient for the user to choose. The text
            // goes in the sms_body extra.
            data = Uri.parse("smsto:")
            putExtra("sms_body", referralLink)
        }
        try {
            startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            // resume referral link and code sharing
            canShare = true
        }
    }

    private fun shareText(referralLink: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.referral_title))
            putExtra(Intent.EXTRA_TEXT, referralLink)
        }
        // Nothing here resets canShare, so another share is accepted only after onResume.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.send)))
    }
}
