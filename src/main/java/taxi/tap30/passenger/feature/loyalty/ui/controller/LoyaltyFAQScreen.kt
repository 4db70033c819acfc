/*
 * Shows a loyalty FAQ list and switches between a progress bar, the list with its guide text, and
 * a retry view according to the request state published by the activity-scoped FaqViewModel. View
 * setup wires the adapter and click handlers, then an observer maps each Loading, Success, Failure
 * or Idle state onto visibility changes and fade animations. On success the FAQ items are
 * flattened into question and answer rows for the adapter. A retry click asks the view model to
 * reload, and the new states come back through the same observer.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import a70.setVisible
import taxi.tap30.passenger.extension.viewBound
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ae0.FaqAnswerRow
import ae0.FaqQuestionRow
import ae0.FaqRow
import ae0.getLoyaltyAdapter
import b10.FaqItem
import fe0.FaqViewModel
import fe0.SignUpStateViewModel
import fs0.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sy.RequestFailure
import sy.RequestIdle
import sy.RequestLoading
import sy.RequestSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import ud0.R
import wd0.ScreenLoyaltyFaqBinding

class LoyaltyFAQScreen : BaseFragment() {
    private val layoutId: Int = R.layout.screen_loyalty_faq
    private val viewModel: SignUpStateViewModel by activityViewModel()
    /**
     * Scoped to the activity, so other screens in the same activity share this FAQ state, and a
     * loaded result is still there when this fragment is recreated.
     */
    private val faqViewModel: FaqViewModel by activityViewModel()
    private val viewBinding by viewBound { ScreenLoyaltyFaqBinding.bind(it) }
    private lateinit var adapter: ItemAdapter<FaqRow>
    private lateinit var loyaltyFAQRecycleView: RecyclerView
    private lateinit var loyaltyFaqProgressBar: ProgressBar
    private lateinit var topGuideTextView: TextView
    /**
     * Stays false and is only read by getApplyTopMargin.
     */
    private var applyTopMargin: Boolean = false
    private lateinit var retryButton: View

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getApplyTopMargin(): Boolean = applyTopMargin

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Must run after bindViews, because the observer touches the lateinit view fields, and
        // reading one before it is assigned throws UninitializedPropertyAccessException.
        subscribeToViewModel()
    }

    private fun bindViews(view: View) {
        with(viewBinding) {
            retryButton = this.retryView.root
            this@LoyaltyFAQScreen.loyaltyFAQRecycleView = this.loyaltyFAQRecycleView
            loyaltyFaqProgressBar = this.loyaltyFaqProgressbar
            this@LoyaltyFAQScreen.topGuideTextView = this.topGuideTextView
            // A new adapter is made each time the view is bound, so a recreated view does not
            // reuse rows from an earlier view.
            adapter = getLoyaltyAdapter()
            this@LoyaltyFAQScreen.loyaltyFAQRecycleView.layoutManager = LinearLayoutManager(context)
            this@LoyaltyFAQScreen.loyaltyFAQRecycleView.adapter = adapter
            this.loyaltyViewBackImageView.setOnClickListener {
                findNavController().popBackStack()
            }
            this.retryView.root.setOnClickListener {
                faqViewModel.reloadFAQ()
            }

        }
    }

    private fun subscribeToViewModel() = with(faqViewModel) {
        faqLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // Only the progress bar stays visible, so a retry after a failure hides the retry
                // view and shows the spinner alone.
                RequestLoading -> {
                    loyaltyFaqProgressBar.setVisible(true)
                    loyaltyFAQRecycleView.setVisible(false)
                    retryButton.setVisible(false)
                    topGuideTextView.setVisible(false)

                }
                is RequestSuccess -> {
                    // The progress bar fades from full to zero alpha over 300 ms and is hidden
                    // only when the fade ends, so the fade can be seen while the list and guide
                    // text appear at once.
                    val hideProgressAnimation = AlphaAnimation(1f, 0f)
                    hideProgressAnimation.duration = 300
                    hideProgressAnimation.setAnimationListener(object :
                        android.view.animation.Animation.AnimationListener {
                        override fun onAnimationStart(animation: android.view.animation.Animation) {

                        }

                        override fun onAnimationEnd(animation: android.view.animation.Animation) {
                            loyaltyFaqProgressBar.setVisible(false)
                        }

                        override fun onAnimationRepeat(animation: android.view.animation.Animation) {

                        }
                    })
                    loyaltyFaqProgressBar.startAnimation(hideProgressAnimation)
                    loyaltyFAQRecycleView.setVisible(true)
                    topGuideTextView.setVisible(true)

                    renderFaqs(it.data)

                }
                is RequestFailure -> {
                    // The retry view is made visible first so its 500 ms fade-in from alpha 0 can
                    // be seen. Both listeners in this branch hide the progress bar, and the 300 ms
                    // progress fade normally ends first.
                    retryButton.visibility = View.VISIBLE
                    val retryViewAnimation = AlphaAnimation(0f, 1f)
                    retryViewAnimation.duration = 500
                    retryViewAnimation.setAnimationListener(object :
                        android.view.animation.Animation.AnimationListener {
                        override fun onAnimationStart(animation: android.view.animation.Animation) {

                        }

                        override fun onAnimationEnd(animation: android.view.animation.Animation) {
                            loyaltyFaqProgressBar.setVisible(false)

                        }

                        override fun onAnimationRepeat(animation: android.view.animation.Animation) {

                        }
                    })
                    retryButton.startAnimation(retryViewAnimation)
                    val hideProgressAnimation = AlphaAnimation(1f, 0f)
                    hideProgressAnimation.duration = 300
                    hideProgressAnimation.setAnimationListener(object :
                        android.view.animation.Animation.AnimationListener {
                        override fun onAnimationStart(animation: android.view.animation.Animation) {

                        }

                        override fun onAnimationEnd(animation: android.view.animation.Animation) {
                            loyaltyFaqProgressBar.setVisible(false)
                        }

                        override fun onAnimationRepeat(animation: android.view.animation.Animation) {

                        }
                    })
                    loyaltyFaqProgressBar.startAnimation(hideProgressAnimation)
                }
                // Idle leaves every view as it is.
                RequestIdle -> {
                }
            }
        }
    }

    /**
     * Each FAQ item becomes two consecutive rows, so items [A, B] become [question A, answer A,
     * question B, answer B]. The moreInfo value travels with the answer row.
     */
    private fun renderFaqs(faqs: List<FaqItem>) {
        val items = mutableListOf<FaqRow>()
        faqs.forEach {
            items.add(FaqQuestionRow(it.question))
            items.add(FaqAnswerRow(it.answer, it.moreInfo))
        }
        // Replaces the adapter's whole item list with the newly built rows rather than appending
        // to it.
        adapter.setItemsAndNotify(items, emptyList())

    }


}
