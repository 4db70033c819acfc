/*
 * Reads the current StartupExperience and stores a StartupExperienceConfig passed in as remote
 * config; both calls are synchronous.
 */
package app.service;

import taxi.tap30.passenger.domain.entity.StartupExperience;
import taxi.tap30.passenger.domain.entity.StartupExperienceConfig;

public interface StartupExperienceRepository {
    StartupExperience getStartupExperience();

    void saveRemoteConfig(StartupExperienceConfig startupExperienceConfig);
}
