/*
 * Shows one article taken from the constructor bundle: its title in the toolbar, its body text,
 * its image resource, and an optional action button. The button either opens the article's
 * more-info URL with ACTION_VIEW, or, for the share-ride reminder page type, pushes
 * ShareRideListController using the article's description as the label. When both apply, the later
 * call replaces the earlier listener. The lifecycle is wired like the article list: a component is
 * built from applicationContext, and an ArticleDetailsControllerDelegate is initialized, attached,
 * detached and destroyed along with the controller.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import base.BaseController
import base.pushController
import builders.ArticleDetailsComponentBuilder
import butterknife.BindView
import components.ArticleDetailsComponent
import delegates.ArticleDetailsControllerDelegate
import h3.d
import injection.ComponentBuilder
import presenters.ArticleDetailsPresenter
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo

class ArticleDetailsController(val bundle: Bundle) :
    BaseController<ArticleDetailsComponent>(bundle),
    ArticleDetailsPresenter.ArticleDetailsView {

    @BindView(R.id.textview_articledetail_content)
    lateinit var contentTextView: TextView

    @BindView(R.id.imageview_articledetail_image)
    lateinit var imageView: ImageView

    @BindView(R.id.fancytoolbar_article_details)
    lateinit var toolbar: Toolbar

    @BindView(R.id.button_articledetail_more)
    lateinit var moreButton: SmartButton

    private var moreClickListener: View.OnClickListener? = null

    override val layoutId = R.layout.controller_article_details

    private var lifecycleHelper = ArticleDetailsControllerDelegate()

    /**
     * Backing field for the overridden mustRevertStatusBarState. It starts false and changes only
     * through that property.
     */
    private var mustRevertStatusBar = false

    override var mustRevertStatusBarState: Boolean
        get() = mustRevertStatusBar
        set(value) {
            mustRevertStatusBar = value
        }

    override fun getComponentBuilder(): ComponentBuilder<ArticleDetailsComponent, *> =
        ArticleDetailsComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: ArticleDetailsComponent) {
        component.injectTo(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleHelper.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val createdView = super.onCreateView(inflater, container)
        lifecycleHelper.initialize(this)
        return createdView
    }

    override fun onDestroy() {
        lifecycleHelper.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        lifecycleHelper.detachView()
        super.onDetach(view)
    }

    private fun setUpToolbar() {
        // The bundle must hold an Article under ARG_ARTICLE, or the cast throws. A null title is
        // shown as the text null, because toString is called on it.
        toolbar.title = (args.getSerializable(ARG_ARTICLE as String) as Article).title.toString()
        toolbar.setNavigationOnClickListener {
            router.popController(this@ArticleDetailsController)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setUpToolbar()
        initView()
    }

    /**
     * Reads the same argument again. The image view is made visible unconditionally and given the
     * article's image resource.
     */
    private fun initView() {
        val article = args.getSerializable(ARG_ARTICLE as String) as Article
        contentTextView.text = article.body
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(article.imageResource)
        // When a link is present, null is passed as the text, so the button keeps its current
        // label and opens the URL when tapped.
        article.moreInfoUrl?.let {
            showMoreButton(null, {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.toString())))
            })
        }
        // This check runs after the link check. For a share-ride reminder article that also has a
        // link, this label and listener replace the link's.
        article.articlePageMoreInfo?.let {
            // Only SHARE_RIDE_REMINDER is handled; other values change nothing here.
            when (it) {
                ArticlePageMoreInfo.SHARE_RIDE_REMINDER ->
                    showMoreButton(article.articlePageMoreInfoDescription, {
                        this.pushController(ShareRideListController(),
                            d(false),
                            d(
                                false
                            )
                        )
                    })
            }
        }
    }

    /**
     * The listener is kept in a field so dispose can drop it. The label is replaced only when text
     * is non-null; otherwise the current label stays.
     */
    private fun showMoreButton(text: String?, action: () -> Unit) {
        moreClickListener = View.OnClickListener { action() }
        moreButton.visibility = View.VISIBLE
        moreButton.enableMode(SmartButton.ButtonMode.Primary)
        moreButton.setOnClickListener(moreClickListener)
        text?.let { moreButton.text = it }
    }

    /**
     * Drops the button's listener reference after the base class has disposed.
     */
    override fun dispose() {
        super.dispose()
        moreClickListener = null
    }

    companion object {
        const val ARG_ARTICLE = "ARG_ARTICLE"
    }
}
