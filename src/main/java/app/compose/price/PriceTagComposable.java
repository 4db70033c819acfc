/*
 * Captures the arguments of a price preview bottom sheet call and replays them when invoked with a
 * Composer and an int. Each captured value is forwarded unchanged to
 * PricePreviewBottomSheetKt.forwardPricePreviewBottomSheet. It serves as a two-argument function
 * object, so the same call can be run again later with a fresh Composer.
 */
package app.compose.price;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.ImmutableList;

import app.resource.Resource;

import taxi.tap30.passenger.domain.entity.Currency;

import kotlin.jvm.functions.Function2;

public final class PriceTagComposable implements Function2 {
    public final ImmutableList priceConfig;
    public final Resource amountText;
    public final Resource feeText;
    public final Currency currency;
    public final Function0 onClick;
    public final Function0 onInfoClick;
    public final Function0 onRetry;
    public final Modifier modifier;
    /**
     * These two flag values are passed through as they are to the forwarded call; this class never
     * reads or changes them.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public PriceTagComposable(ImmutableList priceConfig, Resource amountText, Resource feeText,
                              Currency currency, Function0 onClick, Function0 onInfoClick, Function0 onRetry,
                              Modifier modifier, int changedFlags, int defaultFlags) {
        this.priceConfig = priceConfig;
        this.amountText = amountText;
        this.feeText = feeText;
        this.currency = currency;
        this.onClick = onClick;
        this.onInfoClick = onInfoClick;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return PricePreviewBottomSheetKt.forwardPricePreviewBottomSheet(
                this.priceConfig,
                this.amountText,
                this.feeText,
                this.currency,
                this.onClick,
                this.onInfoClick,
                this.onRetry,
                this.modifier,
                this.changedFlags,
                this.defaultFlags,
                (Composer) o1,
                (Integer) o2
        );
    }
}
