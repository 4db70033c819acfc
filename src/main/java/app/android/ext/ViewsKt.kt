/*
 * Extension helpers for Android views and related types: visibility and size changes, a load-more
 * scroll trigger, image loading through Glide, typeface choice, screen-point arithmetic, Runnable
 * chaining, and animated reveal and collapse. No top-level mutable state exists. Each helper acts
 * on its receiver, except `taggedHolder`, which keeps its value in the view's tag. The size
 * helpers and animations change `layoutParams` and assign it back to the view so that the new size
 * is laid out. The image helpers build a Glide request from the receiver's context and end it with
 * `into`, either on the ImageView or on a custom target.
 */
package app.android.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import io.github.inflationx.calligraphy3.TypefaceUtils

import taxi.tap30.R

/**
 * INVISIBLE hides the view but keeps its space in the layout. Use setVisible for the variant that
 * frees the space.
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * GONE removes the view from layout, so siblings close the gap.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setWidth(width: Int) {
    // Assigning the params back through the setter makes the view lay out again with the new
    // width.
    layoutParams = layoutParams.apply {
        this.width = width
    }
}

fun View.setHeight(height: Int) {
    // requestLayout() makes a laid-out view take the new height at once.
    layoutParams.height = height
    requestLayout()
}

fun NestedScrollView.addLoadMoreForLinearRecyclerViewLayoutManager(
    action: () -> Unit, recyclerView: RecyclerView
) {
    // Fires only when the scroll view is at its bottom and the last scroll moved downward. scrollY
    // must reach the last child's height minus the scroll view's own height, and scrollY must
    // exceed oldScrollY.
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
        val view = v.getChildAt(v.childCount - 1)
        if (view != null) {
            if (scrollY >= view.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                // A missing layout manager counts as zero here. The cast below still requires a
                // LinearLayoutManager and throws for any other type.
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                val pastVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Example: 8 laid-out children with the first visible item at position 12 give 20,
                // so a list of 20 items calls action. A list of 25 items does not.
                if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                    action()
                }
            }
        }
    })
}

/**
 * The caller picks T to match the parent's params type. The callback edits them in place, and the
 * reassignment applies the change.
 */
fun <T : ViewGroup.LayoutParams> View.applyLayout(callback: T.() -> Unit) {
    val params = layoutParams as T
    callback(params)
    layoutParams = params
}

/**
 * T is erased, so the cast is not checked here. Any non-null tag is returned as it is. The factory
 * runs only while the tag is null, and its result is stored as the tag so later calls reuse it.
 */
fun <T> View.taggedHolder(factory: () -> T): T =
    tag as? T
        ?: factory().also { setTag(it) }


/**
 * Passing the parent with attachToRoot false gives the view the parent's layout params without
 * adding it. The caller or the RecyclerView attaches it.
 */
fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
    LayoutInflater.from(parent.context)
        .inflate(layoutRes, parent, false)

fun ImageView.loadImage(url: String = "", @DrawableRes placeholderRes: Int) {
    Glide.with(context).load(url).placeholder(placeholderRes).into(this)
}

/**
 * Radius adds center-crop plus rounded corners. The centerCrop flag takes a separate path: it
 * draws the bitmap as a circle through a custom target and skips cacheAll, placeholder, error and
 * the success and error callbacks.
 */
fun ImageView.load(
    url: String,
    size: Int? = null,
    cacheAll: Boolean = false,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    centerCrop: Boolean = false,
    radius: Int? = null,
    dontAnimate: Boolean? = null,
    onSuccess: () -> Unit = {},
    onError: (Exception?) -> Unit = {}
) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .run {
            if (radius != null) {
                apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                )
            } else
                this
        }
        .also {
            // The custom target asks for a size-by-size bitmap, or for the original size when size
            // is null.
            if (centerCrop)
                it.centerCrop()
                    .into(

                        object : CustomTarget<Bitmap?>(
                            size ?: Target.SIZE_ORIGINAL,
                            size ?: Target.SIZE_ORIGINAL
                        ) {

                            override fun onLoadCleared(placeholder: Drawable?) {
                                setImageDrawable(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap?>?
                            ) {
                                val circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(
                                        context.resources, resource
                                    )
                                // Setting isCircular crops the drawable to a circle whose diameter
                                // is the bitmap's shorter side.
                                circularBitmapDrawable.isCircular = true
                                setImageDrawable(circularBitmapDrawable)
                            }
                        }
                    )
            else
                it.apply {
                    // Any non-null dontAnimate, including false, turns animation off further down.
                    if (cacheAll)
                        diskCacheStrategy(DiskCacheStrategy.ALL)

                    placeholderRes?.let { res -> placeholder(res) }

                    errorRes?.let { res -> error(res) }
                }
        }
        .let {
            if (dontAnimate != null)
                it.dontAnimate()
            else
                it
        }
        .also {
            // Only this branch binds to the ImageView itself. Both listener methods return false,
            // so Glide still sets the bitmap or error drawable after the callbacks run.
            if (!centerCrop)
                it.listener(
                    object : RequestListener<Bitmap?> {
                        override fun onResourceReady(
                            resource: Bitmap, model: Any,
                            target: Target<Bitmap?>?, dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            onSuccess()

                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Bitmap?>, isFirstResource: Boolean
                        ): Boolean {
                            onError(e)

                            return false
                        }
                    }
                ).into(this@load)
        }
}

/**
 * Resolves a theme attribute, following references, and uses its data as the tint color. The
 * attribute must resolve to a color value.
 */
fun ImageView.setTintColor(@AttrRes attr: Int) {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    setColorFilter(typedValue.data)
}

/**
 * The bitmap is cropped to a circle by Glide. The width and height parameters are not read.
 */
fun ImageView.loadCircular(url: String, width: Int? = null, height: Int? = null) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .circleCrop()
        .into(this)
}

/**
 * Loads the drawable into the button's icon slot and clears the icon when Glide releases the
 * resource.
 */
fun MaterialButton.loadIcon(url: String) {
    Glide.with(context).load(
        url
    ).into(
        object : CustomTarget<Drawable?>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                icon = null
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
            ) {
                icon = resource
            }
        }
    )
}

/**
 * The language codes "fa", "iw" and "ar" share one asset font, and "en" has another. Null or any
 * other code falls back to the path stored in a string resource.
 */
fun TextView.regularFont(context: Context = this.context, language: String? = null) {
    typeface = TypefaceUtils.load(
        context.assets, when (language) {
            "fa", "iw", "ar" -> "fonts/Dana-Regular.ttf"
            "en" -> "fonts/Roboto_Regular.ttf"
            else -> context.getString(R.string.font_regular)
        }
    )
}

/**
 * Uses the same language mapping as regularFont, but with the medium-weight assets.
 */
fun TextView.mediumFont(context: Context = this.context, language: String? = null) {
    typeface = TypefaceUtils.load(
        context.assets, when (language) {
            "fa", "iw", "ar" -> "fonts/Dana-Medium.ttf"
            "en" -> "fonts/Roboto_Medium.ttf"
            else -> context.getString(R.string.font_medium)
        }
    )
}

/**
 * Base64.decode throws IllegalArgumentException on malformed input before any Glide work starts.
 * The decoded bytes are handed to Glide as a byte-array model.
 */
fun ImageView.loadBase64(base64: String, @DrawableRes placeholderRes: Int? = null) {
    val bytes = Base64.decode(base64, Base64.DEFAULT)
    context.run(Glide::with)
        .asBitmap()
        .apply {
            placeholderRes?.also { placeholder(it) }
        }.load(
            bytes
        ).into(this)
}

@SuppressLint("Range")
fun View.getLocationOnScreen(): Point {
    // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
    val location = intArrayOf(0, 0)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * Falls back to 0 when the parent is null or is not a View, as for a root view.
 */
val View.parentHeight: Float
    get() = (parent as? View)?.height?.toFloat() ?: 0f

val View.parentWidth: Float
    get() = (parent as? View)?.width?.toFloat() ?: 0f

operator fun Point.plus(point: Point) =
    Point(x + point.x, y + point.y)

operator fun Point.minus(point: Point) =
    Point(x - point.x, y - point.y)

operator fun Point.times(times: Int) =
    Point(x * times, y * times)

/**
 * toInt truncates toward zero. For example, Point(3, 5) times 0.5 gives Point(1, 2).
 */
operator fun Point.times(times: Double) =
    Point((x * times).toInt(), (y * times).toInt())

operator fun Point.unaryMinus() =
    Point(-x, -y)

fun boldTypeFace(context: Context): Typeface =
    TypefaceUtils.load(
        context.assets,
        "fonts/Dana-Bold.ttf"
    )

fun regularTypeFace(context: Context): Typeface =
    TypefaceUtils.load(
        context.assets,
        "fonts/Dana-Regular.ttf"
    )

/**
 * A saturation of 0 maps each pixel to its luminance, so the image is drawn in grays.
 */
fun ImageView.applyGrayScale() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun View.isRtl() =
    ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/**
 * x and y include any translation, because View.getX and getY add it to the left and top edges.
 */
val View.viewBounds: ViewBounds get() = ViewBounds(x, y, width, height)


fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}


fun Drawable.toBitmap(): Bitmap {
    var bitmap: Bitmap
    // Drawables with no intrinsic size, such as a plain color, report -1 here, so they are
    // rendered into one pixel.
    if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
    } else {
        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    }
    val canvas = Canvas(bitmap)
    // This changes the drawable's own bounds, and they stay changed after the call.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * The layout manager is vertical, and setFixedHeight only passes through to setHasFixedSize.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.setUpAsLinear(
    setFixedHeight: Boolean = false,
    adapter: RecyclerView.Adapter<T>
) {
    setHasFixedSize(setFixedHeight)

    layoutManager = LinearLayoutManager(context)

    this.adapter = adapter
}

fun RadioButton.toggleCheckState() {
    isChecked = !isChecked
}

fun View.getActivity(): Activity? {
    var context = context
    // Walks the chain of base contexts until it finds an Activity. It returns null when the chain
    // ends first, as with an application context.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}


operator fun Runnable.invoke() {
    run()
}

/**
 * The composed Runnable runs the receiver first, then other. If the receiver throws, other does
 * not run.
 */
operator fun Runnable.plus(other: Runnable): Runnable =
    Runnable {
        this.run()
        other.run()
    }

operator fun Runnable.plus(other: () -> Unit): Runnable =
    Runnable {
        this.run()
        other()
    }

/**
 * Swaps the argument order so the callback can be a trailing lambda.
 */
fun Handler.postDelayed(delayMs: Long, callback: () -> Unit) {
    postDelayed({ callback() }, delayMs)
}


/**
 * Returns at once when the view is already VISIBLE. Otherwise it measures the view's natural
 * height, with width fixed (or its natural width in horizontal mode), collapses it to 0, and grows
 * it back over 200 ms.
 */
fun View.visibleAnimation(vertical: Boolean= true, endListener: () -> Unit) {
    if (visibility == View.VISIBLE)
        return

    visibility = View.VISIBLE

    // The measure spec is UNSPECIFIED on the animated axis so measuredHeight or measuredWidth
    // reports the full content size, not the current one.
    measure(
        if (vertical) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        if (vertical) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )

    val initialSize = if (vertical) measuredHeight else measuredWidth

    with(layoutParams) {
        if (vertical) {
            height = 0
        } else width = 0
    }

    layoutParams = layoutParams

    // Example: a natural height of 300 px animates 0 to 300. Afterwards the params hold a fixed
    // 300, not wrap_content.
    ValueAnimator.ofInt(0, initialSize).apply {
        duration = 200L
        addUpdateListener {
            with(
                layoutParams
            ) {
                if (vertical) {
                    height = animatedValue as Int
                } else width = animatedValue as Int
            }
            // Reassigning the params on each frame is what triggers the relayout for the new size.
            layoutParams = layoutParams
            invalidate()
        }
        addListener(
            object : Animator.AnimatorListener{
                override fun onAnimationEnd(p0: Animator) {
                    endListener()
                }

                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            }
        )
    }.start()
}

/**
 * Returns at once when the view is already GONE. It makes an INVISIBLE view visible so that the
 * collapse can be seen.
 */
fun View.goneAnimation(vertical: Boolean = true, endListener: () -> Unit) {
    if (visibility == View.GONE)
        return

    visibility = View.VISIBLE

    measure(
        if (vertical) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        if (vertical) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )

    val initialSize = if (vertical) measuredHeight else measuredWidth

    // The other dimension is pinned to its measured size so only the animated axis changes while
    // the view shrinks.
    with(layoutParams) {
        if (vertical) {
            height = 0
            width = measuredWidth
        } else {
            width = 0
            height = measuredHeight
        }
    }

    layoutParams = layoutParams

    // The first update restores the measured size set to 0 just above, and the view then shrinks
    // to 0 over 200 ms.
    ValueAnimator.ofInt(initialSize, 0).apply {
        duration = 200L
        addUpdateListener {
            with(
                layoutParams
            ) {
                if (vertical) {
                    height = animatedValue as Int
                } else width = animatedValue as Int
            }

            layoutParams = layoutParams
            invalidate()
        }
        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    // The view becomes GONE before endListener runs, and its params are left at
                    // size 0.
                    visibility = View.GONE
                    endListener()
                }

                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            }
        )
    }.start()
}


@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun MaterialCardView.makeCompatible() {
}
