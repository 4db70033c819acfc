/*
 * A concrete discount record that implements each BaseDiscount property through its constructor,
 * with two prebuilt sample instances in the companion. @Parcelize generates the Parcel writing and
 * reading from the primary constructor properties. As a data class, it also gets equality, hashing
 * and copy over all fourteen of them.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class Discount(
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
) : BaseDiscount() {
    companion object {
        /**
         * A Coupon-type sample with a coupon code, a single category key, empty steps and a null
         * priority, so code that reads priority must handle null.
         */
        val fixture =
            Discount(
                categoryKeys = listOf("SOLLAFEN_DELIVERY"),
                type = DiscountType.Coupon,
                title = "تخفیف پیک موتوری",
                description = "3 بار قابل استفاده",
                ventureDescription = "تا 1 روز دیگر",
                seen = true,
                status = DiscountStatus.Available,
                image = "https://static.rides.example/passenger/Moto-Peyk.png",
                couponCode = "BNP32",
                steps = listOf(),
                subCategory = "CAB",
                id = "se3",
                ctaLink = "www.google.com",
                priority = null,
            )
        /**
         * A Reward-type sample with no category keys, no coupon code and no subcategory, and a
         * priority of 0 rather than null; it is marked seen and Available.
         */
        val discoveryEmptyState = Discount(
            categoryKeys = listOf(),
            type = DiscountType.Reward,
            title = "پیشنهادهای ویژه برندها",
            description = "در باشگاه مشتریان نمونه",
            ventureDescription = "قابل استفاده با امتیازهای شما",
            seen = true,
            status = DiscountStatus.Available,
            image = "https://media-cdn.rides.example/statics/22d55de0-71da-4e16-8a94-5f9b2cbf421f.png",
            couponCode = null,
            steps = listOf(),
            subCategory = null,
            id = "se143",
            ctaLink = "http://rides-web.example/deeplink/loyalty/home",
            priority = 0,
        )
    }
}
