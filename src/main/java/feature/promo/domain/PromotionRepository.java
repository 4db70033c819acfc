/*
 * Stores a has-promotion flag and fetches promotion models for given coordinates, either as a list
 * for a list of strings or as a single model, each wrapped in a Result through a Continuation.
 */
package feature.promo.domain;

import kotlin.Result;

import java.util.List;

import coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Coordinates;

public interface PromotionRepository {
  boolean hasPromotion();

  void setHasPromotion(boolean hasPromotion);

  Object getPromotions_0E7RQCE(List<String> list, Coordinates coordinates, Continuation<? super Result<? extends List<PromoModel>>> continuation);

  Object getPromotion(Coordinates coordinates, Continuation<? super Result<PromoModel>> continuation);
}
