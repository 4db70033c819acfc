/*
 * Holds every argument of one FareContentKt.FareContent call so the same call can be made again
 * through invoke. The constructor stores the ten values unchanged. Each invoke passes them in
 * their original order, then adds the composer and change flags it receives.
 */
package ui.fare;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import collections.ImmutableList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import places.Destination;

import taxi.tap30.passenger.domain.entity.Currency;

public final class CurrencyComposable implements Function2 {
   public final ImmutableList items;
   public final Destination origin;
   public final Destination destination;
   public final Currency currency;
   public final Function0 onFareClick;
   public final Function0 onInfoClick;
   public final Function0 onDismiss;
   public final Modifier modifier;
   /**
    * Passed through as given, alongside the flags that invoke receives.
    */
   public final int changed;
   public final int changedDefault;

   public CurrencyComposable(ImmutableList items, Destination origin, Destination destination, Currency currency, Function0 onFareClick, Function0 onInfoClick, Function0 onDismiss, Modifier modifier, int changed, int changedDefault) {
      this.items = items;
      this.origin = origin;
      this.destination = destination;
      this.currency = currency;
      this.onFareClick = onFareClick;
      this.onInfoClick = onInfoClick;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The first argument must be a Composer and the second an Integer, otherwise the casts throw
      // ClassCastException. The returned value is whatever FareContent returns.
      return FareContentKt.FareContent(this.items, this.origin, this.destination, this.currency, this.onFareClick, this.onInfoClick, this.onDismiss, this.modifier, this.changed, this.changedDefault, (Composer)composer, (Integer)changedFlags);
   }
}
