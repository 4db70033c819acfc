package taxi.tap30.passenger.feature.shareride

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import databinding.ControllerRideshareBinding

import app.android.ext.isAppAvailable
import app.android.ext.makeShortToast

import localization.LocaleHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import shareride.ShareRideViewModel

import statusbar.StatusBarStyler

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations

/**
 * Screen for sharing the ride text by general chooser, email, Telegram or SMS, with a link to a
 * reminder article.
 */
class ShareRideScreen : BaseFragment() {

    override val layoutId = R.layout.controller_rideshare

    private val shareViewModel: ShareRideViewModel by viewModel()

    /**
     * Blocks repeated share taps. It is cleared when a share is attempted and set again in onResume or when a
     * share attempt cannot start.
     */
    private var canShare = true

    override fun onResume() {
        super.onResume()
        canShare = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarStyler.zero(requireActivity()).darkStatusBarTint()
        val binding = ControllerRideshareBinding.bind(view)
        binding.run {
            buttonQuatevikSharegeneral.setOnClickListener { onClickShareOption(it) }
            buttonQuatevikShareemail.setOnClickListener { onClickShareOption(it) }
            buttonQuatevikSharetelegram.setOnClickListener { onClickShareOption(it) }
            buttonQuatevikSharemessages.setOnClickListener { onClickShareOption(it) }
            layoutRideshareRidereminder.setOnClickListener { showArticle() }
            viewRideshareBackground.setOnClickListener { onBackgroundClicked() }
            // The "fa" locale lays out right to left, so the reminder image is turned to face the
            // other way.
            if (LocaleHelper.getLocale() == "fa") {
                imageviewRideshareRidereminder.rotation = -180f
            }
        }
        // No-op observer; click handling reads the share text from currentState directly.
        shareViewModel.observe(this) { }
    }

    private fun showArticle() {
        FragmentActivity.showFragment(requireActivity(), DeepLinkDestinations.ArticleScreen(createArticle()))
    }

    private fun createArticle() = Article(
        title = requireContext().resources.getText(R.string.quatevik_article_tips_title),
        content = requireContext().resources.getText(R.string.quatevik_article_tips_content),
        moreInfo = ArticlePageMoreInfo.SHARE_RIDE_REMINDER,
        articleCovers = requireContext().resources.getString(R.string.pick_friends_for_share_ride_reminders),
        drawable = R.drawable.bg_share_ride,
    )

    private fun onBackgroundClicked() {
        findNavController().popBackStack()
    }

    /**
     * The clicked button's tag picks the target. Any tag not matching the Telegram, email or
     * messages strings falls back to the general chooser.
     */
    fun onClickShareOption(view: View) {
        if (canShare) {
            (shareViewModel.currentState as ShareRideViewModel.State)
                .shareRideText.onLoad {
                    canShare = false
                    val tag = view.tag
                    when {
                        tag == getString(R.string.quatevik_tag_telegram) -> shareTelegram(it)
                        tag == getString(R.string.quatevik_tag_email) -> sendEmail(it)
                        tag == getString(R.string.quatevik_tag_messages) -> shareSms(it)
                        else -> shareGeneral(it)
                    }
                }
        }
    }

    private fun shareGeneral(shareRideText: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareRideText)
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send))
        startActivity(shareIntent)
    }

    private fun sendEmail(shareRideText: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.run {
            // The RFC 822 message type limits the chooser to apps that handle mail.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_TEXT, shareRideText)
        }
        try {
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    getString(R.string.share_email)
                )
            )
        } catch (exception: ActivityNotFoundException) {
            // Nothing was opened, so sharing is re-enabled here.
            canShare = true
        }
    }

    private fun shareTelegram(shareRideText: String) {
        if (isAppAvailable(
                requireContext(),
                "org.telegram.messenger"
            )
        ) {
            val telegramIntent = Intent(Intent.ACTION_SEND)
            telegramIntent.run {
                type = "text/plain"
                // Targets Telegram directly; the install check above keeps this intent from being
                // started when Telegram is absent.
                setPackage("org.telegram.messenger")
                putExtra(Intent.EXTRA_TEXT, shareRideText)
            }
            startActivity(
                Intent.createChooser(
                    telegramIntent,
                    getString(R.string.share_telegram)
                )
            )
        } else {
            // Sharing is re-enabled through the toast helper's callback.
            getString(R.string.telegram_not_installed)?.makeShortToast(requireContext()) {
                canShare = true
            }
        }
    }

    private fun shareSms(shareRideText: String) {

        // The smsto: URI carries no recipient, so the user picks one; the text goes in the
        // sms_body extra.
        val uri: Uri = Uri.parse("smsto:")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", shareRideText)
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            canShare = true
        }
    }
}
