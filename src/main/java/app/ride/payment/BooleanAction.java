/*
 * Callback contract whose execute returns a Flow of Boolean values.
 */
package app.ride.payment;

import kotlinx.coroutines.flow.Flow;

public interface BooleanAction {
   Flow<Boolean> execute();
}
