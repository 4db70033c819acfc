/*
 * Shows an adventure as a progress bar, with one tappable icon per quest placed along it. setup
 * clears the old icons, adds a new icon for each quest and positions it with a ConstraintSet by
 * its cumulative share of the quest totals. It also sets the bar's progress and drawable. The
 * stored adventure and questViews stay in the same order, and getQuestView relies on that order to
 * map a quest to its icon.
 */
package taxi.tap30.passenger.feature.promotion.adventure

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import bindings.ViewDynamicAdventureProgressBinding as AlertType
import app.android.ext.taggedHolder
import app.adventure.setUpForQuest
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.Quest
import app.ui.view.getDp
import app.ui.view.getDrawableCompat

class DynamicAdventureProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var constraintLayout: ConstraintLayout

    private val questViews: MutableList<ImageView> = arrayListOf()

    private var adventure: Adventure? = null

    fun getQuestView(quest: Quest): View? {
        // Returns null before setup has run, or when the quest is not equal to any quest in the
        // stored adventure.
        return adventure?.quests?.indexOfFirst { it == quest }?.takeIf { it >= 0 }
            ?.let {
                questViews[it]
            }
    }

    init {
        val view: View =
            inflate(context, 2131558441, this)
        // The inflate call attaches the layout to this view as root and returns the root, so the
        // cast succeeds and constraintLayout is this view.
        constraintLayout = view as ConstraintLayout
    }

    fun setup(
        adventure: Adventure,
        animate: Boolean = true,
        onQuestClicked: (Quest, View) -> Unit
    ) {
        // Old icons are removed before the constraints are cloned, so calling setup again does not
        // stack up icons from the previous adventure.
        questViews.forEach { constraintLayout.removeView(it) }
        questViews.clear()
        this.adventure = adventure

        val totalQuests = adventure.quests.sumBy { it.total }

        val set = ConstraintSet()
        set.clone(constraintLayout)

        adventure.quests.forEachIndexed { iterate, quest ->
            val questImageView = ImageView(context).apply {
                id = View.generateViewId()
                val padding = getDp(6)
                setPadding(padding, padding, padding, padding)
                layoutParams = ConstraintLayout.LayoutParams(getDp(22), getDp(22))
            }
            questImageView.setUpForQuest(adventure, iterate)
            questImageView.setOnClickListener {
                onQuestClicked.invoke(quest, it)
            }

            constraintLayout.addView(questImageView)

            set.apply {
                constrainHeight(questImageView.id, getDp(22))
                constrainWidth(questImageView.id, getDp(22))
                connect(questImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(questImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(questImageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(questImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                // Each icon is pinned to all four parent edges, so the bias alone sets its
                // horizontal position. With totals 2, 3 and 5, the biases are 0.2, 0.5 and 1.0.
                setHorizontalBias(
                    questImageView.id,
                    adventure.quests.subList(0, iterate + 1).sumBy { it.total }
                        .toFloat() / totalQuests
                )
            }

            // The overall ratio is total done over total quests; with done 1, 3 and 0 against
            // totals 2, 3 and 5, it is 0.4, so the bar shows 40.
            val progressRatio = adventure.quests.sumByDouble { it.done.toDouble() }.div(
                adventure.quests.sumByDouble { it.total.toDouble() }
            )

            val binding: AlertType = taggedHolder {
                AlertType.bind(this)
            }

            // The animating two-argument setProgress exists only from API 24 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.dynamicAdventureMainProgressbar.setProgress(
                    (progressRatio * 100).toInt(), true
                )
            } else {
                binding.dynamicAdventureMainProgressbar.setProgress(
                    (progressRatio * 100).toInt()
                )
            }

            // Progress drawable resource chosen by the adventure status
            binding.dynamicAdventureMainProgressbar.progressDrawable = context.getDrawableCompat(
                when (adventure.status) {
                    AdventureStatus.DONE -> 2131230955
                    AdventureStatus.EXPIRED -> 2131232382
                    else -> 2131232383
                }
            )

            questViews.add(questImageView)
        }

        // The set is applied once, after every new icon has been added as a child.
        set.applyTo(constraintLayout)
        invalidate()
    }
}
