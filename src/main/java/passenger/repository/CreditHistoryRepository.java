/*
 * Paged suspending read of credit history, where page and pageSize pick the slice and filter
 * narrows it.
 */
package passenger.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.CreditHistory;

public interface CreditHistoryRepository {
    Object paginateCreditHistory(int page, int pageSize, String filter, Continuation<? super List<CreditHistory>> continuation);
}
