package app.discount.api

import app.data.sync.DiscountCategory
import app.data.sync.LannoDorData
import app.data.sync.LoadState
import app.data.sync.NewLannoDorData
import taxi.tap30.passenger.feature.superapp.oldLannoDor.data.LannoDorResponseDto
import taxi.tap30.passenger.feature.superapp.oldLannoDor.data.DiscountDto
import taxi.tap30.passenger.feature.superapp.oldLannoDor.data.SpecialOfferDto
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.DiscountStatus
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.DiscountType
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.SpecialDiscount
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.Step
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.Variant

/**
 * A special offer is used only when it is present and enabled. A disabled offer is dropped, and
 * the result is a plain Discount.
 */
fun DiscountDto.toDomainDiscount(): BaseDiscount = when {
    specialOffer != null && specialOffer.enabled -> toSpecialDomainDiscount(specialOffer)
    else -> toRegularDomainDiscount()
}

/**
 * Each valueOf maps by enum name and throws IllegalArgumentException when the domain enum has no
 * constant of that name. The whole mapping then fails.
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
 * The shared fields are mapped exactly as in toRegularDomainDiscount. Only the header, variant and
 * offer priority fields come from specialOffer.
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

/**
 * Every entry is built as a plain Discount and specialOffer is ignored. toNewLannoDorData
 * keeps special offers.
 */
fun LannoDorResponseDto.toLannoDorData(): LannoDorData {
    // EmptyCategory always comes first, so the category list is never empty. For example, two
    // response categories give three entries.
    return LannoDorData(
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

fun LannoDorResponseDto.toNewLannoDorData(): NewLannoDorData {
    return NewLannoDorData(
        listOf(DiscountCategory.EmptyCategory) + (categories.map { category ->
            DiscountCategory.CustomCategory(
                key = category.key,
                text = category.text,
            )
        }),
        discounts.map { it.toDomainDiscount() }
    )
}
