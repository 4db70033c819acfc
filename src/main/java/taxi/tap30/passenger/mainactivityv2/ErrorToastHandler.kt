/*
 * Shows the given message as a short toast, then marks the activity's pending favorite result as
 * handled; the Throwable itself is ignored.
 */
package taxi.tap30.passenger.mainactivityv2

import android.widget.Toast

public class ErrorToastHandler(
    private val activity: MainActivityV2
) : (Throwable, String?) -> Unit {

    public override fun invoke(error: Throwable, message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.getFavoriteResultHandler().resultHandled()
    }
}
