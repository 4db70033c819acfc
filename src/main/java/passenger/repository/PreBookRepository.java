/*
 * Suspending pre-book operations: estimate a price, submit a pre-book, list pre-books, fetch by
 * id, and cancel by id.
 */
package passenger.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.EstimatedPrice;
import taxi.tap30.passenger.domain.entity.PreBook;
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData;
import taxi.tap30.passenger.domain.entity.SubmitPreBook;

public interface PreBookRepository {
    Object cancelPreBook(String preBookId, Continuation<? super Unit> continuation);

    /**
     * Estimate before submitPreBook, so the price can be shown first.
     */
    Object estimatePrice(PreBookEstimatePriceData preBookEstimatePriceData, Continuation<? super EstimatedPrice> continuation);

    Object getPreBooks(Continuation<? super List<PreBook>> continuation);

    /**
     * Looks up a single id yet resumes with a List<PreBook>, so callers handle an empty or
     * multi-item list.
     */
    Object getPrebookById(String preBookId, Continuation<? super List<PreBook>> continuation);

    Object submitPreBook(SubmitPreBook submitPreBook, Continuation<? super PreBook> continuation);
}
