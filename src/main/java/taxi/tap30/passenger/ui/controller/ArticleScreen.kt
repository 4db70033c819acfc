/*
 * Lists articles in a linear RecyclerView. Tapping an article opens the detail screen and passes
 * the Article serialized under ArticleDetailsScreen.ARG_ARTICLE, the key that screen reads back.
 * The adapter is built in onViewCreated, so it is only valid after the view exists.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import articles.ArticleAdapter
import databinding.ControllerArticleBinding
import extensions.setUpAsLinear
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.R

/**
 * A screen showing list of articles.
 */
class ArticleScreen : BaseFragment() {

    val viewBinding: ControllerArticleBinding by viewBound(ControllerArticleBinding::bind)
    private lateinit var adapter: ArticleAdapter
    private var articleClickListener = object : ArticleAdapter.ArticleClickListener {
        override fun onClick(article: Article?) {
            // A null article from the adapter is ignored and nothing is navigated.
            article?.let {
                findNavController().navigate(
                    R.id.action_article_to_article_detail_screen,
                    Bundle().apply { putSerializable(ArticleDetailsScreen.ARG_ARTICLE, article) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpRecyclerView()
    }

    private fun setUpToolbar() {
        viewBinding.fancytoolbarArticle.setNavigationOnClickListener {
            pressBackOnActivity()
        }
    }

    fun setUpRecyclerView() {
        // A new adapter is created each time the view is created, reusing the same click listener.
        adapter = ArticleAdapter(requireContext(), articleClickListener)
        viewBinding.recyclerviewArticleList.setUpAsLinear(adapter = adapter)
    }

    /**
     * Turns off the top margin the base fragment would otherwise apply.
     */
    override fun getApplyTopMargin(): Boolean = false

    override fun getLayoutId(): Int = R.layout.controller_article
}
