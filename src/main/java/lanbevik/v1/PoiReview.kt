/*
 * Defines a proto3 point-of-interest review message, PoiReview, with nested Rating and UserProfile
 * messages, each paired with a Wire ProtoAdapter held in its companion object. Encoding goes
 * through the adapter: encodedSize computes the byte count, one of two encode overloads writes the
 * fields by tag, and decode rebuilds an instance from a ProtoReader while keeping unrecognised
 * tags as unknownFields. PoiReview's adapter hands rating and user_profile to the nested adapters
 * and created_at to Wire's INSTANT adapter. Instances are immutable, copy derives changed
 * versions, and hashCode caches its result in the Message base.
 */
package lanbevik.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Every constructor argument is stored once in a val, and unknownFields carries the bytes of tags
 * this class does not define so they are written back out on encode.
 */
class PoiReview(
    review_uid: String = "",
    poi_uid: String = "",
    rating: Rating? = null,
    review_comment: String? = null,
    created_at: Instant? = null,
    user_profile: UserProfile? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PoiReview, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY marks implicit presence: the empty string is the default and the adapter skips
     * it when encoding, so after a round trip an empty id and an absent one cannot be told apart.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "reviewUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val review_uid: String = review_uid

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "poiUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val poi_uid: String = poi_uid

    /**
     * Nullable message field where null means absent; the adapter encodes it whenever it is
     * non-null, even when its score is 0f.
     */
    @WireField(
        tag = 3,
        adapter = "lanbevik.v1.RaldaTia${'$'}Rating#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val rating: PoiReview.Rating? = rating

    /**
     * Carries no OMIT_IDENTITY label, so this field tracks presence: null means unset, and an
     * empty string is a value distinct from null.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "reviewComment",
        schemaIndex = 3
    )
    val review_comment: String? = review_comment

    /**
     * Timestamp serialised through Wire's INSTANT adapter; null means unset.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "createdAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val created_at: Instant? = created_at

    @WireField(
        tag = 6,
        adapter = "lanbevik.v1.RaldaTia${'$'}UserProfile#ADAPTER",
        jsonName = "userProfile",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val user_profile: PoiReview.UserProfile? = user_profile

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws; use copy to derive changed instances.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared before the declared ones, so two reviews with identical known
     * fields but different preserved bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PoiReview) return false
      if (unknownFields != other.unknownFields) return false
      return review_uid == other.review_uid &&
              poi_uid == other.poi_uid &&
              rating == other.rating &&
              review_comment == other.review_comment &&
              created_at == other.created_at &&
              user_profile == other.user_profile
    }

    override fun hashCode(): Int {
      // The base class stores the computed hash, with 0 meaning not yet computed, so a hash that
      // evaluates to 0 is recomputed on each call and gives the same result because every field is
      // a val.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 before adding the next field's hash, so
        // field order affects the result; null fields contribute 0.
        result = result * 37 + review_uid.hashCode()
        result = result * 37 + poi_uid.hashCode()
        result = result * 37 + (rating?.hashCode() ?: 0)
        result = result * 37 + (review_comment?.hashCode() ?: 0)
        result = result * 37 + (created_at?.hashCode() ?: 0)
        result = result * 37 + (user_profile?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Both string ids are always listed, even when empty, while optional fields appear only when
     * non-null; strings pass through sanitize first.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """review_uid=${sanitize(review_uid)}"""
      result += """poi_uid=${sanitize(poi_uid)}"""
      if (rating != null) result += """rating=$rating"""
      if (review_comment != null) result += """review_comment=${sanitize(review_comment)}"""
      if (created_at != null) result += """created_at=$created_at"""
      if (user_profile != null) result += """user_profile=$user_profile"""
      return result.joinToString(prefix = "RaldaTia{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(rating = null) keeps all other fields
     * and the unknownFields bytes and changes only the rating.
     */
    fun copy(
      review_uid: String = this.review_uid,
      poi_uid: String = this.poi_uid,
      rating: PoiReview.Rating? = this.rating,
      review_comment: String? = this.review_comment,
      created_at: Instant? = this.created_at,
      user_profile: PoiReview.UserProfile? = this.user_profile,
      unknownFields: ByteString = this.unknownFields
    ): PoiReview = PoiReview(review_uid, poi_uid, rating, review_comment, created_at, user_profile,
            unknownFields)

    /**
     * Nested message holding a single float score, encoded as field 3 of PoiReview.
     */
    class Rating(
        score: Float = 0f,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Rating, Nothing>(ADAPTER, unknownFields) {
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0
      )
      val score: Float = score

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing =
              throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Compares the scores with == on Float values, which follows IEEE comparison, unlike the
      // equals call the adapter uses to decide whether to encode the score.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rating) return false
        if (unknownFields != other.unknownFields) return false
        return score == other.score
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + score.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """score=$score"""
        return result.joinToString(prefix = "Rating{", separator = ", ", postfix = "}")
      }

      // Returns a new Rating; the defaults keep the current score and unknownFields.
      fun copy(score: Float = this.score, unknownFields: ByteString = this.unknownFields):
              Rating = Rating(score, unknownFields)

      // Length-delimited proto3 adapter for Rating; Rating's constructor passes it to Message, and
      // PoiReview's adapter calls it for field 3.
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Rating> = object : ProtoAdapter<Rating>(
          FieldEncoding.LENGTH_DELIMITED,
          Rating::class,
          "type.googleapis.com/lanbevik.v1.RaldaTia.Rating",
          Syntax.PROTO_3,
          null,
          "lanbevik/v1/places.proto"
        ) {
          // For score 4.5f the size is 1 tag byte plus 4 fixed float bytes, 5 in total, plus any
          // unknownFields bytes; a score of 0f adds nothing.
          override fun encodedSize(`value`: Rating): Int {
            var size = value.unknownFields.size
            if (!value.score.equals(0f)) size += FLOAT.encodedSizeWithTag(1, value.score)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Rating) {
            // Calling equals on a Float compares like the boxed type, so 0f is skipped but -0f is
            // written as a 5-byte field.
            if (!value.score.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.score)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds its output from the end backwards, so these steps run
          // opposite to the forward encode and yield the same bytes: score first, unknown fields
          // last.
          override fun encode(writer: ReverseProtoWriter, `value`: Rating) {
            writer.writeBytes(value.unknownFields)
            if (!value.score.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.score)
          }

          // A field missing from the input keeps its proto3 default, so an empty buffer decodes to
          // score 0f.
          override fun decode(reader: ProtoReader): Rating {
            var score = 0f
            // forEachTag reads tag after tag until the message ends and returns the bytes
            // collected by readUnknownField; a repeated tag 1 overwrites the earlier score.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> score = FLOAT.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Rating(
              score = score,
              unknownFields = unknownFields
            )
          }

          // Drops only unknownFields; the score is kept because its annotation carries no redacted
          // flag.
          override fun redact(`value`: Rating): Rating = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Nested message with an implicit-presence name and an explicit-presence image URL, encoded as
     * field 6 of PoiReview.
     */
    class UserProfile(
        name: String = "",
        image_url: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0
      )
      val name: String = name

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          jsonName = "imageUrl",
          schemaIndex = 1
      )
      /**
       * Explicit presence: null means unset, and an empty string is kept as a distinct value.
       */
      val image_url: String? = image_url

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing =
              throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile) return false
        if (unknownFields != other.unknownFields) return false
        return name == other.name &&
                image_url == other.image_url
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + (image_url?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * name is always printed and image_url only when non-null; both pass through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        if (image_url != null) result += """image_url=${sanitize(image_url)}"""
        return result.joinToString(prefix = "UserProfile{", separator = ", ", postfix = "}")
      }

      fun copy(
        name: String = this.name,
        image_url: String? = this.image_url,
        unknownFields: ByteString = this.unknownFields
      ): UserProfile = UserProfile(name, image_url, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
          FieldEncoding.LENGTH_DELIMITED,
          UserProfile::class,
          "type.googleapis.com/lanbevik.v1.RaldaTia.UserProfile",
          Syntax.PROTO_3,
          null,
          "lanbevik/v1/places.proto"
        ) {
          // For name "abc", the name adds 1 tag byte, 1 length byte and 3 data bytes, 5 in total;
          // an empty name adds nothing.
          override fun encodedSize(`value`: UserProfile): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            // Called without a guard, unlike name, so an empty image_url is handed to the adapter
            // as a present value.
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: UserProfile) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown fields, then tag 2, then tag 1, so the finished bytes read tag 1, tag 2,
          // unknown fields, as in the forward encode.
          override fun encode(writer: ReverseProtoWriter, `value`: UserProfile) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          }

          // image_url stays null unless tag 2 appears, which keeps its presence; name falls back
          // to the empty string.
          override fun decode(reader: ProtoReader): UserProfile {
            var name = ""
            var image_url: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> image_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return UserProfile(
              name = name,
              image_url = image_url,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields are removed; name and image_url carry no redacted flag and pass
          // through unchanged.
          override fun redact(`value`: UserProfile): UserProfile = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for the top-level message; encodedSize, encode and decode handle tags 1 through 6
     * and delegate nested values to the adapters above.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PoiReview> = object : ProtoAdapter<PoiReview>(
        FieldEncoding.LENGTH_DELIMITED,
        PoiReview::class,
        "type.googleapis.com/lanbevik.v1.RaldaTia",
        Syntax.PROTO_3,
        null,
        "lanbevik/v1/places.proto"
      ) {
        // Sums each written field's tagged size plus the preserved unknown bytes; a review_uid of
        // "r1" contributes 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
        override fun encodedSize(`value`: PoiReview): Int {
          var size = value.unknownFields.size
          if (value.review_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                  value.review_uid)
          if (value.poi_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.poi_uid)
          // Nested messages are length-delimited, so this adds the tag byte, the length varint and
          // Rating's own size; a Rating with score 4.5f gives 1 + 1 + 5 = 7 bytes.
          if (value.rating != null) size += PoiReview.Rating.ADAPTER.encodedSizeWithTag(3, value.rating)
          // Not guarded like the identity fields, so an empty review_comment is sized as a present
          // value rather than skipped.
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.review_comment)
          if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5,
                  value.created_at)
          if (value.user_profile != null) size += PoiReview.UserProfile.ADAPTER.encodedSizeWithTag(6,
                  value.user_profile)
          return size
        }

        // Writes fields in ascending tag order, then the unknown bytes; the skip conditions must
        // match encodedSize exactly, because a length-prefixed parent frames these bytes with that
        // size.
        override fun encode(writer: ProtoWriter, `value`: PoiReview) {
          if (value.review_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.review_uid)
          if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.poi_uid)
          if (value.rating != null) PoiReview.Rating.ADAPTER.encodeWithTag(writer, 3, value.rating)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.review_comment)
          if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
              value.created_at)
          if (value.user_profile != null) PoiReview.UserProfile.ADAPTER.encodeWithTag(writer, 6,
              value.user_profile)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds the buffer from its end, so unknown bytes are written first
        // and tags run from 6 down to 1, giving the same bytes as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: PoiReview) {
          writer.writeBytes(value.unknownFields)
          if (value.user_profile != null) PoiReview.UserProfile.ADAPTER.encodeWithTag(writer, 6,
              value.user_profile)
          if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
              value.created_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.review_comment)
          if (value.rating != null) PoiReview.Rating.ADAPTER.encodeWithTag(writer, 3, value.rating)
          if (value.poi_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.poi_uid)
          if (value.review_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.review_uid)
        }

        // Each local starts at its proto3 default or null, so a tag absent from the input leaves
        // its field unset.
        override fun decode(reader: ProtoReader): PoiReview {
          var review_uid = ""
          var poi_uid = ""
          var rating: PoiReview.Rating? = null
          var review_comment: String? = null
          var created_at: Instant? = null
          var user_profile: PoiReview.UserProfile? = null
          // A tag seen twice overwrites the earlier value, and rating and user_profile are
          // replaced rather than merged; unmatched tags are collected into unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> review_uid = ProtoAdapter.STRING.decode(reader)
              2 -> poi_uid = ProtoAdapter.STRING.decode(reader)
              3 -> rating = PoiReview.Rating.ADAPTER.decode(reader)
              4 -> review_comment = ProtoAdapter.STRING.decode(reader)
              5 -> created_at = ProtoAdapter.INSTANT.decode(reader)
              6 -> user_profile = PoiReview.UserProfile.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PoiReview(
            review_uid = review_uid,
            poi_uid = poi_uid,
            rating = rating,
            review_comment = review_comment,
            created_at = created_at,
            user_profile = user_profile,
            unknownFields = unknownFields
          )
        }

        // Redacts rating and user_profile through their adapters and created_at through INSTANT,
        // then clears unknownFields; the string fields stay as they are because none is flagged
        // redacted.
        override fun redact(`value`: PoiReview): PoiReview = value.copy(
          rating = value.rating?.let(PoiReview.Rating.ADAPTER::redact),
          created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
          user_profile = value.user_profile?.let(PoiReview.UserProfile.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed Java serialization version for this Message subclass.
       */
      private const val serialVersionUID: Long = 0L
    }
}
