/*
 * Confirms a successful favorite addition with a short toast of the localized success text, then
 * marks the activity's favorite result as handled.
 */
package taxi.tap30.passenger.mainactivityv2

import android.widget.Toast
import taxi.tap30.passenger.R

public class FavoriteAddedToast(
    private val activity: MainActivityV2
) : (Unit) -> Unit {

    public override fun invoke(it: Unit) {
        Toast.makeText(activity, activity.getText(R.string.message_favorite_added_successfully_title), Toast.LENGTH_SHORT).show()
        activity.getFavoriteResultHandler().resultHandled()
    }
}
