package app.state3;

import kotlin.Deprecated;

import taxi.tap30.passenger.domain.entity.AppConfig;

import w40.y0_2;

/**
 * Kotlin callers see a deprecation warning with this message on each use.
 */
@Deprecated(message = "Don't use this until we are sure that we want to keep this class.")
public interface AppConfigSource {
    y0_2<AppConfig> execute();
}
