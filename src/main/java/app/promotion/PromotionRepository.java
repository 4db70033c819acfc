/*
 * Declares a source of promotion packages looked up by location, plus a boolean flag saying
 * whether a promotion exists. Both fetch methods are Kotlin suspend functions as seen from Java.
 * Each takes a Continuation and returns either its value or a suspension marker, and the Result
 * holds either success or failure.
 */
package app.promotion;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Coordinates;

public interface PromotionRepository {
    boolean hasPromotion();

    /**
     * Nothing here ties this flag to the fetch results, so an implementation decides when it
     * changes.
     */
    void setHasPromotion(boolean hasPromotion);

    /**
     * Get promotions for the given coordinates and categories.
     *
     * @param categories List of promotion categories to fetch.
     * @param location   Coordinates to fetch the promotions for.
     * @param cont       Continuation for coroutine suspension.
     * @return A result containing a list of promotion packages.
     */
    Object getPromotions_0E7RQCE(
            List<String> categories,
            Coordinates location,
            Continuation<? super Result<? extends List<PromotionPackage>>> cont
    );

    /**
     * Get a promotion for the given coordinates.
     *
     * @param location Coordinates to fetch the promotion for.
     * @param cont     Continuation for coroutine suspension.
     * @return A result containing a promotion package.
     */
    Object getPromotion(
            Coordinates location,
            Continuation<? super Result<PromotionPackage>> cont
    );
}
