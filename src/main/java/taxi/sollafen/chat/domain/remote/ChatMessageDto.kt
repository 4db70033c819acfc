/*
 * Describes a received chat message as a base class with two data subclasses, Chat and
 * Announcement, each passing its own fixed type constant to the base constructor. The nested
 * Originator and Body hierarchies attach a string type tag to their fields, mirroring the domain
 * Originator. Base properties are open and marked transient, so the subclasses' overriding
 * properties hold the values that are read.
 */
package taxi.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
internal open class ChatMessageDto(
  @Transient open val type: String,
  @Transient open val id: String,
  @Transient open val roomId: String,
  @Transient open val suggestedReplies: List<SuggestedReplyDto>,
  @Transient open val createdAt: Long,
  @Transient open val originator: Originator,
  @Transient open val body: Body,
  @Transient open val shouldNotify: Boolean,
  @Transient open val seenTime: Long?,
) {
  @Keep
  internal open class Originator(val type: String) {
    companion object {
      const val userType = "USER"
      const val systemType = "SYSTEM"
      const val selfType = "SELF"
    }

    @Keep object User : Originator(userType)

    @Keep
    class System : Originator(systemType) {
      /**
       * Every System instance equals every other and all share hash 1, so System acts as a value
       * with no fields.
       */
      override fun equals(other: Any?) = other is System
      override fun hashCode() = 1
    }

    @Keep data class Self(val clientId: String) : Originator(selfType)
  }

  @Keep
  internal open class Body(val type: String) {
    companion object {
      const val textType = "TEXT"
      const val imageType = "IMAGE"
    }

    @Keep data class Text(val content: String, val link: String?) : Body(textType)

    @Keep data class Image(val url: String, val link: String?) : Body(imageType)
  }

  companion object {
    const val chatType = "CHAT"
    const val announcementType = "ANNOUNCEMENT"
  }

  /**
   * Hands chatType to the base whatever type is passed in, so the base's stored type can differ
   * from this class's type, which is what reads return.
   */
  @Keep
  internal data class Chat(
    override val type: String,
    override val id: String,
    override val roomId: String,
    override val suggestedReplies: List<SuggestedReplyDto>,
    override val createdAt: Long,
    override val originator: Originator,
    override val body: Body,
    override val shouldNotify: Boolean,
    override val seenTime: Long?,
  ) : ChatMessageDto(
    chatType,
    id,
    roomId,
    suggestedReplies,
    createdAt,
    originator,
    body,
    shouldNotify,
    seenTime,
  )

  /**
   * Same shape as Chat, but gives announcementType to the base constructor.
   */
  @Keep
  internal data class Announcement(
    override val type: String,
    override val id: String,
    override val roomId: String,
    override val suggestedReplies: List<SuggestedReplyDto>,
    override val createdAt: Long,
    override val originator: Originator,
    override val body: Body,
    override val shouldNotify: Boolean,
    override val seenTime: Long?,
  ) : ChatMessageDto(
    announcementType,
    id,
    roomId,
    suggestedReplies,
    createdAt,
    originator,
    body,
    shouldNotify,
    seenTime,
  )
}
