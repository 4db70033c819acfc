package app.location.denoise2;

import app.config.LocalDenoiseConfig;
import location3.Location;

/**
 * Three arguments share the Location type, so the compiler cannot catch swapped positions.
 * Callers must keep the argument order the implementation expects.
 */
public interface RideCombiner {
    Location execute(Location location2, Location location22, Location location23, LocalDenoiseConfig localDenoiseConfig);
}
