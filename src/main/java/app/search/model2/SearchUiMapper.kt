/*
 * Converts search domain models into Compose UI models, copying fields one at a time. A section
 * turns each of its sub-sections into a SearchSubSectionUiModel. Each sub-section maps its
 * optional vendor through the Store mapper and each product through the Product mapper. Lists are
 * collected into ImmutableList, so the UI models hold read-only collections.
 */
package app.search.model2

import kotlinx.collections.immutable.toImmutableList
import app.places.model.Product
import app.places.model.SearchSection
import app.places.model.SearchSubSection
import app.places.model.Store

/**
 * The image is not read from the section but supplied by the caller. A null subSections list
 * becomes an empty list instead of throwing.
 */
fun SearchSection.toUiModel(image: String?): SearchSectionUiModel {
    return SearchSectionUiModel(
        title = title,
        type = type,
        displayType = displayType,
        hasMoreItems = hasMoreItems,
        backgroundLink = backgroundLink,
        subSections = subSections.orEmpty()
            .map { it.toUiModel() }
            .toImmutableList(),
        queryId = queryId,
        moreItemsLink = moreItemsLink,
        total = total,
        image = image
    )
}

fun SearchSubSection.toUiModel(): SearchSubSectionUiModel {
    // A null vendor stays null, and products are mapped in their original order, so the UI list
    // matches the domain list one to one.
    return SearchSubSectionUiModel(
        title = title,
        type = type,
        displayType = displayType,
        hasMoreItems = hasMoreItems,
        vendor = vendor?.let { it.toUiModel() },
        products = products.map { it.toUiModel() }.toImmutableList(),
        backgroundLink = backgroundLink,
        queryId = queryId,
        moreItemsLink = moreItemsLink,
        total = total
    )
}

fun Store.toUiModel(): StoreUiModel {
    return StoreUiModel(
        id = id,
        name = name,
        imageUrl = imageUrl,
        rating = rating,
        deliveryEta = deliveryEta,
        category = category,
        address = address,
        isOpen = isOpen,
        documentCategory = documentCategory,
        documentId = documentId
    )
}

fun Product.toUiModel(): ProductUiModel {
    return ProductUiModel(
        id = id,
        storeId = storeId,
        storeName = storeName,
        name = name,
        cta = cta,
        available = available,
        imageUrl = imageUrl,
        originalPrice = originalPrice,
        discountRatio = discountRatio,
        priceAfterDiscount = priceAfterDiscount,
        category = category,
        provider = provider,
        stock = stock,
        documentId = documentId
    )
}
