/*
 * Shows a short "favorite added" toast and then runs onAdded, but only when at least one of the
 * two favorite results is a Success; otherwise nothing happens.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import android.content.Context
import android.widget.Toast
import res.R
import app.resource.Resource
import app.resource.Success
import taxi.tap30.Favorite

class AddFavoriteToastCoroutine(
    private val first: Resource<Favorite>,
    private val second: Resource<Favorite>,
    private val graph: FavoriteNavGraph,
    private val onAdded: () -> Unit
) {
    operator fun invoke() {
        // If both succeed, the toast still shows once and onAdded is called once.
        if (first is Success ||
            second is Success
        ) {
            Toast.makeText(
                graph.context,
                graph.context?.getText(R.string.message_favorite_added_successfully_title),
                Toast.LENGTH_SHORT
            ).show()
            onAdded.invoke()
        }
    }
}
