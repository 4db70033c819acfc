/*
 * Lists articles with a linear layout and pushes a details screen for the tapped article, passing
 * the article as a serializable argument. Views are bound through BindView, and dependencies come
 * from the component that getComponentBuilder builds. An ArticleControllerDelegate follows the
 * controller's lifecycle: it is initialized in onCreateView, attached in onAttach, detached in
 * onDetach and destroyed in onDestroy. The toolbar's navigation icon pops this controller off the
 * router.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import base.BaseController
import base.pushController
import builders.ArticleComponentBuilder
import butterknife.BindView
import components.ArticleComponent
import delegates.ArticleControllerDelegate
import h3.d
import mvp.PresenterFactory
import presenters.ArticlePresenter
import recycler.setUpAsLinear
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.ui.adapter.ArticlesAdapter

class ArticleController : BaseController<ArticleComponent>(), ArticlePresenter.ArticleView {

    @BindView(R.id.fancytoolbar_article)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerview_article_list)
    lateinit var articleRecyclerView: RecyclerView

    lateinit var presenter: ArticlePresenter

    private var presenterFactory: PresenterFactory<ArticlePresenter>? = null

    override val layoutId = R.layout.controller_article

    private var lifecycleHelper = ArticleControllerDelegate()

    private lateinit var articlesAdapter: ArticlesAdapter

    /**
     * Runs from onViewCreated, after the views are bound. applicationContext!! throws if the
     * controller has no context yet.
     */
    private fun setUpRecyclerView() {
        articlesAdapter = ArticlesAdapter(applicationContext!!, itemClickListener!!)
        articleRecyclerView.setUpAsLinear(
            adapter = articlesAdapter
        )
    }

    /**
     * A null article is ignored. Otherwise the article goes into a new bundle, and a details
     * controller is pushed on top of this one.
     */
    private var itemClickListener: ArticlesAdapter.OnArticleClickListener? = object : ArticlesAdapter.OnArticleClickListener {
        override fun onClick(article: Article?) {
            article?.run {
                this@ArticleController.pushController(
                    ArticleDetailsController(
                        Bundle().apply {
                            // The literal key matches ArticleDetailsController.ARG_ARTICLE. If one
                            // changes without the other, the details screen finds no entry and its
                            // cast to Article fails.
                            putSerializable("ARG_ARTICLE", article)
                        }
                    ),
                    d(false),
                    d(false)
                )
            }
        }
    }

    private fun setUpToolbar() {
        toolbar.setNavigationOnClickListener {
            // Popping this controller returns to whichever screen pushed it.
            router.popController(this@ArticleController)
        }
    }

    /**
     * The toolbar and the list are set up only after super.onViewCreated has run.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setUpToolbar()
        setUpRecyclerView()
    }

    override fun getComponentBuilder() = ArticleComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: ArticleComponent) {
        component.injectTo(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleHelper.attachView(this)
    }

    /**
     * The delegate is initialized after the base class creates the view and before onAttach calls
     * attachView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val createdView = super.onCreateView(inflater, container)
        lifecycleHelper.initialize(this, presenterFactory)
        return createdView
    }

    /**
     * The delegate is torn down before the base class runs its own destroy, in the same order
     * onDetach detaches the view before calling super.
     */
    override fun onDestroy() {
        lifecycleHelper.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        lifecycleHelper.detachView()
        super.onDetach(view)
    }
}
