/*
 * Maps the super search response into domain models. The response holds section groups, each group
 * holds sections, and each section is resolved into one of several section kinds built from the
 * vendor, product and person mappers. The money, price and delivery mappers are shared leaves
 * reused by product cards, products with vendors, and vendors. Optional nested objects are mapped
 * only when present and stay null otherwise, while list fields are mapped element by element in
 * their original order. Sections of no recognised kind are dropped at the group level.
 */
package superapp.superappsearch.mapper

import app.model.Delivery as DeliveryOption
import app.model.Money
import app.model.Person
import app.model.PersonSection
import app.model.Price
import app.model.ProductCard
import app.model.ProductGridSection
import app.model.ProductSection
import app.model.ProductVendor
import app.model.ProductWithVendor
import app.model.SectionGroup
import app.model.SuperAppSearchResponse
import app.model.Vendor
import app.model.VendorListSection
import app.model.VendorSection
import app.model.VendorWithProducts
import app.model.VendorWithProductsSection
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DeliveryDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.MoneyDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.PersonDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.PriceDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.ProductCardDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.ProductVendorDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.ProductWithVendorDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchSectionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SectionGroupDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuperAppSearchResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.VendorDto

/**
 * fee is nullable and mapped only when present. isFree is copied as is, and the two are not
 * checked against each other.
 */
internal fun DeliveryDto.toDeliveryDomain(): DeliveryOption {
    return DeliveryOption(
        etaMinutes = etaMinutes,
        fee = fee?.toMoneyDomain(),
        isFree = isFree,
    )
}

/**
 * Keeps amount, currency and the ready-made display text side by side. No formatting or conversion
 * happens here.
 */
internal fun MoneyDto.toMoneyDomain(): Money {
    return Money(
        amount = amount,
        currency = currency,
        display = display,
    )
}

internal fun PersonDto.toPersonDomain(): Person {
    return Person(
        id = id,
        name = name,
        specialty = specialty,
        avatarUrl = avatarUrl,
        rating = rating,
        url = url,
        availabilityLabel = availabilityLabel,
    )
}

/**
 * Either money field may be null on its own; for example, a price with only afterDiscount keeps
 * actual null. discountPercent is copied, not computed from the two amounts.
 */
internal fun PriceDto.toPriceDomain(): Price {
    return Price(
        actual = actual?.toMoneyDomain(),
        afterDiscount = afterDiscount?.toMoneyDomain(),
        discountPercent = discountPercent,
    )
}

/**
 * Unlike ProductWithVendor below, a card carries no vendor. Cards are used inside
 * vendor-with-products sections, where the vendor sits on the parent entry.
 */
internal fun ProductCardDto.toProductCardDomain(): ProductCard {
    return ProductCard(
        id = id,
        title = title,
        imageUrl = imageUrl,
        price = price?.toPriceDomain(),
        available = available,
        url = url,
    )
}

internal fun ProductVendorDto.toProductVendorDomain(): ProductVendor {
    return ProductVendor(
        id = id,
        name = name,
        logoUrl = logoUrl,
        rating = rating,
        url = url,
    )
}

/**
 * Same fields as a product card plus an optional vendor. Product grid sections use it, so each
 * product there can name its own vendor.
 */
internal fun ProductWithVendorDto.toProductWithVendorDomain(): ProductWithVendor {
    return ProductWithVendor(
        id = id,
        title = title,
        imageUrl = imageUrl,
        price = price?.toPriceDomain(),
        available = available,
        url = url,
        vendor = vendor?.toProductVendorDomain(),
    )
}

// The first non-null section kind wins; returns null when none is present.
internal fun SearchSectionDto.toSearchSectionDomain(): ProductSection? {
    return when {
        // Checked first, so a section carrying both vendorWithProducts and vendors becomes a
        // VendorWithProductsSection, and the vendors list is ignored.
        vendorWithProducts != null -> {
            VendorWithProductsSection(
                title = vendorWithProducts.title,
                vendors = vendorWithProducts.vendors.mapNotNull { item ->
                    val vendorDto = item.vendor ?: return@mapNotNull null
                    VendorWithProducts(
                        vendor = vendorDto.toVendorDomain(),
                        products = item.products.map { it.toProductCardDomain() }
                    )
                }
            )
        }
        // Reached only when vendorWithProducts is null. Every vendor in the list is mapped, with
        // no filtering.
        vendors != null -> {
            VendorListSection(
                title = vendors.title,
                vendors = vendors.vendors.map { it.toVendorDomain() }
            )
        }
        // Products keep their per-item vendor, and any product whose vendor is null stays in the
        // grid with a null vendor.
        products != null -> {
            ProductGridSection(
                title = products.title,
                products = products.products.map { it.toProductWithVendorDomain() }
            )
        }
        persons != null -> {
            PersonSection(
                title = persons.title,
                persons = persons.persons.map { it.toPersonDomain() }
            )
        }
        // Requires the inner vendor as well. A single-vendor wrapper whose vendor is null falls
        // through to else, and the section is dropped. The smart casts from both checks let
        // vendor.vendor be used without a non-null assertion.
        vendor != null && vendor.vendor != null -> {
            VendorSection(
                title = vendor.title,
                vendor = vendor.vendor.toVendorDomain()
            )
        }
        else -> null
    }
}

/**
 * Sections that resolve to null are removed here, so a group can end up with fewer sections than
 * the DTO had, or with none.
 */
internal fun SectionGroupDto.toSectionGroupDomain(): SectionGroup {
    return SectionGroup(
        venture = venture,
        title = title,
        sections = sections.mapNotNull { it.toSearchSectionDomain() },
        showMoreTitle = showMoreTitle,
    )
}

/**
 * Every group is kept, in order; only the sections inside the groups are filtered.
 */
internal fun SuperAppSearchResponseDto.toSuperAppSearchResponseDomain(): SuperAppSearchResponse {
    return SuperAppSearchResponse(
        queryId = queryId,
        groups = groups.map { it.toSectionGroupDomain() },
    )
}

/**
 * delivery is optional and mapped only when present. closedLabel is copied whatever the value of
 * isOpen.
 */
internal fun VendorDto.toVendorDomain(): Vendor {
    return Vendor(
        id = id,
        title = title,
        logoUrl = logoUrl,
        rating = rating,
        delivery = delivery?.toDeliveryDomain(),
        isOpen = isOpen,
        closedLabel = closedLabel,
        url = url,
    )
}
