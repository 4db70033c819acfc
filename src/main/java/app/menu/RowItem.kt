/*
 * Models every kind of row the menu can show as one sealed hierarchy, so a `when` over a `RowItem`
 * must handle each subclass. Each row carries only plain values: resource ids as `Int`, URLs and
 * text as `String`, and navigation targets as `SollafenScreen`. The price-lock row and the
 * safety-onboarding row hold nested types for their own state.
 */
package app.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resource.Resource
import taxi.tap30.passenger.domain.util.SollafenScreen

sealed class RowItem {

    data class SeniorMode(val enabled: Boolean) : RowItem()

    data class PriceLockRowItem(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @DrawableRes val icon: Int,
        val state: PriceLockState
    ) : RowItem() {
        /**
         * The price-lock row starts at `Initial` and becomes either `Loaded` or `Failed`. `Loaded`
         * may still hold a null profit title or value, each on its own.
         */
        sealed class PriceLockState {
            object Initial : PriceLockState()
            data class Loaded(
                @StringRes val profitTitle: Int?,
                val profitValue: Int?
            ) : PriceLockState()

            object Failed : PriceLockState()
        }
    }

    data class SpecialRowItem(
        @StringRes val title: Int,
        val trailingContentValue: Int,
        @StringRes val trailingContentTitle: Int,
        val destination: SollafenScreen
    ) : RowItem()

    data class DoubleBoxItem(
        val firstItem: MenuItemData,
        val secondItem: MenuItemData
    ) : RowItem()

    data class TripleBoxItem(
        val firstItem: MenuItemData,
        val secondItem: MenuItemData,
        val thirdItem: MenuItemData
    ) : RowItem()

    /**
     * Nesting three row kinds under one sealed parent lets a `when` match them together as
     * `BaseRowItem`.
     */
    sealed class BaseRowItem : RowItem() {
        data class UpdateRowItem(
            val url: String?
        ) : BaseRowItem()

        data class DynamicSimpleRowItem(
            val iconUrl: String,
            val title: String,
            val url: String,
            val badgeNumber: Int?
        ) : BaseRowItem()

        /**
         * `badgeNumber` defaults to null, so this row can be built from `baseData` alone.
         */
        data class SimpleRowItem(
            val baseData: MenuItemData,
            val badgeNumber: Int? = null
        ) : BaseRowItem()
    }

    data class SafetyOnboarding(
        val progress: Resource<Progress>
    ) : RowItem() {
        data class Progress(val fulfilled: Int, val total: Int)
    }

}
