package app.banner2;

import h30.l0_2;

import coroutines.f;

import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig;
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreState;

/**
 * Tracks the group-more animation state and keeps it in line with the app config.
 */
public interface GroupMoreRepository {
    Object getState(f<? super GroupMoreState> continuation);

    Object onAnimationShown(f<? super l0_2> continuation);

    Object syncConfig(GroupMoreConfig groupMoreConfig, f<? super l0_2> continuation);
}
