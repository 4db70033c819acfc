package app.discount.api

import app.data.sync.DiscountCategory
import app.data.sync.DiscountCenterData
import app.data.sync.LoadState
import app.data.sync.NewDiscountCenterData
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data.DiscountCenterResponseDto
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data.DiscountDto
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data.SpecialOfferDto
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountStatus
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.DiscountType
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.SpecialDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Step
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Variant

/**
 * An offer that is present but disabled falls to the regular branch, so its variant, title,
 * description and priority are dropped.
 */
fun DiscountDto.toDomainDiscount(): BaseDiscount = when {
    // The null check smart-casts specialOffer for the call; since this is the only caller, every
    // SpecialDiscount built here has specialEnabled set to true.
    specialOffer != null && specialOffer.enabled -> toSpecialDomainDiscount(specialOffer)
    else -> toRegularDomainDiscount()
}

/**
 * Null steps stay null rather than becoming an empty list, and each step state is matched to
 * LoadState by constant name.
 */
private fun DiscountDto.toRegularDomainDiscount(): Discount = Discount(
    categoryKeys = categoryKeys,
    type = DiscountType.valueOf(type.name),
    title = title,
    description = description,
    ventureDescription = ventureDescription,
    seen = seen,
    status = DiscountStatus.valueOf(status.name),
    image = image,
    couponCode = couponCode,
    steps = steps?.map { stepDto ->
        Step(
            stepDto.title,
            stepDto.description,
            LoadState.valueOf(stepDto.stepState.name)
        )
    },
    subCategory = subCategory,
    id = id,
    ctaLink = ctaLink,
    priority = priority
)

/**
 * Repeats the regular field mapping and appends the offer's variant, title, description, priority
 * and enabled flag; Variant is matched by name like the other enums.
 */
private fun DiscountDto.toSpecialDomainDiscount(specialOffer: SpecialOfferDto): SpecialDiscount =
    SpecialDiscount(
        categoryKeys = categoryKeys,
        type = DiscountType.valueOf(type.name),
        title = title,
        description = description,
        ventureDescription = ventureDescription,
        seen = seen,
        status = DiscountStatus.valueOf(status.name),
        image = image,
        couponCode = couponCode,
        steps = steps?.map { stepDto ->
            Step(
                stepDto.title,
                stepDto.description,
                LoadState.valueOf(stepDto.stepState.name)
            )
        },
        subCategory = subCategory,
        id = id,
        ctaLink = ctaLink,
        priority = priority,
        variant = Variant.valueOf(specialOffer.variant.name),
        specialTitle = specialOffer.title,
        specialDescription = specialOffer.description,
        specialPriority = specialOffer.priority,
        specialEnabled = specialOffer.enabled,
    )

fun DiscountCenterResponseDto.toDiscountCenterData(): DiscountCenterData {
    // Category index 0 is always EmptyCategory, so a response with two categories yields three
    // entries; discounts are mapped inline here and ignore specialOffer entirely.
    return DiscountCenterData(
        listOf(DiscountCategory.EmptyCategory) + (categories.map { category ->
            DiscountCategory.CustomCategory(
                key = category.key,
                text = category.text,
            )
        }),
        discounts.map { discountDto ->
            Discount(
                categoryKeys = discountDto.categoryKeys,
                type = DiscountType.valueOf(discountDto.type.name),
                title = discountDto.title,
                description = discountDto.description,
                seen = discountDto.seen,
                status = DiscountStatus.valueOf(discountDto.status.name),
                image = discountDto.image,
                ventureDescription = discountDto.ventureDescription,
                couponCode = discountDto.couponCode,
                steps = discountDto.steps?.map { stepDto ->
                    Step(
                        stepDto.title,
                        stepDto.description,
                        LoadState.valueOf(stepDto.stepState.name)
                    )
                },
                subCategory = discountDto.subCategory,
                id = discountDto.id,
                ctaLink = discountDto.ctaLink,
                priority = discountDto.priority
            )
        }
    )
}

fun DiscountCenterResponseDto.toNewDiscountCenterData(): NewDiscountCenterData {
    // Builds the same category list as toDiscountCenterData, but discounts keep their
    // special-offer subtype, so items may be SpecialDiscount.
    return NewDiscountCenterData(
        listOf(DiscountCategory.EmptyCategory) + (categories.map { category ->
            DiscountCategory.CustomCategory(
                key = category.key,
                text = category.text,
            )
        }),
        discounts.map { it.toDomainDiscount() }
    )
}
