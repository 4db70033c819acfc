/*
 * Sealed tag that binds an attachment to the legacy overlay it mirrors.
 */
package app.map.attachment

import app.map.overlay2.DelegatingOverlay
import app.map.overlay2.Overlay

sealed interface AttachmentType {

        data class LegacyAttachment<T: Overlay>(val attachment: DelegatingOverlay<T>): AttachmentType
    }
