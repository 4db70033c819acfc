/*
 * Wraps one StringResource message offering a waiting-time suggestion for display.
 */
package ride

import app.architecture.StringResource

data class WaitingTimeSuggestion(val message: StringResource)
