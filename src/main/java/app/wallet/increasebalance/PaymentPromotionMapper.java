/*
 * Maps a payment promotion to a PickupSuggestion, copying its title, button text, colours, icon
 * and source, plus the button itself and a web view model.
 */
package app.wallet.increasebalance;

import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion;

import wallet.model.PickupSuggestion;

import webview.WebViewModel;

public final class PaymentPromotionMapper {
    public static final PickupSuggestion toPromotionItem(PaymentPromotion $this$toPromotionItem, WebViewModel webViewCallback) {
        // Button text and the button both come from the same promotion, so the label always
        // matches the button passed along.
        return new PickupSuggestion($this$toPromotionItem.getTitle(), $this$toPromotionItem.getButton().getText(), $this$toPromotionItem.getBackgroundColour(), $this$toPromotionItem.getBorderColour(), $this$toPromotionItem.getIcon(), webViewCallback, $this$toPromotionItem.getButton(), $this$toPromotionItem.getSource());
    }

    // Bit 0 of the mask selects the default web view model.
    public static PickupSuggestion toPromotionItem$default(PaymentPromotion paymentPromotion, WebViewModel webUiState, int i, Object obj) {
        if ((i & 1) != 0) {
            webUiState = WebViewModel.WebUiState.INSTANCE;
        }
        return toPromotionItem(paymentPromotion, webUiState);
    }
}
