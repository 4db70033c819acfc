/*
 * Supplies a Kotlin Flow of events, each a String paired with a JSONObject.
 */
package app.debug3;

import kotlin.Pair;

import org.json.JSONObject;

import kotlinx.coroutines.flow.Flow;

public interface EventsProvider {
    Flow<Pair<String, JSONObject>> events();
}
