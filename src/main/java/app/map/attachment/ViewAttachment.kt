/*
 * Wraps an Android view as an attachment and applies alpha and visibility directly to it.
 */
package app.map.attachment

import android.view.View

class ViewAttachment(val view: View) : Attachment {
    override fun attachmentId(): String {
        return super.attachmentId()
    }

    override var alpha: Float = 1f
        set(value) {
            field = value
            view.alpha = value
        }

    override var attachmentType: AttachmentType? = null

    override var isVisible: Boolean = true
        set(value) {
            field = value
            // Hidden maps to GONE, so the view also gives up its layout space.
            view.visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun updateAttachmentType(type: AttachmentType) {
        this.attachmentType = type
    }
}
