/*
 * Defines a closed set of analytics events, each a subtype of AnalyticsEvent that implements
 * ReportEvent by fixing an event name, a metadata map that carries a schemaVersion, and usually a
 * ready-built payload object. Every constructor computes its metadata through the companion
 * helpers: baseMetadataWithSchema when only the version is needed, and withParams when extra keys
 * go on top of it. Payloads and metadata are built once, when the event is constructed, from its
 * constructor properties. No subtype passes a target, so every event keeps ReportTarget.SUPERAPP.
 * Each subtype overrides toString to give a log label, and that label does not always match its
 * class name.
 */
package app.analytics6

import app.analytics5.ReportEvent
import app.analytics5.ReportTarget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ripple.core.ClickedPayload
import ripple.core.PromotionPayload
import ripple.core.ViewedPayload

/**
 * eventName is private and reaches callers only through the name getter. When a subtype passes
 * nothing, it gets schemaVersion "1", the SUPERAPP target and a null payload. Because the class is
 * sealed, a `when` over AnalyticsEvent can be exhaustive over the subtypes declared here.
 */
sealed class AnalyticsEvent(
  private val eventName: String,
  override val defaultMetadata: Map<String, Any> = mapOf("schemaVersion" to "1"),
  override val target: ReportTarget = ReportTarget.SUPERAPP,
  override val predefinedPayload: Any? = null,
) : ReportEvent {
  /**
   * Many events share the names "clicked" and "viewed", so the name alone does not identify the
   * subtype. Consumers have to look at the payload's elementType or at the metadata to tell them
   * apart.
   */
  override val name: String
    get() = eventName

  companion object {
    /**
     * Returns a single-entry map that keeps the version as a String. For example, "4" gives
     * {schemaVersion=4}.
     */
    fun baseMetadataWithSchema(version: String): Map<String, Any> = mapOf("schemaVersion" to version)

    /**
     * Kotlin's map plus lets right-hand entries win, so a params map that contains "schemaVersion"
     * would replace the given version. For example, withParams("3", mapOf("variant" to "a")) gives
     * {schemaVersion=3, variant=a}, with schemaVersion first in iteration order.
     */
    fun withParams(schemaVersion: String, params: Map<String, Any>): Map<String, Any> =
      baseMetadataWithSchema(schemaVersion) + params
  }

  data object BazaarEnablementEvent : AnalyticsEvent(eventName = "bazaar_auto_update_enablement") {
    override fun toString(): String = "BazaarEnablementLog"
  }

  /**
   * source goes only into the metadata, and this event carries no payload.
   */
  data class GeoIntentReceivedEvent(val source: String) : AnalyticsEvent(
      eventName = "superapp_geo_intent_received",
      defaultMetadata = withParams("1", mapOf("source" to source)),
  ) {
    override fun toString(): String = "GeoIntentReceivedLog(source=$source)"
  }

  data object MenuUpdateClickEvent : AnalyticsEvent(eventName = "superapp_menu_update_click") {
    override fun toString(): String = "MenuUpdateClickLog"
  }

  data object MenuUpdateViewEvent : AnalyticsEvent(eventName = "superapp_menu_update_view") {
    override fun toString(): String = "MenuUpdateViewLog"
  }

  data object OptionalUpdateConfirmEvent : AnalyticsEvent(eventName = "superapp_optional_update_confirm") {
    override fun toString(): String = "OptionalUpdateConfirmLog"
  }

  data object OptionalUpdateViewEvent : AnalyticsEvent(eventName = "superapp_optional_update_view") {
    override fun toString(): String = "OptionalUpdateViewLog"
  }

  data object SuperAppInitSuccessEvent : AnalyticsEvent(eventName = "superapp_init_success") {
    override fun toString(): String = "SuperAppInitSuccess"
  }

  /**
   * serviceKey becomes the payload elementId. The click and view variants both use elementType
   * "tile_item" and schema "4".
   */
  data class SuperAppTileClickEvent(val serviceKey: String) : AnalyticsEvent(
      eventName = "clicked",
      defaultMetadata = baseMetadataWithSchema("4"),
      predefinedPayload = ClickedPayload(elementId = serviceKey, elementType = "tile_item"),
  ) {
    override fun toString(): String = "SuperAppTileClick(serviceKey=$serviceKey)"
  }

  data class SuperAppTileViewEvent(val serviceKey: String) : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = baseMetadataWithSchema("4"),
      predefinedPayload = ViewedPayload(elementId = serviceKey, elementType = "tile_item"),
  ) {
    override fun toString(): String = "SuperAppTileView(serviceKey=$serviceKey)"
  }

  /**
   * Uses schema "2" but sends no payload, unlike the bottom-nav click.
   */
  data object SuperAppTopNavClickEvent : AnalyticsEvent(
      eventName = "superapp_top_nav_click",
      defaultMetadata = baseMetadataWithSchema("2"),
  ) {
    override fun toString(): String = "SuperAppTopNavClick"
  }

  /**
   * The title falls back to variant when promotionTitle is null, empty or whitespace. For example,
   * variant "summer" with title " " gives promotionTitle "summer", while a non-blank title is kept
   * as is. With all defaults, both promotionId and the title are "".
   */
  data class SuperappBannerClickEvent(
    val variant: String = "",
    val bannerId: String = "",
    val promotionTitle: String? = null,
  ) : AnalyticsEvent(
      eventName = "promotion_clicked",
      defaultMetadata = withParams("3", mapOf("variant" to variant)),
      predefinedPayload = PromotionPayload(
          promotionId = bannerId,
          promotionTitle = promotionTitle.takeUnless { it.isNullOrBlank() } ?: variant,
      ),
  ) {
    // Prints the raw promotionTitle, so the log can show null even when the payload used the
    // variant as the title.
    override fun toString(): String =
      "SuperappBannerClick(variant=$variant, bannerId=$bannerId, promotionTitle=$promotionTitle)"
  }

  /**
   * variant is nullable here. The metadata substitutes "" for null, but the payload fallback
   * passes variant itself. So when the title is blank and variant is null, promotionTitle ends up
   * null.
   */
  data class SuperappBannerItemViewEvent(
    val variant: String? = "",
    val bannerId: String = "",
    val promotionTitle: String? = null,
  ) : AnalyticsEvent(
      eventName = "promotion_viewed",
      defaultMetadata = withParams("2", mapOf("variant" to (variant ?: ""))),
      predefinedPayload = PromotionPayload(
          promotionId = bannerId,
          promotionTitle = promotionTitle.takeUnless { it.isNullOrBlank() } ?: variant,
      ),
  ) {
    override fun toString(): String =
      "SuperappBannerItemView(variant=$variant, bannerId=$bannerId, promotionTitle=$promotionTitle)"
  }

  /**
   * sectionId is required and becomes the elementId under elementType "banner_section". A null
   * variant is sent in the metadata as "".
   */
  data class SuperappBannerSectionViewEvent(
    val sectionId: String,
    val variant: String?,
  ) : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = withParams("2", mapOf("variant" to (variant ?: ""))),
      predefinedPayload = ViewedPayload(
          elementId = sectionId,
          elementType = "banner_section",
      ),
  ) {
    override fun toString(): String = "SuperappBannerSectionView(sectionId=$sectionId, variant=$variant)"
  }

  /**
   * The payload sets only elementId and leaves the other ClickedPayload fields at whatever
   * defaults that class has.
   */
  data object SuperappBottomNavClickEvent : AnalyticsEvent(
      eventName = "superapp_bottom_nav_click",
      defaultMetadata = baseMetadataWithSchema("2"),
      predefinedPayload = ClickedPayload(elementId = "bottom_nav"),
  ) {
    override fun toString(): String = "SuperappBottomNavClick"
  }

  /**
   * With the default, elementId is the empty string.
   */
  data class SuperappDiscountItemViewEvent(val discountId: String = "") :
      AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = baseMetadataWithSchema("2"),
      predefinedPayload = ViewedPayload(
          elementId = discountId,
          elementType = "discount_item",
      ),
  ) {
    override fun toString(): String = "SuperappDiscountItemView(discountId=$discountId)"
  }

  /**
   * The default sectionId is the same text as the elementType, so a default-built event sends
   * identical elementId and elementType.
   */
  data class SuperappDiscountSectionViewEvent(val sectionId: String = "discount_section") :
      AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = baseMetadataWithSchema("2"),
      predefinedPayload = ViewedPayload(
          elementId = sectionId,
          elementType = "discount_section",
      ),
  ) {
    override fun toString(): String = "SuperappDiscountSectionView(sectionId=$sectionId)"
  }

  /**
   * The experimentId value comes from layoutVariant(isNewLayout). This event shares the name
   * "clicked" and elementType "tile_item" with SuperAppTileClickEvent and differs from it in
   * metadata: schema "1" with experimentId here, against schema "4" there.
   */
  data class SuperappPartnerAppItemClickEvent(
    val isNewLayout: Boolean,
    val partnerId: String = "",
  ) : AnalyticsEvent(
      eventName = "clicked",
      defaultMetadata = withParams("1", mapOf("experimentId" to layoutVariant(isNewLayout))),
      predefinedPayload = ClickedPayload(elementId = partnerId, elementType = "tile_item"),
  ) {
    override fun toString(): String =
      "SuperappPartnerAppItemClick(isNewLayout=$isNewLayout, partnerId=$partnerId)"
  }

  data class SuperappPartnerAppItemViewEvent(
    val isNewLayout: Boolean,
    val partnerId: String = "",
  ) : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = withParams("1", mapOf("experimentId" to layoutVariant(isNewLayout))),
      predefinedPayload = ViewedPayload(elementId = partnerId, elementType = "tile_item"),
  ) {
    override fun toString(): String =
      "SuperappPartnerAppItemView(isNewLayout=$isNewLayout, partnerId=$partnerId)"
  }

  /**
   * Unlike the banner events, a blank title falls back to promoId. For example, promoId "p7" with
   * a null title gives promotionTitle "p7".
   */
  data class SuperappPromoItemClickEvent(
    val isNewLayout: Boolean,
    val promoId: String = "",
    val promotionTitle: String? = null,
  ) : AnalyticsEvent(
      eventName = "promotion_clicked",
      defaultMetadata = withParams("4", mapOf("experimentId" to layoutVariant(isNewLayout))),
      predefinedPayload = PromotionPayload(
          promotionId = promoId,
          promotionTitle = promotionTitle.takeUnless { it.isNullOrBlank() } ?: promoId,
      ),
  ) {
    override fun toString(): String =
      "SuperappPromoItemClick(isNewLayout=$isNewLayout, promoId=$promoId, promotionTitle=$promotionTitle)"
  }

  /**
   * The prefix test is isNotEmpty, not isNotBlank. For example, "p7" with "42" gives "p7:42", ""
   * with "42" gives "42", "p7" with "" gives "p7:", and " " with "42" gives " :42".
   */
  data class SuperappPromoItemViewEvent(
    val isNewLayout: Boolean,
    val promoId: String = "",
    val productId: String = "",
  ) : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = withParams("3", mapOf("experimentId" to layoutVariant(isNewLayout))),
      predefinedPayload = ViewedPayload(
          // The product id is prefixed with the promo id when one is set.
          elementId = if (promoId.isNotEmpty()) "$promoId:$productId" else productId,
          elementType = "promotion_item",
      ),
  ) {
    override fun toString(): String =
      "SuperappPromoItemView(isNewLayout=$isNewLayout, promoId=$promoId, productId=$productId)"
  }

  /**
   * position is stored as an Int in the metadata map, so metadata values are not all Strings. This
   * event has no payload.
   */
  data class SuperappPromoScrolledEvent(
    val isNewLayout: Boolean,
    val position: Int,
  ) : AnalyticsEvent(
      eventName = "superapp_promo_section_scrolled",
      defaultMetadata = withParams(
          "3",
          mapOf(
            "position" to position,
            "experimentId" to layoutVariant(isNewLayout),
          ),
      ),
  ) {
    /**
     * The label printed here differs from the class name, so log searches must use this label.
     */
    override fun toString(): String =
      "SuperappGarveTraScrolled(isNewLayout=$isNewLayout, position=$position)"
  }

  /**
   * Matches the promo click in how it builds promotionId and falls back for the title, but is sent
   * as "promotion_viewed" with schema "2".
   */
  data class SuperappPromoViewEvent(
    val isNewLayout: Boolean,
    val promoId: String = "",
    val promotionTitle: String? = null,
  ) : AnalyticsEvent(
      eventName = "promotion_viewed",
      defaultMetadata = withParams("2", mapOf("experimentId" to layoutVariant(isNewLayout))),
      predefinedPayload = PromotionPayload(
          promotionId = promoId,
          promotionTitle = promotionTitle.takeUnless { it.isNullOrBlank() } ?: promoId,
      ),
  ) {
    override fun toString(): String =
      "SuperappGarveTraView(isNewLayout=$isNewLayout, promoId=$promoId, promotionTitle=$promotionTitle)"
  }

  /**
   * The four coordinates are passed to buildCabParams in origin-lat, origin-lng, destination-lat,
   * destination-lng order. The view event repeats the same call, so a change to either call should
   * be mirrored in the other.
   */
  data class SuperappRideSuggestionClickEvent(
    val originLat: Double,
    val originLng: Double,
    val destinationLat: Double,
    val destinationLng: Double,
  ) : AnalyticsEvent(
      eventName = "clicked",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ClickedPayload(
          elementId = "ride_suggestion",
          elementType = "ride_suggestion",
          customProperties = buildCabParams(originLat, originLng, destinationLat, destinationLng),
      ),
  ) {
    override fun toString(): String =
      "SuperappDalraToClick(originLat=$originLat, originLng=$originLng, destinationLat=$destinationLat, destinationLng=$destinationLng)"
  }

  data class SuperappRideSuggestionViewEvent(
    val originLat: Double,
    val originLng: Double,
    val destinationLat: Double,
    val destinationLng: Double,
  ) : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ViewedPayload(
          elementId = "ride_suggestion",
          elementType = "ride_suggestion",
          customProperties = buildCabParams(originLat, originLng, destinationLat, destinationLng),
      ),
  ) {
    override fun toString(): String =
      "SuperappDalraToView(originLat=$originLat, originLng=$originLng, destinationLat=$destinationLat, destinationLng=$destinationLng)"
  }

  /**
   * Both identifiers are fixed strings, so every instance sends the same payload.
   */
  data object SuperappSearchBarClickEvent : AnalyticsEvent(
      eventName = "clicked",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ClickedPayload(
          elementId = "super_search",
          elementType = "super_search",
      ),
  ) {
    override fun toString(): String = "SuperappSearchBarClick"
  }

  /**
   * customProperties is built as a JSON object in which only itemType is certain to appear; the
   * other keys depend on nullable inputs.
   */
  data class SuperappSearchResultClickEvent(
    val selectedType: String,
    val selectedId: String,
    val vendorPosition: Int?,
    val itemPosition: Int?,
    val provider: String?,
  ) : AnalyticsEvent(
      eventName = "clicked",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ClickedPayload(
          elementId = selectedId,
          elementType = "super_search_result",
          customProperties = buildJsonObject {
            /**
             * The raw selectedType is not sent; only its normalizeElementType form goes into the
             * payload, while toString prints the raw value.
             */
            put("itemType", normalizeElementType(selectedType))
            /**
             * A null itemPosition leaves the key out entirely rather than writing a JSON null.
             */
            itemPosition?.let { put("position", it) }
            /**
             * A provider that is null, empty or whitespace-only, such as "  ", is left out of the
             * payload.
             */
            provider?.takeIf { it.isNotBlank() }?.let { put("provider", it) }
            /**
             * vendorPosition is sent under the key "rank", while itemPosition goes under
             * "position".
             */
            vendorPosition?.let { put("rank", it) }
          },
      ),
  ) {
    override fun toString(): String =
      "SuperappSearchResultClick(selectedType=$selectedType, selectedId=$selectedId, vendorPosition=$vendorPosition, itemPosition=$itemPosition, provider=$provider)"
  }

  /**
   * query is held only in the data class, where it feeds equals and toString. It is put neither in
   * the metadata nor in the payload.
   */
  data class SuperappSearchViewEvent(val query: String = "") : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ViewedPayload(
          elementId = "super_search",
          elementType = "super_search",
      ),
  ) {
    override fun toString(): String = "SuperappSearchView(query=$query)"
  }

  data class SuperappValuePropositionCtaClickEvent(
    val sectionId: String,
    val provider: String,
  ) : AnalyticsEvent(
      eventName = "clicked",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ClickedPayload(
          elementId = sectionId,
          elementType = "value_proposition_cta",
          customProperties = buildJsonObject {
            /**
             * provider is always written here, even when it is empty.
             */
            put("provider", provider)
          },
      ),
  ) {
    override fun toString(): String =
      "SuperappValuePropositionCtaClick(sectionId=$sectionId, provider=$provider)"
  }

  /**
   * The click and view item events build their properties through the same
   * buildPositionParams(provider, position) call and differ only in name and payload type.
   */
  data class SuperappValuePropositionItemClickEvent(
    val itemId: String,
    val provider: String,
    val position: Int,
  ) : AnalyticsEvent(
      eventName = "clicked",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ClickedPayload(
          elementId = itemId,
          elementType = "value_proposition_item",
          customProperties = buildPositionParams(provider, position),
      ),
  ) {
    override fun toString(): String =
      "SuperappValuePropositionItemClick(itemId=$itemId, provider=$provider, position=$position)"
  }

  data class SuperappValuePropositionItemViewEvent(
    val itemId: String,
    val provider: String,
    val position: Int,
  ) : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ViewedPayload(
          elementId = itemId,
          elementType = "value_proposition_item",
          customProperties = buildPositionParams(provider, position),
      ),
  ) {
    override fun toString(): String =
      "SuperappValuePropositionItemView(itemId=$itemId, provider=$provider, position=$position)"
  }

  /**
   * itemIds is a single String and is sent as one string value.
   */
  data class SuperappValuePropositionSectionViewEvent(
    val sectionId: String,
    val provider: String,
    val itemIds: String,
  ) : AnalyticsEvent(
      eventName = "viewed",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ViewedPayload(
          elementId = sectionId,
          elementType = "value_proposition_section",
          customProperties = buildJsonObject {
            put("provider", provider)
            put("itemIds", itemIds)
          },
      ),
  ) {
    override fun toString(): String =
      "SuperappValuePropositionSectionView(sectionId=$sectionId, provider=$provider, itemIds=$itemIds)"
  }

  /**
   * Uses its own event name instead of "clicked" but still sends a ClickedPayload, with
   * elementType "location_chips".
   */
  data class UserLocationChipsClickEvent(val elementId: String) : AnalyticsEvent(
      eventName = "user_location_chips_click",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ClickedPayload(elementId = elementId, elementType = "location_chips"),
  ) {
    override fun toString(): String = "UserLocationChipsClick(elementId=$elementId)"
  }

  /**
   * Follows the same pattern as the chips click, with elementType "location_suggestion_row" and
   * its own event name.
   */
  data class UserLocationSuggestionRowClickEvent(val elementId: String) : AnalyticsEvent(
      eventName = "user_location_suggestion_row_click",
      defaultMetadata = baseMetadataWithSchema("1"),
      predefinedPayload = ClickedPayload(
          elementId = elementId,
          elementType = "location_suggestion_row",
      ),
  ) {
    override fun toString(): String = "UserLocationSuggestionRowClick(elementId=$elementId)"
  }
}
