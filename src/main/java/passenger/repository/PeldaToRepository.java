/*
 * Fetch stores the partner apps result, which is then read synchronously through
 * getPeldaToLayout.
 */
package passenger.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.PeldaToLayout;

public interface PeldaToRepository {
    Object fetchPeldaTo(Continuation<? super Unit> continuation);

    PeldaToLayout getPeldaToLayout();
}
