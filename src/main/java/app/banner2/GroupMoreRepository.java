/*
 * Suspending contract around a GroupMoreState: getState suspends to produce it, while
 * onAnimationShown and syncConfig, given a GroupMoreConfig, each complete with Unit.
 */
package app.banner2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig;
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreState;

public interface GroupMoreRepository {
    Object getState(Continuation<? super GroupMoreState> continuation);

    Object onAnimationShown(Continuation<? super Unit> continuation);

    Object syncConfig(GroupMoreConfig groupMoreConfig, Continuation<? super Unit> continuation);
}
