/*
 * Kotlin extension helpers for views and contexts. They resolve theme attributes to colors and
 * resource IDs, load drawables, convert dp to pixels and find the hosting Activity. Others read
 * the status bar and action bar heights and animate a TextView from its current text to a new
 * string by changing how many characters are shown. The text animation comes in two forms: a
 * ValueAnimator whose update callback rebuilds the text from the animated fraction, and a
 * suspending version that spaces posted text updates with coroutine delays.
 */
package app.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

import taxi.tap30.passenger.core.R

fun Context.getColorFromTheme(@AttrRes attr: Int): Int = run {
    theme.getColorFromAttr(attr)
}

fun Resources.Theme.getColorFromAttr(@AttrRes attr: Int): Int {
    val outValue = TypedValue()
    resolveAttribute(attr, outValue, true)
    // With resolveRefs true, references are followed to the final value, and for a color attribute
    // data is the packed ARGB int.
    return outValue.data
}

@SuppressLint("RestrictedApi")
fun Context.getDrawableCompat(resId: Int): Drawable? {
    return AppCompatResources.getDrawable(this, resId)
}

fun View.getUnwrapContext(): Activity {
    var ctx = context
    // This walks down ContextWrapper base contexts until it finds an Activity. If the chain ends
    // at a context that is neither, the cast throws ClassCastException.
    while (ctx !is Activity && ctx is ContextWrapper)
        ctx = ctx.baseContext
    return ctx as Activity
}

inline val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

inline val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

inline fun Context.getDrawableResourceFromTheme(@AttrRes attr: Int): Int {
    val outValue = TypedValue()
    theme.resolveAttribute(attr, outValue, true)
    return outValue.resourceId
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the name is not found, and the height then stays 0.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    var result = 0
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

inline fun Context.getActionBarSizePx(): Int {
    val tv = TypedValue()
    if (theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
        // complexToDimensionPixelSize decodes the unit and value packed in data into pixels for
        // the current display metrics.
        return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    }
    return 0
}

fun TextView.getTextAnimation(newString: String): Animator {
    val text = this.text
    val length = text.length
    val newLength = newString.length
    // A mutable int box shared with each update callback, holding the number of characters
    // currently shown.
    val index = Ref.IntRef()
    val animator = ValueAnimator.ofFloat(
        1f
    )
    // The animated fraction ends at 1f after 100 ms, at which point the full target length is
    // shown.
    animator.duration = 100
    animator.addUpdateListener { valueAnimator ->
        updateAnimatedText(newString, text, index, length, newLength, this, valueAnimator)
    }

    return animator
}

private inline fun updateAnimatedText(
    newString: String,
    text: CharSequence,
    index: Ref.IntRef,
    length: Int,
    newLength: Int,
    view: TextView,
    valueAnimator: ValueAnimator
) {
    val animatedValue = valueAnimator.animatedValue as Float
    if (newString.length >= text.length) {
        // When growing, the shown length moves from the old length to the new one. Example: old 2,
        // new 6 and fraction 0.5 give 2 + 0.5*4 = 4 characters of newString.
        index.element = (length + (animatedValue * (newLength - length))).toInt()
        view.text = newString.substring(0, index.element)
    } else {
        // When shrinking, the length moves from the old length down to the new one. Example: old
        // 8, new 3 and fraction 0.5 give 8 - 2.5 = 5.5, which truncates to 5.
        index.element = (length - (animatedValue * (length - newLength))).toInt()
        val updatedText = if (newString.isNotEmpty()) {
            // This replaces characters 0 until newLength-1 of the old text with newString and
            // keeps the old tail, so the shrinking prefix is cut from that combined text.
            text.replaceRange(0, newString.length - 1, newString).toString()
        } else text
        view.text = updatedText.subSequence(0, index.element).toString()
    }
}

suspend fun TextView.getTextAnimation(newString: String, duration: Long = 50) =
    coroutineScope {
        val text = this@getTextAnimation.text
        val length = text.length
        val newLength = newString.length
        if (newLength < length) {
            val size = length - newLength
            // The duration is spread over one step per removed character; for example, 50 ms and 5
            // characters give 10 ms per step. Integer division can make the delay 0.
            val delay = duration / size
            for (i in 0 until size) {
                delay(delay)
                // post queues the text change on the view's UI thread, so the view is only touched
                // there while this coroutine waits between steps.
                post {
                    val txt = if (newString.isNotEmpty()) {
                        text.replaceRange(0, newString.length - 1, newString)
                    } else text
                    // Step i shows length - i - 1 characters, so the last step, where i is size -
                    // 1, leaves newLength characters.
                    this@getTextAnimation.text = txt
                        .subSequence(0, length - i - 1).toString()
                }
            }
        } else {
            // The loop covers every length from old to new inclusive, which is newLength - length
            // + 1 steps, hence this divisor. Equal lengths give a single step.
            val delay = duration / (newLength - length + 1)
            for (i in length..newLength) {
                delay(delay)
                post { this@getTextAnimation.text = newString.substring(0, i) }
            }
        }
        return@coroutineScope
    }
