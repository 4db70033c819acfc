/*
 * Extension helpers that turn Adventure and Quest data into display strings, colours and
 * drawables, plus the Koin module that builds AdventureViewModel. The text helpers read quest
 * status, start and end dates, and done/total counts, then resolve string resources.
 * getSequentialStatus reuses getQuestRemainingDaysTitle on the final quest, and prepareBubbleView
 * fills a bubble with getProperStatus and getRewardTitleWithPrefix. setUpForQuest works out each
 * quest marker's size, fill, stroke, icon and icon tint from its position relative to the last
 * DONE quest, then passes them to setQuestItemDrawable, which applies them to the ImageView.
 */
@file:JvmName("AdventureViewKt")

package app.adventure

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.adventure.viewmodel.AdventureViewModel
import app.android.ext.setVisible
import app.android.ext.taggedHolder
import app.android.ext.toLocaleDigits
import app.android.ext.toPersianDigits
import app.bindings.SequentialAdventureBubbleBinding
import app.datetime.format.days
import app.datetime.format.minus
import app.ui.view.getColorFromAttr
import app.ui.view.getDp
import app.ui.view.getDrawableCompat
import com.microsoft.clarity.R
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UserReward

/**
 * Each AdventureViewModel gets its Adventure from the parameters passed when the view model is
 * requested, so callers must supply one.
 */
fun createAdventureModule() = module {
    viewModel { (adventure: Adventure) ->
        AdventureViewModel(adventure = adventure)
    }
}


/**
 * Maps every status to a string resource id rather than to text, and callers resolve it with
 * getString.
 */
fun AdventureStatus.displayName() = when (this) {
    AdventureStatus.TODO -> R.string.to_do
    AdventureStatus.IN_PROGRESS -> R.string.in_progress
    AdventureStatus.EXPIRED -> R.string.expired
    AdventureStatus.DONE -> R.string.done
}

fun Quest.getProperStatus(adventure: Adventure, resources: Resources): String {
    return when (status) {
        QuestStatus.TODO -> resources.getString(R.string.not_started)
        // Expired quests show no status text.
        QuestStatus.EXPIRED -> ""
        // Adds up the remaining amount (total - done) of every IN_PROGRESS quest from the first
        // quest up to and including this one, and other statuses add 0. Example: A is IN_PROGRESS
        // at 2/5 and B is IN_PROGRESS at 1/4, so for B the range is A..B and the result is 3 + 3 =
        // 6. indexOf compares by equality, so the first equal quest ends the range. If this quest
        // is absent, indexOf returns -1, the range is empty and the sum is 0.
        QuestStatus.IN_PROGRESS -> {
            //show the sum of remaining quests progress
            resources.getString(R.string.completed_quests).format(adventure
                .quests
                .subList(0, adventure.quests.indexOf(this).plus(1))
                .map {
                    if (it.status == QuestStatus.IN_PROGRESS) {
                        it.total - it.done
                    } else {
                        0
                    }
                }.sum().toLocaleDigits(false))
        }
        QuestStatus.DONE -> resources.getString(R.string.quest_done)

    }
}

/**
 * Puts the localized reward label and a colon in front of the reward title.
 */
fun UserReward.getRewardTitleWithPrefix(resources: Resources) =
    resources.getString(R.string.reward) + ": " + this.title

fun Quest.getQuestRemainingDaysTitle(resources: Resources): String {
    return when (status) {
        QuestStatus.TODO -> {
            // Days from now until the quest starts. A negative value means the start has passed, 0
            // means today, and a larger value is shown as a count, so 3 selects start_in_days with
            // 3.
            val differenceOFNow = (startDate minus TimeEpoch.now()).days
            if (differenceOFNow < 0) {
                resources.getString(R.string.started)
            } else if (differenceOFNow == 0L){
                resources.getString(R.string.starting_today)
            } else {
                resources.getString(R.string.start_in_days, differenceOFNow.toPersianDigits(false))
            }
        }
        QuestStatus.IN_PROGRESS -> {
            // Days left until the end date. Any value below 1, including a past end date, selects
            // the end_tomorrow text; otherwise the count is shown, so 4 selects end_in_days with
            // 4.
            val differenceOFNow = (endDate minus TimeEpoch.now()).days
            if (differenceOFNow < 1) {
                resources.getString(R.string.end_tomorrow)
            } else {
                resources.getString(R.string.end_in_days, differenceOFNow.toPersianDigits(false))
            }
        }
        QuestStatus.EXPIRED -> resources.getString(R.string.quest_expired)
        QuestStatus.DONE -> resources.getString(R.string.reached)
    }
}

fun Adventure.getSequentialStatus(resources: Resources): String {
    return when (status) {
        AdventureStatus.TODO -> resources.getString(status.displayName())
        // An active adventure shows the deadline of its final quest. last() throws if the
        // adventure has no quests.
        AdventureStatus.IN_PROGRESS -> quests.last().getQuestRemainingDaysTitle(resources)
        AdventureStatus.EXPIRED -> resources.getString(status.displayName())
        AdventureStatus.DONE -> resources.getString(R.string.credited)
    }
}

fun View.prepareBubbleView(adventure: Adventure, quest: Quest, view: View) {
    // The binding comes from taggedHolder and is built by SequentialAdventureBubbleBinding.bind on
    // this receiver view.
    val binding = taggedHolder { SequentialAdventureBubbleBinding.bind(this) }
    when (quest.status) {
        QuestStatus.IN_PROGRESS -> {
            // The final quest, when in progress, gets a dark fill with white text, and earlier
            // in-progress quests get a grey fill with dark text. Equality decides which quest is
            // the final one.
            if (adventure.quests.last() == quest) {
                binding.sequentialQuestBubbleView.paint.color =
                    ContextCompat.getColor(context, R.color.sherpa_dark)
                listOf(binding.bubbleQuestRewardDescription, binding.bubbleQuestStatus, binding.bubbleQuestTitle).forEach {
                    it.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            } else {
                binding.sequentialQuestBubbleView.paint.color =
                    ContextCompat.getColor(context, R.color.sherpa_grey_mountain)
                binding.bubbleQuestTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_dark_text
                    )
                )
                binding.bubbleQuestStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_dark_text
                    )
                )
                binding.bubbleQuestRewardDescription.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_dark
                    )
                )
            }
        }
        // Done quests use the theme's advBarColor fill with white text.
        QuestStatus.DONE -> {
            binding.sequentialQuestBubbleView.paint.color =
                context.theme.getColorFromAttr(R.attr.advBarColor)
            listOf(binding.bubbleQuestRewardDescription, binding.bubbleQuestStatus, binding.bubbleQuestTitle).forEach {
                it.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        else -> {
        }
    }


    binding.bubbleQuestRewardDescription.text = quest.reward!!.getRewardTitleWithPrefix(resources)
    binding.bubbleQuestStatus.text = quest.getProperStatus(adventure,resources)
    binding.bubbleQuestTitle.text = quest.title
    binding.sequentialQuestBubbleView.setVisible(true)
    // The bubble is shown and anchored to the passed view, which is separate from the receiver
    // that holds the binding.
    binding.sequentialQuestBubbleView.setAnchorView(view)


}

fun Adventure.progressionText(context: Context): String {
    //show the sum of completed progress over all quests
    val advProgress = quests.sumBy {
        it.done
    }

    // Any completed unit in any quest switches the text from not-started to the summed count; for
    // example, done values 2, 3 and 0 give 5.
    return if (advProgress == 0) {
        context.getString(R.string.adventure_not_started)
    } else {
        context.getString(R.string.part_of_adv, advProgress.toPersianDigits(false))
    }
}

fun Adventure.progressionTextColor(context: Context): Int {
    return when (status) {
        AdventureStatus.IN_PROGRESS -> ContextCompat.getColor(context, R.color.sherpa_grey)
        AdventureStatus.DONE -> context.theme.getColorFromAttr(R.attr.advBarColor)
        else -> ContextCompat.getColor(context, R.color.grey_dark_mid)
    }
}


fun setQuestItemDrawable(
    view: ImageView, bgColor: Int, strokeColor: Int, size: Int, drawable: Drawable? = null,
    srcColor: Int = Color.WHITE, withRipple: Boolean = true
) {
    val api = Build.VERSION.SDK_INT
    // The raise animator is applied to every marker, whatever withRipple is.
    view.stateListAnimator =
        AnimatorInflater.loadStateListAnimator(view.context, R.animator.raise)
    // On views other than FrameLayout, View.foreground exists only on API 23 and up, so older
    // devices get no ripple. The ripple uses one white colour for all states and has no content or
    // mask.
    if (api >= 23 && withRipple) {
        view.foreground = RippleDrawable(
            ColorStateList(
                arrayOf(
                    intArrayOf()
                ), intArrayOf(ContextCompat.getColor(view.context, R.color.white))
            ), null, null
        )
    }
    // The background is an oval filled with bgColor and outlined by a 3dp stroke.
    view.background = GradientDrawable().apply {
        this.shape = GradientDrawable.OVAL
        this.setColor(bgColor)
        this.setStroke(getDp(3), strokeColor)
    }
    // The scale is relative to a 24dp base, so 24dp gives 1.0 and 16dp gives about 0.67. A zero
    // duration applies the scale at once.
    view.animate().scaleY(size / getDp(24).toFloat())
        .scaleX(size / getDp(24).toFloat())
        .setDuration(0).start()
    // The tint is set only when an icon is given. With no icon, the image is cleared below and any
    // earlier colour filter stays in place.
    drawable?.let {
        view.setColorFilter(srcColor)
    }
    view.setImageDrawable(drawable)

}

fun ImageView.setUpForQuest(adventure: Adventure, position: Int, selected: Boolean = false, withRipple: Boolean = true) {
    // Index of the last DONE quest, or -1 when no quest is done.
    val lastPassedIndex =
        adventure.quests.indexOfLast {
            it.status == QuestStatus.DONE
        }

    val lastFocusedIndex = if (lastPassedIndex == -1) {
        0
    } else {
        lastPassedIndex + 1
    }

    val size = when {
        selected -> getDp(24)// selected quest receives large size
        position == adventure.quests.lastIndex -> getDp(24) // the last item receives large size
        position == lastFocusedIndex -> getDp(24)// the first focused item receives large size too
        else -> getDp(16)//unfocused quests receive small size
    }
    val selectorColor = when {
        adventure.status == AdventureStatus.EXPIRED -> {
            if (selected || position == lastFocusedIndex) {
                Color.WHITE
            } else {
                ContextCompat.getColor(context, R.color.grey_dark_mid)
            }
        }
        // In a DONE adventure, the focused quest and every quest after the last DONE one are grey,
        // as is the last quest if it is not DONE. The rest use advBarColor.
        adventure.status == AdventureStatus.DONE -> {
            if (position == lastFocusedIndex) {
                ContextCompat.getColor(context, R.color.grey_dark_mid)
            } else if (position == adventure.quests.lastIndex && adventure.quests.last().status != QuestStatus.DONE ||
                position > lastPassedIndex && position != lastPassedIndex
            ) {
                ContextCompat.getColor(context, R.color.grey_dark_mid)
            } else {
                context.theme.getColorFromAttr(R.attr.advBarColor)
            }
        }
        else -> {
            if (position == lastPassedIndex) {
                context.theme.getColorFromAttr(R.attr.advBarColor)
            } else if (position == lastFocusedIndex && position != adventure.quests.lastIndex) {
                Color.WHITE
            } else if (position > lastPassedIndex && position != adventure.quests.lastIndex) {
                ContextCompat.getColor(context, R.color.grey_dark_mid)
            } else {
                ContextCompat.getColor(context, R.color.sherpa_grey)
            }
        }
    }


    // The last quest's outline matches its fill unless the adventure has expired. After that,
    // expired adventures get a grey outline, as does the focused quest when it is not itself
    // EXPIRED. A selected last-DONE quest gets advBarColor, and everything else gets white.
    val strokeColor = when {
        position == adventure.quests.lastIndex && adventure.status != AdventureStatus.EXPIRED -> selectorColor
        adventure.status == AdventureStatus.EXPIRED || position == lastFocusedIndex && adventure.quests[position].status != QuestStatus.EXPIRED
                || adventure.status == AdventureStatus.EXPIRED && selected -> {
            ContextCompat.getColor(context, R.color.grey_dark_mid)
        }
        selected && position == lastPassedIndex -> context.theme.getColorFromAttr(R.attr.advBarColor)
        else -> Color.WHITE
    }
    // Branch order picks the icon: first an alert for the selected marker of an expired adventure,
    // then a lock for the last quest in any status or for the focused quest unless the adventure
    // is DONE, then a check on the last DONE quest. So a last quest that is also the last DONE one
    // still shows the lock, and other markers get no icon.
    val drawable = when {
        adventure.status == AdventureStatus.EXPIRED && selected -> context.getDrawableCompat(R.drawable.ic_alert_circle_primary)
        position == adventure.quests.lastIndex || position == lastFocusedIndex && adventure.status != AdventureStatus.DONE -> {
            context.getDrawableCompat(R.drawable.ic_lock_24dp_white)
        }
        position == lastPassedIndex -> context.getDrawableCompat(R.drawable.ic_check_24dp)
        else -> null
    }
    // The icon is tinted grey for the selected or focused marker of an expired adventure,
    // sherpa_grey for the focused non-last marker of an adventure that is not DONE, and white
    // otherwise.
    val srcColor = when {
        (selected || position == lastFocusedIndex) && adventure.status == AdventureStatus.EXPIRED -> ContextCompat.getColor(
            context,
            R.color.grey_dark_mid
        )
        position == lastFocusedIndex && adventure.status != AdventureStatus.DONE && position != adventure.quests.lastIndex -> ContextCompat.getColor(
            context,
            R.color.sherpa_grey
        )
        else -> Color.WHITE
    }

    setQuestItemDrawable(this, selectorColor, strokeColor, size, drawable, srcColor,withRipple)

}
