package app.state4;

import taxi.tap30.passenger.domain.entity.PeldaToLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PeldaToRepository {
    PeldaToLayout getPeldaToLayout();

    /**
     * Resolves to Unit; read the result afterwards through getPeldaToLayout.
     */
    Object fetchPeldaTo(final Continuation<? super Unit> continuation);
}
