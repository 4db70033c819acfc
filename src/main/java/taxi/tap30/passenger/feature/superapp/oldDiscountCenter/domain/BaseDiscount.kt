/*
 * Declares the properties every discount exposes. It is sealed, so its subclasses must live in
 * this module and package, and it is Parcelable so instances can travel through Android bundles.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain

import android.os.Parcelable

sealed class BaseDiscount : Parcelable {
    abstract val categoryKeys: List<String>
    abstract val type: DiscountType
    abstract val title: String
    abstract val description: String
    abstract val ventureDescription: String?
    abstract val seen: Boolean
    abstract val status: DiscountStatus
    abstract val image: String
    abstract val couponCode: String?
    abstract val steps: List<Step>?
    abstract val subCategory: String?
    abstract val id: String?
    abstract val ctaLink: String?
    abstract val priority: Int?
}
