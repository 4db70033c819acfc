/*
 * The outcome of querying auto update: either a known on/off flag, or a failure whose cause may be
 * null.
 */
package app.inappupdate

sealed class AutoUpdateState {
	data class EnabledState(@get:JvmName("isEnable") val enabled: Boolean) : AutoUpdateState() {
		override fun toString(): String = "Result(enabled=$enabled)"
	}

	data class ErrorState(val error: Throwable?) : AutoUpdateState() {
		override fun toString(): String = "Error(error=$error)"
	}
}
