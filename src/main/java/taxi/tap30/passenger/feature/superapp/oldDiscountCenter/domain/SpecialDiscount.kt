/*
 * Models a discount that implements the shared properties it inherits from BaseDiscount and adds a
 * variant, plus its own special title, description, priority and enabled flag. The Parcelize
 * plugin generates its Parcelable code, so a whole instance can be passed between Android
 * components.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each constructor property, including the nested Step list and the Variant, must be a type
 * Parcelize can write. The nullable values, such as priority and specialPriority, keep null
 * through parcelling.
 */
@Parcelize
data class SpecialDiscount(
    override val categoryKeys: List<String>,
    override val type: DiscountType,
    override val title: String,
    override val description: String,
    override val ventureDescription: String?,
    override val seen: Boolean,
    override val status: DiscountStatus,
    override val image: String,
    override val couponCode: String?,
    override val steps: List<Step>?,
    override val subCategory: String?,
    override val id: String?,
    override val ctaLink: String?,
    override val priority: Int?,
    val variant: Variant,
    val specialTitle: String,
    val specialDescription: String,
    val specialPriority: Int?,
    val specialEnabled: Boolean,
) :
    BaseDiscount(), Parcelable {
    /**
     * The fixture is a single shared sample instance with an empty steps list and a null priority.
     */
    companion object {

        /**
         * The fixture of [SpecialDiscount].
         */
        val fixture = SpecialDiscount(
            categoryKeys = listOf("SOLLAFEN_DELIVERY"),
            type = DiscountType.Coupon,
            title = "تخفیف پیک موتوری",
            description = "3 بار قابل استفاده",
            ventureDescription = "تا 1 روز دیگر",
            seen = true,
            status = DiscountStatus.Available,
            image = "https://static.cdn.example/passenger/Moto-Peyk.png",
            couponCode = "BNP32",
            steps = listOf(),
            subCategory = "CAB",
            id = "se3",
            ctaLink = "www.google.com",
            priority = null,
            variant = Variant.CLAY,
            specialTitle = "تخفیف روز مادر",
            specialDescription = "سلام به روز زیبای آفتابی",
            specialPriority = 1,
            specialEnabled = true,
        )
    }
}
