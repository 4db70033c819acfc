package superapp.superappsearch.mapper

import app.model.DisplayType
import app.model.OldProduct
import app.model.OldSearchResponse
import app.model.OldSearchSection
import app.model.SearchModule
import app.model.OldSearchSubSection as SearchSubSection
import app.model.OldSelectRequest as SelectRequest
import app.model.Store
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldDisplayTypeDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldDocumentIdDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldModuleDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldProductDocumentDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSearchResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSearchSectionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSearchSubSectionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldSelectRequestDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldStoreDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.OldVendorDocumentDto

/**
 * Exhaustive mapping with no fallback, and toDto below is its exact inverse, so converting a
 * module to its DTO and back returns the same value.
 */
internal fun OldModuleDto.toDomain(): SearchModule = when (this) {
    OldModuleDto.MODULE_ALL -> SearchModule.ALL
    OldModuleDto.MODULE_FOOD -> SearchModule.FOOD
    OldModuleDto.MODULE_SHOP -> SearchModule.SHOP
    OldModuleDto.MODULE_SUPERMARKET -> SearchModule.SUPERMARKET
    OldModuleDto.MODULE_RIDE -> SearchModule.RIDE
    OldModuleDto.MODULE_NETCHARGE -> SearchModule.NETCHARGE
    OldModuleDto.MODULE_FINANCE -> SearchModule.FINANCE
    OldModuleDto.MODULE_DOCTOR -> SearchModule.DOCTOR
}

internal fun SearchModule.toDto(): OldModuleDto = when (this) {
    SearchModule.ALL -> OldModuleDto.MODULE_ALL
    SearchModule.FOOD -> OldModuleDto.MODULE_FOOD
    SearchModule.SHOP -> OldModuleDto.MODULE_SHOP
    SearchModule.SUPERMARKET -> OldModuleDto.MODULE_SUPERMARKET
    SearchModule.RIDE -> OldModuleDto.MODULE_RIDE
    SearchModule.NETCHARGE -> OldModuleDto.MODULE_NETCHARGE
    SearchModule.FINANCE -> OldModuleDto.MODULE_FINANCE
    SearchModule.DOCTOR -> OldModuleDto.MODULE_DOCTOR
}

/**
 * DISPLAY_UNKNOWN maps to UNKNOWN explicitly rather than through a default branch. There is no
 * reverse mapping for display types.
 */
internal fun OldDisplayTypeDto.toDomain(): DisplayType = when (this) {
    OldDisplayTypeDto.DISPLAY_UNKNOWN -> DisplayType.UNKNOWN
    OldDisplayTypeDto.DISPLAY_LIST -> DisplayType.LIST
    OldDisplayTypeDto.DISPLAY_CAROUSEL -> DisplayType.CAROUSEL
    OldDisplayTypeDto.DISPLAY_GRID -> DisplayType.GRID
    OldDisplayTypeDto.DISPLAY_BADGE -> DisplayType.BADGE
    OldDisplayTypeDto.DISPLAY_DESCRIPTION -> DisplayType.DESCRIPTION
}

/**
 * The flat documentId is wrapped in OldDocumentIdDto because the request DTO nests the document
 * id. The other fields pass through unchanged.
 */
internal fun SelectRequest.toDto() = OldSelectRequestDto(
    queryId = queryId,
    query = query,
    document = OldDocumentIdDto(documentId),
    documentPosition = documentPosition,
    category = category,
)

/**
 * Sections keep the DTO's order, since map preserves list order.
 */
internal fun OldSearchResponseDto.toDomain() = OldSearchResponse(
    query = query,
    sections = sections.map { it.toDomain() },
)

/**
 * subSections stays null when the DTO has none, while an empty list stays empty. type is passed
 * through unmapped, unlike displayType.
 */
internal fun OldSearchSectionDto.toDomain() = OldSearchSection(
    title = title,
    type = type,
    displayType = displayType.toDomain(),
    hasMoreItems = hasMoreItems,
    backgroundLink = backgroundLink,
    subSections = this.subSections?.map { it.toDomain() },
    queryId = queryId,
    moreItemsLink = moreItemsLink,
    total = total,
)

/**
 * vendor is optional and mapped only when present, but products is mapped unconditionally, so the
 * DTO always has to carry a list here.
 */
internal fun OldSearchSubSectionDto.toDomain() = SearchSubSection(
    title = title,
    type = type,
    displayType = displayType.toDomain(),
    hasMoreItems = hasMoreItems,
    vendor = this.vendor?.toDomain(),
    products = products.map { it.toDomain() },
    backgroundLink = backgroundLink,
    queryId = queryId,
    moreItemsLink = moreItemsLink,
    total = total,
)

/**
 * Store fields come from the nested store. The document's own category goes to extra and its own
 * id to id2, so id holds the store's id, not the document's.
 */
internal fun OldVendorDocumentDto.toDomain() = Store(
    id = store.id,
    name = store.name,
    imageUrl = store.imageUrl,
    rating = store.rating,
    deliveryETA = store.deliveryEta,
    category = store.category,
    address = store.address,
    isOpen = store.isOpen,
    extra = category,
    id2 = id,
)

/**
 * Same split as the vendor document: product data comes from the nested product, this.category
 * goes to extra and the document id to id2. The explicit this separates the document's category
 * from product.category, which fills category.
 */
internal fun OldProductDocumentDto.toDomain() = OldProduct(
    id = product.id,
    storeId = product.storeId,
    storeName = product.storeName,
    name = product.name,
    cta = product.cta,
    available = product.available,
    imageUrl = product.imageUrl,
    originalPrice = product.originalPrice,
    discountRatio = product.discountRatio,
    priceAfterDiscount = product.priceAfterDiscount,
    category = product.category,
    extra = this.category,
    stock = product.stock,
    id2 = id,
)

/**
 * Builds a Store from the store's own fields only, so extra and id2 take whatever defaults Store
 * declares for them.
 */
internal fun OldStoreDto.toDomain() = Store(
    id = id,
    name = name,
    imageUrl = imageUrl,
    rating = rating,
    deliveryETA = deliveryEta,
    category = category,
    address = address,
    isOpen = isOpen,
)
