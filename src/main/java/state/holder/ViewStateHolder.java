/*
 * Abstract holder that exposes one state both as a current snapshot and as observable LiveData.
 */
package state.holder;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;

@StabilityInferred(parameters = 2)
public abstract class ViewStateHolder<STATE> {
    public static final int $stable = 0;

    public abstract STATE currentState();

    public abstract LiveData<STATE> stateLiveData();
}
