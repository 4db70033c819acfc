package app.location.denoise2;

import app.config.LocalDenoiseConfig;
import location3.Location2;

/**
 * Three arguments share the Location2 type, so the compiler cannot catch swapped positions.
 * Callers must keep the argument order the implementation expects.
 */
public interface RideCombiner {
    Location2 execute(Location2 location2, Location2 location22, Location2 location23, LocalDenoiseConfig localDenoiseConfig);
}
