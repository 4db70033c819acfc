/*
 * Inflates a fixed row layout into itself, finds a title label, a value label and two clickable
 * views, then reads the title text and the editable flag from XML attributes. Setting title or
 * text writes straight through to the matching label, and editable only shows or hides the field
 * edit button. The listener given to setOnEditClickListener goes on a different view, editButton,
 * through setSafeOnClickListener. Hiding the field edit button therefore leaves that listener
 * attached.
 */
package taxi.tap30.passenger.feature.profile.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.safeclick.setSafeOnClickListener
import app.android.ext.setVisible
import vh0.R
import y80.R.styleable

/**
 * Row like view for displaying profile's field values on the profile screen.
 */
class ProfileFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val valueView: TextView
    private val fieldEditButton: View
    private val editButton: View

    /**
     * Title text of the field.
     */
    var title: String = ""
        set(value) {
            field = value
            titleView.text = value
        }

    /**
     * Value text of the field.
     */
    var text: String = ""
        set(value) {
            field = value
            valueView.text = value
        }


    /**
     * The initializer stores true without running the setter. Button visibility is first applied
     * when init assigns the attribute value, or later when callers assign this property.
     */
    var editable: Boolean = true
        set(value) {
            field = value
            fieldEditButton.setVisible(value)
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_profile_field, this, true)

        // The views must be looked up before the attribute block, because the title and editable
        // setters write to them.
        titleView = findViewById<TextView>(R.id.profile_field_title_view)!!
        valueView = findViewById<TextView>(R.id.profile_field_value_view)!!
        fieldEditButton = findViewById<View>(R.id.profile_field_edit_button)!!
        editButton = findViewById<View>(R.id.edit_button)!!
        // Setting attributes defined in [attrs]

        context.obtainAttributes(
            attrs,
            styleable.ProfileFieldView
        )?.apply {
            try {
                // When the text attribute is absent, the current empty title is kept.
                title = getString(styleable.ProfileFieldView_android_text) ?: title
                // The current value, true, is the default, so a row is editable unless the XML
                // says otherwise.
                editable = getBoolean(
                    styleable.ProfileFieldView_editable,
                    editable
                )
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                recycle()
            }
        }
    }

    fun setOnEditClickListener(onClickListener: View.OnClickListener) {
        // The listener's onClick is passed as a function reference, so it receives the clicked
        // view as usual.
        editButton.setSafeOnClickListener(onClickListener::onClick)
    }

    private fun Context.obtainAttributes(attributeSet: AttributeSet?, attr: IntArray): TypedArray? =
        obtainStyledAttributes(attributeSet, attr, 0, 0)
}
