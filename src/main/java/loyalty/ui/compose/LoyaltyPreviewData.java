/*
 * Builds one fixed instance of each loyalty model as a public static field, each with a matching
 * getter, for use as sample data. Later fields reference earlier ones: the description and
 * background feed the item detail, which in turn feeds the purchased item. Every getter returns
 * the same shared instance for as long as the class stays loaded.
 */
package loyalty.ui.compose;

import d40.f;

import app.kotlin.collections.z_2;

import app.transaction.state.LoyaltyHeaderItem;
import app.transaction.state.LoyaltyTransaction;

import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem;
import taxi.tap30.passenger.datastore.Instruction;
import taxi.tap30.passenger.datastore.LoyaltyItemDetail;
import taxi.tap30.passenger.datastore.SeasonChange;
import taxi.tap30.passenger.datastore.StoreItemBackground;
import taxi.tap30.passenger.datastore.StoreItemDescription;
import taxi.tap30.passenger.datastore.TierType;
import taxi.tap30.passenger.domain.entity.TimeEpoch;

/**
 * Sample loyalty data. Timestamps are taken when the class is loaded and the header tier is random.
 */
public final class LoyaltyPreviewData {

    /**
     * The second string joins its two parts with U+2028, the Unicode line separator, so that
     * character is part of the text.
     */
    public static final StoreItemDescription loyaltyStoreItemDescription = new StoreItemDescription(
            "کد بگیر تخفیف بگیر",
            "این پیشنهاد مبدأ جدید است که توسط هوش مصنوعی رهرو برنامه ریزی شده است.\u2028" +
                    "با قبول این پیشنهاد میتوانید در وقت و هزینه خود صرفه جویی کنید، و مثلا برید به مبدأ جدید، اگر این پیشنهاد را دوست ندارید با فشردن کلید رد پیشنهاد می توانید از همان مبدأ قبلی سفر بگیرید",
            "تخفیف خوب"
    );

    public static final StoreItemBackground loyaltyStoreItemBackground = new StoreItemBackground(
            "",
            "#fe606e"
    );

    /**
     * Declared after the description and background because static initializers run in textual
     * order and this constructor reads both of those fields.
     */
    public static final LoyaltyItemDetail loyaltyItemDetail = new LoyaltyItemDetail(
            "",
            loyaltyStoreItemDescription,
            "",
            loyaltyStoreItemBackground,
            1200,
            3,
            "CODEIT",
            false,
            new Instruction(
                    "https://www.google.com",
                    "این پیشنهاد مبدأ جدید است که توسط هوش مصنوعی رهرو برنامه ریزی شده است. با قبول این پیشنهاد میتوانید در وقت و هزینه خود صرفه جویی کنید، و مثلا برید به مبدأ جدید، اگر این پیشنهاد را دوست ندارید با فشردن کلید رد پیشنهاد می توانید از همان مبدأ قبلی سفر بگیرید"
            )
    );

    /**
     * now is called twice here, so the two time values can differ slightly. The second is wrapped
     * with box_impl because that parameter takes a TimeEpoch object, while the first takes the raw
     * value.
     */
    public static final LoyaltyPurchasedItem loyaltyPurchasedItem = new LoyaltyPurchasedItem(
            loyaltyItemDetail,
            TimeEpoch.Companion.now_6cV_Elc(),
            TimeEpoch.box_impl(TimeEpoch.Companion.now_6cV_Elc()),
            null
    );

    /**
     * This sample has a positive amount. Its time comes from its own now call, as does the
     * negative sample below, so the two stamps may differ.
     */
    public static final LoyaltyTransaction loyaltyTransactionDefaultItemPositive = new LoyaltyTransaction(
            "امتیاز سفر",
            926,
            TimeEpoch.Companion.now_6cV_Elc(),
            null
    );

    /**
     * Same shape as the positive sample, but with a negative amount, so both signs are available.
     */
    public static final LoyaltyTransaction loyaltyTransactionDefaultItemNegative = new LoyaltyTransaction(
            "خرید کوپن تخفیف",
            -323,
            TimeEpoch.Companion.now_6cV_Elc(),
            null
    );

    /**
     * The TierType entries are copied into an array, and z_2.random picks one element with
     * f.Default as its second argument. The pick happens once, during class initialization, and
     * then stays fixed.
     */
    public static final LoyaltyHeaderItem loyaltyTransactionHeaderItem = new LoyaltyHeaderItem(
            "پاییز ۱۴۰۴",
            z_2.random(TierType.getEntries().toArray(new TierType[0]), f.Default)
    );

    public static final SeasonChange loyaltySeasonChange = new SeasonChange(
            "افرین",
            "متن آفرین"
    );

    /**
     * Each getter returns the object held in its public field, so every caller shares that single
     * instance.
     */
    public static final LoyaltyItemDetail getLoyaltyItemDetail() {
        return loyaltyItemDetail;
    }

    public static final LoyaltyPurchasedItem getLoyaltyPurchasedItem() {
        return loyaltyPurchasedItem;
    }

    public static final SeasonChange getLoyaltySeasonChange() {
        return loyaltySeasonChange;
    }

    public static final StoreItemBackground getLoyaltyStoreItemBackground() {
        return loyaltyStoreItemBackground;
    }

    public static final StoreItemDescription getLoyaltyStoreItemDescription() {
        return loyaltyStoreItemDescription;
    }

    public static final LoyaltyTransaction getLoyaltyTransactionDefaultItemNegative() {
        return loyaltyTransactionDefaultItemNegative;
    }

    public static final LoyaltyTransaction getLoyaltyTransactionDefaultItemPositive() {
        return loyaltyTransactionDefaultItemPositive;
    }

    public static final LoyaltyHeaderItem getLoyaltyTransactionHeaderItem() {
        return loyaltyTransactionHeaderItem;
    }
}
