/*
 * Suspending pre-book operations: list all pre-books, look one up by id, estimate a price, submit
 * a new pre-book and cancel one by id. Each method takes a Continuation and returns either its
 * result or a suspension marker.
 */
package app.state4;

import java.util.List;

import taxi.tap30.passenger.domain.entity.EstimatedPrice;
import taxi.tap30.passenger.domain.entity.PreBook;
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData;
import taxi.tap30.passenger.domain.entity.SubmitPreBook;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PreBookRepository {
    Object getPreBooks(Continuation<? super List<PreBook>> $completion);

    /**
     * A lookup by a single id still completes with a List of PreBook.
     */
    Object getPrebookById(
        final String prebookId,
        final Continuation<? super List<PreBook>> continuation
    );

    Object estimatePrice(
        final PreBookEstimatePriceData data,
        final Continuation<? super EstimatedPrice> continuation
    );

    Object submitPreBook(
        final SubmitPreBook submitData,
        final Continuation<? super PreBook> continuation
    );

    Object cancelPreBook(
        final String preBookId,
        final Continuation<? super Unit> continuation
    );
}
