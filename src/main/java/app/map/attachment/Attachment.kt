package app.map.attachment

/**
 * Something drawn on the map: its opacity, visibility and the legacy overlay type it is bound to.
 * By default an attachment is identified by its hash code.
 */
interface Attachment {
    var alpha: Float

    var isVisible: Boolean

    val attachmentType: AttachmentType?

    fun attachmentId(): String = hashCode().toString()

    fun updateAttachmentType(type: AttachmentType)
}
