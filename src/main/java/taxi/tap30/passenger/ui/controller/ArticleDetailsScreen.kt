/*
 * Shows one article passed in the fragment arguments under ARG_ARTICLE. onViewCreated first sets
 * the toolbar title and back action, then fills the body text and image. setUpToolbar and
 * populateArticle each read the same serialized Article from the arguments on their own. An
 * optional "more" button is set up through setMoreButton, which keeps its listener in
 * moreClickListener until dispose clears it.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import databinding.ControllerArticleDetailsBinding
import taxi.tap30.passenger.extension.viewBound
import app.view.util.openUrl
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tap30.passenger.R

/**
 * A screen with the detail of an article.
 */
class ArticleDetailsScreen : BaseFragment() {

    val viewBinding: ControllerArticleDetailsBinding by viewBound(ControllerArticleDetailsBinding::bind)
    /**
     * Holds the click listener currently set on the "more" button; it stays null when the article
     * offers no extra action.
     */
    private var moreClickListener: View.OnClickListener? = null

    override fun dispose() {
        super.dispose()
        moreClickListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        populateArticle()
    }

    private fun setUpToolbar() {
        // requireArguments throws when the fragment has no arguments, and the non-null cast throws
        // when ARG_ARTICLE is absent or holds another type.
        val articleToBeShown = requireArguments().getSerializable(ARG_ARTICLE) as Article

        viewBinding.fancytoolbarArticleDetails.setTitle(articleToBeShown.title.toString())
        viewBinding.fancytoolbarArticleDetails.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun populateArticle() {
        val articleToBeShown = requireArguments().getSerializable(ARG_ARTICLE) as Article

        viewBinding.textviewArticledetailContent.text = articleToBeShown.body
        viewBinding.imageviewArticledetailImage.visibility = View.VISIBLE
        viewBinding.imageviewArticledetailImage.setImageResource(articleToBeShown.imageResource)
        // If an article has both a URL and SHARE_RIDE_REMINDER, the second setMoreButton call
        // replaces this listener, so the button navigates to safety settings instead of opening
        // the URL.
        articleToBeShown.moreInfoUrl?.let { moreInfoUrl ->
            setMoreButton {
                // If the fragment is detached and context is null, the tap does nothing.
                context?.let { openUrl(it, moreInfoUrl.toString()) }
            }
        }
        articleToBeShown.articlePageMoreInfo?.let { articlesMoreInfoType ->
            when (articlesMoreInfoType) {
                ArticlePageMoreInfo.SHARE_RIDE_REMINDER -> {
                    // A null description leaves the button's current label unchanged.
                    setMoreButton(articleToBeShown.articlePageMoreInfoDescription) {
                        findNavController().navigate(R.id.action_article_detail_to_safety_setting)
                    }
                }
            }
        }
    }

    /**
     * Shows the button in primary style and routes taps to onMoreClicked; a null string keeps the
     * existing label.
     */
    fun setMoreButton(string: String? = null, onMoreClicked: () -> Unit) {
        viewBinding.buttonArticledetailMore.run {
            moreClickListener = View.OnClickListener {
                onMoreClicked()
            }
            visibility = View.VISIBLE
            enableMode(SmartButton.BackgroundStyle.Primary)
            setOnClickListener(moreClickListener)
            string?.let { viewBinding.buttonArticledetailMore.text = it }
        }
    }

    override val layoutId: Int = R.layout.controller_article_details

    companion object {
        const val ARG_ARTICLE = "ARG_ARTICLE"
    }
}
