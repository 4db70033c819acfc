/*
 * Registers the two loyalty use cases as Koin factories, so each injection builds a new instance.
 * Paired Bundle helpers write and read a LoyaltyPurchasedItem under one shared key.
 */
@file:JvmName("LoyaltyModuleKt")

package loyalty

import android.os.Bundle
import loyalty.usecase.GetOldLoyaltyUseCase
import loyalty.usecase.SetLoyaltyDataUseCase
import org.koin.dsl.module
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem

fun loyaltyModule() = module {

    factory<GetOldLoyaltyUseCase> {
        GetOldLoyaltyUseCase(
            loyaltyRepository = get(),
            setLoyaltyDataUseCase = get()
        )
    }

    factory<SetLoyaltyDataUseCase> {
        SetLoyaltyDataUseCase(
            loyaltyDataStore = get()
        )
    }
}
fun LoyaltyPurchasedItem.toBundle() = Bundle().apply {
    putSerializable(KEY_ITEM, this@toBundle)
}
/**
 * Expects a Bundle built by toBundle; a missing key yields null, which fails the non-null cast.
 */
fun Bundle.getLoyaltyPurchasedItem() =
    getSerializable(KEY_ITEM) as LoyaltyPurchasedItem
private const val KEY_ITEM = "item"
