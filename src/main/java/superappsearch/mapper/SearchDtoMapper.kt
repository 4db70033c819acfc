package superappsearch.mapper

import app.places.model.PlaceListLayout
import app.places.model.Product
import app.places.model.SearchResponse as SearchResponse2
import app.places.model.SearchSection
import app.places.model.SearchSubSection
import app.places.model.SelectRequest
import app.places.model.ServiceCategory
import app.places.model.Store
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DisplayTypeDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DocumentIdDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.ModuleDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.ProductDocumentDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchResultSectionDto as SearchSectionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchSubSectionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectRequestDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.StoreDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.VendorDocumentDto

/**
 * This is an exhaustive when without else, so adding a ModuleDto constant breaks compilation here
 * until it is mapped. ServiceCategory.toDto needs the matching case to stay the inverse.
 */
fun ModuleDto.toDomain() = when (this) {
    ModuleDto.MODULE_ALL -> ServiceCategory.ALL
    ModuleDto.MODULE_FOOD -> ServiceCategory.FOOD
    ModuleDto.MODULE_SHOP -> ServiceCategory.SHOP
    ModuleDto.MODULE_SUPERMARKET -> ServiceCategory.SUPERMARKET
    ModuleDto.MODULE_RIDE -> ServiceCategory.RIDE
    ModuleDto.MODULE_NETCHARGE -> ServiceCategory.NETCHARGE
    ModuleDto.MODULE_FINANCE -> ServiceCategory.FINANCE
    ModuleDto.MODULE_DOCTOR -> ServiceCategory.DOCTOR
}

fun ServiceCategory.toDto() = when (this) {
    ServiceCategory.ALL -> ModuleDto.MODULE_ALL
    ServiceCategory.FOOD -> ModuleDto.MODULE_FOOD
    ServiceCategory.SHOP -> ModuleDto.MODULE_SHOP
    ServiceCategory.SUPERMARKET -> ModuleDto.MODULE_SUPERMARKET
    ServiceCategory.RIDE -> ModuleDto.MODULE_RIDE
    ServiceCategory.NETCHARGE -> ModuleDto.MODULE_NETCHARGE
    ServiceCategory.FINANCE -> ModuleDto.MODULE_FINANCE
    ServiceCategory.DOCTOR -> ModuleDto.MODULE_DOCTOR
}

/**
 * DISPLAY_UNKNOWN is kept as the layout value UNKNOWN rather than rejected; there is no mapping
 * back to the DTO.
 */
fun DisplayTypeDto.toDomain() = when (this) {
    DisplayTypeDto.DISPLAY_UNKNOWN -> PlaceListLayout.UNKNOWN
    DisplayTypeDto.DISPLAY_LIST -> PlaceListLayout.LIST
    DisplayTypeDto.DISPLAY_CAROUSEL -> PlaceListLayout.CAROUSEL
    DisplayTypeDto.DISPLAY_GRID -> PlaceListLayout.GRID
    DisplayTypeDto.DISPLAY_BADGE -> PlaceListLayout.BADGE
    DisplayTypeDto.DISPLAY_DESCRIPTION -> PlaceListLayout.DESCRIPTION
}

/**
 * The flat documentId is wrapped in a DocumentIdDto; the other fields pass through unchanged.
 */
fun SelectRequest.toDto() = SelectRequestDto(
    queryId = queryId,
    query = query,
    document = DocumentIdDto(id = documentId),
    documentPosition = documentPosition,
    category = category
)


/**
 * Section order from the response is kept, and each section maps its own subsections.
 */
internal fun SearchResponseDto.toDomain() = SearchResponse2(
    query = query,
    sections = sections.map { it.toDomain() },
)

/**
 * Null subSections stays null rather than becoming an empty list, so callers can tell the two
 * cases apart.
 */
fun SearchSectionDto.toDomain() = SearchSection(
    title = title,
    type = type,
    displayType = displayType.toDomain(),
    hasMoreItems = hasMoreItems,
    backgroundLink = backgroundLink,
    subSections = subSections?.map { it.toDomain() },
    queryId = queryId,
    moreItemsLink = moreItemsLink,
    total = total
)

fun SearchSubSectionDto.toDomain() = SearchSubSection(
    title = title,
    type = type,
    displayType = displayType.toDomain(),
    hasMoreItems = hasMoreItems,
    vendor = vendor?.toDomain(),
    products = products.map { it.toDomain() },
    backgroundLink = backgroundLink,
    queryId = queryId,
    moreItemsLink = moreItemsLink,
    total = total
)

/**
 * Store fields come from the nested store, while the wrapper document's category and id fill
 * documentCategory and documentId.
 */
internal fun VendorDocumentDto.toDomain() = Store(
    id = store.id,
    name = store.name,
    imageUrl = store.imageUrl,
    rating = store.rating,
    deliveryEta = store.deliveryEta,
    category = store.category,
    address = store.address,
    isOpen = store.isOpen,
    documentCategory = category,
    documentId = id
)

/**
 * Product fields come from the nested product. provider and searchId come from the wrapper
 * document, and product.category fills categories.
 */
internal fun ProductDocumentDto.toDomain() = Product(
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
    provider = category,
    stock = product.stock,
    documentId = id
)

/**
 * A bare StoreDto has no wrapper document, so documentCategory and documentId are left to Store's
 * defaults.
 */
internal fun StoreDto.toDomain() = Store(
    id = id,
    name = name,
    imageUrl = imageUrl,
    rating = rating,
    deliveryEta = deliveryEta,
    category = category,
    address = address,
    isOpen = isOpen
)
