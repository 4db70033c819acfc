/*
 * Models a chat message transfer object as an open base class with two data-class variants, Chat
 * and Announcement, which carry the same ten properties. The sender is an Originator tagged with a
 * type string: Self with a client id, System, or the User singleton. The content is a sealed
 * BodyDto holding text, an image or a sticker. The companion objects hold the type strings that
 * label each variant.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
open class ChatMessageDto(
    @Transient open val type: String,
    @Transient open val id: String,
    @Transient open val roomId: String,
    @Transient open val suggestedReplies: List<SuggestedReplyDto>,
    @Transient open val suggestedStickers: List<SuggestedStickerDto>?,
    @Transient open val createdAt: Long,
    @Transient open val originator: Originator,
    @Transient open val body: BodyDto,
    @Transient open val shouldNotify: Boolean,
    @Transient open val seenTime: Long?,
) {

    companion object {
        const val chatType = "CHAT"
        const val announcementType = "ANNOUNCEMENT"
    }

    @Keep
    data class StickerDto(
        val id: String,
        val url: String,
        val type: String,
    )

    /**
     * The super call always passes chatType to the base field, but reads of type go through the
     * override and return whatever value this Chat was built with.
     */
    @Keep
    data class Chat(
        override val type: String,
        override val id: String,
        override val roomId: String,
        override val suggestedReplies: List<SuggestedReplyDto>,
        override val suggestedStickers: List<SuggestedStickerDto>?,
        override val createdAt: Long,
        override val originator: Originator,
        override val body: BodyDto,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
    ) : ChatMessageDto(
        chatType,
        id,
        roomId,
        suggestedReplies,
        suggestedStickers,
        createdAt,
        originator,
        body,
        shouldNotify,
        seenTime
    )

    /**
     * As with Chat, the base field is fixed to announcementType while reads of type return this
     * object's own constructor value.
     */
    @Keep
    data class Announcement(
        override val type: String,
        override val id: String,
        override val roomId: String,
        override val suggestedReplies: List<SuggestedReplyDto>,
        override val suggestedStickers: List<SuggestedStickerDto>?,
        override val createdAt: Long,
        override val originator: Originator,
        override val body: BodyDto,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
    ) : ChatMessageDto(
        announcementType,
        id,
        roomId,
        suggestedReplies,
        suggestedStickers,
        createdAt,
        originator,
        body,
        shouldNotify,
        seenTime
    )

    /**
     * Each subclass passes its own type constant to this constructor. Self compares by clientId
     * through its data-class equals.
     */
    @Keep
    open class Originator(val type: String) {

        companion object {
            const val selfType = "SELF"
            const val systemType = "SYSTEM"
            const val userType = "USER"
        }
        
        @Keep
        data class Self(
            val clientId: String,
        ) : Originator(selfType)

        // Every System instance equals every other one. hashCode returns the constant 1, so equal
        // instances share a hash as the equals contract requires.
        @Keep
        class System : Originator(systemType) {
            // All system originators are considered equal
            override fun equals(other: Any?): Boolean = other is System

            override fun hashCode(): Int = 1
        }

        // User is a single object, so all references to it are the same instance and compare
        // equal.
        @Keep
        object User : Originator(userType)
    }

    /**
     * Because the interface is sealed, a when over BodyDto that covers Text, Image and Sticker
     * needs no else branch.
     */
    @Keep
    sealed interface BodyDto {

        companion object {
            const val textType = "TEXT"
            const val imageType = "IMAGE"
            const val stickerType = "STICKER"
        }

        @Keep
        data class Text(
            val content: String,
            val link: String?
        ) : BodyDto

        @Keep
        data class Image(
            val url: String,
            val link: String?
        ) : BodyDto

        @Keep
        data class Sticker(
            val sticker: StickerDto
        ) : BodyDto
    }
}
