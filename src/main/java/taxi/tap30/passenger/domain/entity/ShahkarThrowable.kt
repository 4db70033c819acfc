/*
 * Wraps a ShahkarExceptionType in a Throwable so that it can be thrown.
 */
package taxi.tap30.passenger.domain.entity

class ShahkarThrowable(val shahkarExceptionType: ShahkarExceptionType) : Throwable()
