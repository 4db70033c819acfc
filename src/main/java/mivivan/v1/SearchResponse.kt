/*
 * Defines the protobuf messages for a search reply: a SearchResponse holds an ordered list of
 * SearchSuggestion entries, and each entry carries title, subtitle and icon_url strings, optional
 * Location, City and Province sub-messages, and an optional poi_uid. Each class pairs an immutable
 * value type with a companion ADAPTER that computes the encoded size, writes forward or in
 * reverse, decodes from a ProtoReader and redacts. The outer adapters call the nested adapters for
 * their sub-messages. Fields left at their proto3 default are skipped on write and come back as
 * defaults on read. Tags a decoder does not know are kept in unknownFields and written back out,
 * so they survive a decode-encode round trip.
 */
package mivivan.v1

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

@StabilityInferred(parameters = 0)
public class SearchResponse(
  addresses: List<SearchSuggestion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so on the wire each suggestion is its own tag-1 entry; the adapter string
   * names SearchSuggestion's companion ADAPTER as the codec for each element.
   */
  @field:WireField(
    tag = 1,
    adapter = "mivivan.v1.SearchResponse${'$'}SearchSuggestion#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val addresses: List<SearchSuggestion> = immutableCopyOf("addresses", addresses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and the HIDDEN deprecation keeps Kotlin callers from reaching it; changed
   * values are derived through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance where every argument left out keeps the current value, including
   * unknownFields, so pass ByteString.EMPTY explicitly to drop the retained unknown bytes.
   */
  public fun copy(addresses: List<SearchSuggestion> = this.addresses, unknownFields: ByteString
      = this.unknownFields): SearchResponse = SearchResponse(addresses, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchResponse) return false
    // Unknown fields take part in equality, so two responses with the same suggestions but
    // different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (addresses != other.addresses) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each part is folded in as result * 37 + part, and any overflow wraps in Int arithmetic.
      result = result * 37 + addresses.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty addresses list leaves the built list empty, so the output is just SearchResponse{}.
   */
  public override fun toString(): String = buildList {
    if (addresses.isNotEmpty()) add("addresses=$addresses")
  }.joinToString(prefix = "SearchResponse{", separator = ", ", postfix = "}")

  /**
   * One suggestion. Six fields carry the OMIT_IDENTITY label and are left out of the encoding when
   * they equal their default, "" for strings and null for sub-messages. poi_uid has no such label,
   * and its nullable type lets absence be told apart from an empty value.
   */
  @StabilityInferred(parameters = 1)
  public class SearchSuggestion(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val subtitle: String = "",
    @field:WireField(
      tag = 3,
      adapter = "mivivan.v1.SearchResponse${'$'}SearchSuggestion${'$'}Location#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val location: Location? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "iconUrl",
      schemaIndex = 3,
    )
    public val icon_url: String = "",
    @field:WireField(
      tag = 5,
      adapter = "mivivan.v1.SearchResponse${'$'}SearchSuggestion${'$'}City#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val city: City? = null,
    @field:WireField(
      tag = 6,
      adapter = "mivivan.v1.SearchResponse${'$'}SearchSuggestion${'$'}Province#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    public val province: Province? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "poiUid",
      schemaIndex = 6,
    )
    public val poi_uid: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SearchSuggestion, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Throws just as the outer newBuilder does; use copy to change a suggestion.
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Returns a new suggestion with only the named arguments replaced; nested Location, City and
    // Province values are passed along as the same references.
    public fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      location: Location? = this.location,
      icon_url: String = this.icon_url,
      city: City? = this.city,
      province: Province? = this.province,
      poi_uid: String? = this.poi_uid,
      unknownFields: ByteString = this.unknownFields,
    ): SearchSuggestion = SearchSuggestion(title, subtitle, location, icon_url, city, province,
        poi_uid, unknownFields)

    // Checks unknownFields and then each field in declaration order; nested messages compare
    // through their own equals, so equality is deep.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SearchSuggestion) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (location != other.location) return false
      if (icon_url != other.icon_url) return false
      if (city != other.city) return false
      if (province != other.province) return false
      if (poi_uid != other.poi_uid) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        // Null sub-messages and a null poi_uid contribute 0 to the fold, so a missing location and
        // a present one always hash through different paths.
        result = result * 37 + (location?.hashCode() ?: 0)
        result = result * 37 + icon_url.hashCode()
        result = result * 37 + (city?.hashCode() ?: 0)
        result = result * 37 + (province?.hashCode() ?: 0)
        result = result * 37 + (poi_uid?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Unlike SearchResponse, the three non-null strings are always listed even when empty. Only
    // the nullable members are left out when null, and every string, poi_uid included, goes
    // through sanitize before printing.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      if (location != null) result += """location=$location"""
      result += """icon_url=${sanitize(icon_url)}"""
      if (city != null) result += """city=$city"""
      if (province != null) result += """province=$province"""
      if (poi_uid != null) result += """poi_uid=${sanitize(poi_uid)}"""
      return result.joinToString(prefix = "SearchSuggestion{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Fixed Java serialization version id.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * LENGTH_DELIMITED because this message is embedded as a length-prefixed field. The string
       * after the class is the type URL that identifies the message, PROTO_3 selects proto3
       * default handling, and the last argument names the schema file.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SearchSuggestion> = object :
          ProtoAdapter<SearchSuggestion>(
        FieldEncoding.LENGTH_DELIMITED, 
        SearchSuggestion::class, 
        "type.googleapis.com/mivivan.v1.SearchResponse.SearchSuggestion", 
        PROTO_3, 
        null, 
        "mivivan/v1/search.proto"
      ) {
        public override fun encodedSize(`value`: SearchSuggestion): Int {
          // Starts from the retained unknown bytes because encode writes them back verbatim. The
          // total must match what encode emits byte for byte, since it sizes the length prefix
          // when this message is embedded in SearchResponse.
          var size = value.unknownFields.size
          // Worked size: a title of "abc" adds 5 bytes, made up of a one-byte key for tag 1, a
          // one-byte length and three UTF-8 bytes; an empty title adds nothing.
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(3, value.location)
          if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon_url)
          if (value.city != null) size += City.ADAPTER.encodedSizeWithTag(5, value.city)
          if (value.province != null) size += Province.ADAPTER.encodedSizeWithTag(6, value.province)
          // There is no empty check here, which matches encode. A poi_uid of "" still costs two
          // bytes: one key byte for tag 7 and one length byte of zero.
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.poi_uid)
          return size
        }

        // Writes known fields in ascending tag order and then appends the unknown bytes.
        // Re-encoding a decoded message therefore places unknown tags after all known ones,
        // wherever they first appeared.
        public override fun encode(writer: ProtoWriter, `value`: SearchSuggestion) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 3, value.location)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon_url)
          if (value.city != null) City.ADAPTER.encodeWithTag(writer, 5, value.city)
          if (value.province != null) Province.ADAPTER.encodeWithTag(writer, 6, value.province)
          // Passed without an empty-string check, unlike tags 1, 2 and 4, so a poi_uid of "" is
          // still written and decodes back as "" rather than null.
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.poi_uid)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so the steps mirror encode:
        // unknown bytes first, then tags 7 down to 1. The final byte sequence matches the forward
        // path, and the two methods must be kept in step when a field changes.
        public override fun encode(writer: ReverseProtoWriter, `value`: SearchSuggestion): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.poi_uid)
          if (value.province != null) Province.ADAPTER.encodeWithTag(writer, 6, value.province)
          if (value.city != null) City.ADAPTER.encodeWithTag(writer, 5, value.city)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon_url)
          if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 3, value.location)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Every local starts at its proto3 default, so a tag missing from the input leaves that
        // default. Each tag read overwrites its local, so when a tag appears more than once the
        // last occurrence wins; for location, city and province the earlier sub-message is
        // replaced.
        public override fun decode(reader: ProtoReader): SearchSuggestion {
          var title: String = ""
          var subtitle: String = ""
          var location: Location? = null
          var icon_url: String = ""
          var city: City? = null
          var province: Province? = null
          var poi_uid: String? = null
          // forEachTag reads until the end of the current message. It returns the bytes that
          // readUnknownField collected for tags outside 1 to 7, and these become the new
          // instance's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              3 -> location = Location.ADAPTER.decode(reader)
              4 -> icon_url = ProtoAdapter.STRING.decode(reader)
              5 -> city = City.ADAPTER.decode(reader)
              6 -> province = Province.ADAPTER.decode(reader)
              7 -> poi_uid = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SearchSuggestion(
            title = title,
            subtitle = subtitle,
            location = location,
            icon_url = icon_url,
            city = city,
            province = province,
            poi_uid = poi_uid,
            unknownFields = unknownFields
          )
        }

        // All four strings are kept as they are, because no field is marked for redaction. Each
        // non-null sub-message passes through its own adapter's redact, and unknown fields are
        // cleared, since they could carry data the schema does not describe.
        public override fun redact(`value`: SearchSuggestion): SearchSuggestion = value.copy(
          location = value.location?.let(Location.ADAPTER::redact),
          city = value.city?.let(City.ADAPTER::redact),
          province = value.province?.let(Province.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    // City is the two-string sub-message at tag 5 of SearchSuggestion. Province has the same
    // fields, tags and codec logic but its own class and type URL, so equals never treats a City
    // as equal to a Province.
    @StabilityInferred(parameters = 1)
    public class City(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val name: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nameFa",
        schemaIndex = 1,
      )
      public val name_fa: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<City, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        name: String = this.name,
        name_fa: String = this.name_fa,
        unknownFields: ByteString = this.unknownFields,
      ): City = City(name, name_fa, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is City) return false
        // Unknown bytes count here too, so two cities with equal names can still differ after
        // decoding.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (name_fa != other.name_fa) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + name_fa.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both names are always listed, even when empty, and each goes through sanitize.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """name_fa=${sanitize(name_fa)}"""
        return result.joinToString(prefix = "City{", separator = ", ", postfix = "}")
      }

      public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<City> = object : ProtoAdapter<City>(
          FieldEncoding.LENGTH_DELIMITED, 
          City::class, 
          "type.googleapis.com/mivivan.v1.SearchResponse.SearchSuggestion.City", 
          PROTO_3, 
          null, 
          "mivivan/v1/search.proto"
        ) {
          // Worked size: name "Ab" with an empty name_fa and no unknown fields gives 4 bytes,
          // namely key, length and two content bytes for tag 1, and nothing for tag 2.
          public override fun encodedSize(`value`: City): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (value.name_fa != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name_fa)
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: City) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.name_fa != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name_fa)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order of the forward encode, unknown bytes first, so the output bytes are the
          // same.
          public override fun encode(writer: ReverseProtoWriter, `value`: City): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.name_fa != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name_fa)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          }

          // A repeated tag 1 or 2 overwrites the earlier value; any other tag is kept as unknown
          // bytes.
          public override fun decode(reader: ProtoReader): City {
            var name: String = ""
            var name_fa: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> name_fa = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return City(
              name = name,
              name_fa = name_fa,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared; both names survive redaction.
          public override fun redact(`value`: City): City = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    // Province is the sub-message at tag 6 of SearchSuggestion and has the same layout as City.
    @StabilityInferred(parameters = 1)
    public class Province(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val name: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nameFa",
        schemaIndex = 1,
      )
      public val name_fa: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Province, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        name: String = this.name,
        name_fa: String = this.name_fa,
        unknownFields: ByteString = this.unknownFields,
      ): Province = Province(name, name_fa, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Province) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (name_fa != other.name_fa) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + name_fa.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """name_fa=${sanitize(name_fa)}"""
        return result.joinToString(prefix = "Province{", separator = ", ", postfix = "}")
      }

      public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<Province> = object : ProtoAdapter<Province>(
          FieldEncoding.LENGTH_DELIMITED, 
          Province::class, 
          "type.googleapis.com/mivivan.v1.SearchResponse.SearchSuggestion.Province", 
          PROTO_3, 
          null, 
          "mivivan/v1/search.proto"
        ) {
          // Same sizing as City: each non-empty name costs a one-byte key, a length prefix and its
          // UTF-8 bytes.
          public override fun encodedSize(`value`: Province): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (value.name_fa != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name_fa)
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: Province) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.name_fa != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name_fa)
            writer.writeBytes(value.unknownFields)
          }

          public override fun encode(writer: ReverseProtoWriter, `value`: Province): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.name_fa != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name_fa)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          }

          // Decodes like City. The last occurrence of a tag wins, and unrecognised tags are kept
          // in unknownFields.
          public override fun decode(reader: ProtoReader): Province {
            var name: String = ""
            var name_fa: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> name_fa = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Province(
              name = name,
              name_fa = name_fa,
              unknownFields = unknownFields
            )
          }

          // Both names are kept and only unknown fields are dropped.
          public override fun redact(`value`: Province): Province = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    // Coordinate pair at tag 3 of SearchSuggestion. Both doubles default to 0.0, so a coordinate
    // of exactly 0.0 is not written and reads back as that default, just like an unset one.
    @StabilityInferred(parameters = 1)
    public class Location(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val latitude: Double = 0.0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val longitude: Double = 0.0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Location, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        latitude: Double = this.latitude,
        longitude: Double = this.longitude,
        unknownFields: ByteString = this.unknownFields,
      ): Location = Location(latitude, longitude, unknownFields)

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) return false
        if (unknownFields != other.unknownFields) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + latitude.hashCode()
          result = result * 37 + longitude.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both coordinates are always printed in Double's default string form, with no sanitize step
       * because they are not strings.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """latitude=$latitude"""
        result += """longitude=$longitude"""
        return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
      }

      public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
          FieldEncoding.LENGTH_DELIMITED, 
          Location::class, 
          "type.googleapis.com/mivivan.v1.SearchResponse.SearchSuggestion.Location", 
          PROTO_3, 
          null, 
          "mivivan/v1/search.proto"
        ) {
          // Boxed equals: -0.0 is not treated as the default value and is still written.
          public override fun encodedSize(`value`: Location): Int {
            // Worked size: latitude 1.5 and longitude 2.5 each take a one-byte key plus eight
            // fixed bytes, giving 18 bytes before unknown fields; a Location of 0.0 and 0.0 costs
            // only its unknown bytes.
            var size = value.unknownFields.size
            if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
            if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: Location) {
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            writer.writeBytes(value.unknownFields)
          }

          // Longitude is written before latitude because the reverse writer prepends, which leaves
          // tag 1 first in the output.
          public override fun encode(writer: ReverseProtoWriter, `value`: Location): Unit {
            writer.writeBytes(value.unknownFields)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
          }

          // Each tag is read as a fixed 64-bit double, and a repeated tag overwrites the earlier
          // value.
          public override fun decode(reader: ProtoReader): Location {
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Location(
              latitude = latitude,
              longitude = longitude,
              unknownFields = unknownFields
            )
          }

          // Coordinates are kept and only unknown fields are dropped.
          public override fun redact(`value`: Location): Location = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }
  }

  public companion object {
    /**
     * Fixed Java serialization version id.
     */
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SearchResponse> = object : ProtoAdapter<SearchResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchResponse::class, 
      "type.googleapis.com/mivivan.v1.SearchResponse", 
      PROTO_3, 
      null, 
      "mivivan/v1/search.proto"
    ) {
      // Worked size: two suggestions that encode to 5 and 20 bytes add 1+1+5 and 1+1+20, 29 in
      // all, because each element is a separate tag-1 entry with its own key and length prefix. An
      // empty list adds 0.
      public override fun encodedSize(`value`: SearchResponse): Int {
        var size = value.unknownFields.size
        size += SearchSuggestion.ADAPTER.asRepeated().encodedSizeWithTag(1, value.addresses)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchResponse) {
        // Each suggestion is written as its own length-delimited tag-1 entry in list order, and
        // the unknown bytes follow them all.
        SearchSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.addresses)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SearchResponse): Unit {
        // Unknown bytes go first because the reverse writer builds from the end, so they land
        // after the suggestions, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        SearchSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.addresses)
      }

      // Collects every tag-1 entry in the order read, so the list keeps the order of the wire. A
      // message with no tag 1 yields an empty list, and a malformed entry fails inside
      // SearchSuggestion's decode.
      public override fun decode(reader: ProtoReader): SearchResponse {
        val addresses = mutableListOf<SearchSuggestion>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> addresses.add(SearchSuggestion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchResponse(
          addresses = addresses,
          unknownFields = unknownFields
        )
      }

      // redactElements runs SearchSuggestion's redact on each element, which in turn redacts the
      // nested sub-messages, so unknown fields are cleared at every level while the list order and
      // length stay the same.
      public override fun redact(`value`: SearchResponse): SearchResponse = value.copy(
        addresses = value.addresses.redactElements(SearchSuggestion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
