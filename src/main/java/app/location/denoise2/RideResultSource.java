package app.location.denoise2;

import h30.u;
import location3.Location2;

/**
 * Takes no input besides the continuation, which is typed for u of Location2. The Object return is
 * untyped, so any cast a caller makes is unchecked.
 */
public interface RideResultSource {
    Object execute_IoAF18A(n30.f<? super u<Location2>> continuation);
}
