/*
 * Draws an image button with a loading spinner, driven by the status property. Each assignment to
 * status calls the listener installed in initializeView, which routes Disable, Loading and Enable
 * to disableButton, showLoading and enableButton. Those methods swap visibility between the image
 * button and the progress bar and set this view's clickable and enabled flags. Assigning
 * background swaps this view's background between two drawables. Before initializeView runs, the
 * listener is null, so status changes do nothing, and any method that touches
 * progressbarLoadableButton throws.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.bindings.LoadableButtonBinding
import taxi.tap30.passenger.R
import widget.SimpleWidget

@SimpleWidget(attrName = "LoadableImageButton", layout = 2131558873)
class LoadableImageButton : SimpleLayout {
    /**
     * Assigned in initializeView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressbarLoadableButton: ProgressBar

    private var statusListener: StatusListener? = null
    private val bindingLazy = lazy { bindImageButton() }
    private val viewBinding by bindingLazy

    /**
     * The initial Disable is stored without going through the setter, so the listener is not
     * called for it; each later assignment notifies, even one that repeats the current value.
     */
    var status: LoadStatus = LoadStatus.Disable
        set(value) {
            field = value
            statusListener?.onStatusChanged(value)
        }
    /**
     * As with status, the initial Black is not passed to setStyle; only assignments change the
     * drawable.
     */
    var background: BackgroundStyle = BackgroundStyle.Black
        set(value) {
            field = value
            setStyle(value)
        }

    private fun setImageButtonClickListener(loadableImageButton: LoadableImageButton, listener: OnClickListener?) {
        loadableImageButton.viewBinding.imageButton.setOnClickListener(listener)
    }

    private fun bindImageButton(): LoadableButtonBinding {
        // Requires the inflated layout to be this view's first child.
        return LoadableButtonBinding.bind(getChildAt(0))
    }

    private fun setStatusChangeListener(listener: StatusListener) {
        statusListener = listener;
    }

    private fun setStyle(backgroudStyle: BackgroundStyle) {
        when (backgroudStyle) {
            BackgroundStyle.White -> {
                this.setBackgroundResource(2131232396)
            }
            BackgroundStyle.Black -> {
                this.setBackgroundResource(2131232350)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the image button's space, so the layout does not shift
     * while the spinner shows.
     */
    private fun showLoading() {
        viewBinding.imageButton.visibility = View.INVISIBLE
        progressbarLoadableButton.visibility = View.VISIBLE
        progressbarLoadableButton.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, 2131100743),
            PorterDuff.Mode.SRC_IN,
        )
        setInteractive(false)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * Index 1 gives the image and index 0 the content description, both defaulting to 0.
     */
    override fun applyAttributes(attributes: TypedArray?) {
        attributes?.let {
            applyImageResources(
                attributes.getResourceId(1, 0),
                attributes.getResourceId(0, 0),
            )
        }
    }

    fun setInteractive(interactive: Boolean) {
        this.isClickable = interactive
        this.isEnabled = interactive
    }

    /**
     * Only this view is made non-interactive; the inner image button's own enabled flag is left as
     * it was.
     */
    fun disableButton() {
        showImageButton()
        setInteractive(false)
    }

    /**
     * Enables the inner image button directly; setting status to Enable then calls enableButton
     * through the listener, which makes this view interactive too.
     */
    fun enableMode(background: BackgroundStyle = BackgroundStyle.White) {
        this.background = background
        with(viewBinding.imageButton) {
            isClickable = true
            isEnabled = true
        }
        status = LoadStatus.Enable
    }

    fun enableButton() {
        showImageButton()
        setInteractive(true)
    }

    fun showImageButton() {
        viewBinding.imageButton.visibility = View.VISIBLE
        progressbarLoadableButton.visibility = View.GONE
    }

    fun applyImageResources(imageRes: Int, contentDescriptionRes: Int) {
        viewBinding.imageButton.setImageResource(imageRes)
        // A content description of 0 is skipped, so an earlier description stays.
        if (contentDescriptionRes != 0) {
            viewBinding.imageButton.contentDescription = getString(contentDescriptionRes)
        }
    }

    override fun initializeView() {
        super.initializeView()
        progressbarLoadableButton = findViewById<ProgressBar>(R.id.progressbar_loadable)!!

        // Installed after the progress bar lookup, so the handlers below can use
        // progressbarLoadableButton.
        setStatusChangeListener(object : LoadableImageButton.StatusListener {
            override fun onStatusChanged(loadStatus: LoadStatus) {
                when (loadStatus) {
                    LoadStatus.Disable -> {
                        disableButton()
                    }
                    LoadStatus.Loading -> {
                        showLoading()
                    }
                    LoadStatus.Enable -> {
                        enableButton()
                    }
                }
            }
        })
    }

    enum class LoadStatus {
        Disable,
        Loading,
        Enable,
    }

    enum class BackgroundStyle {
        Black,
        White,
    }

    interface StatusListener {
        fun onStatusChanged(loadStatus: LoadStatus)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Like LoadableButton, the listener goes to the inner image button and is attached only
        // once the posted runnable runs.
        post { setImageButtonClickListener(this@LoadableImageButton, listener) }
    }
}
