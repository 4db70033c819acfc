package app.utils

import app.resource.Failure
import app.resource.Idle
import app.resource.Resource

/**
 * Turns a Failure into Idle and returns any other state unchanged.
 */
fun <T> Resource<T>.clearErrors(): Resource<T> = if (this is Failure) Idle else this
