package taxi.tap30.passenger.data.preferences

import org.json.JSONArray

/**
 * Reads a JSON array of plain values (numbers, strings, booleans) into a list that can be added
 * to. The values keep the types org.json gives them, so an array of small whole numbers reads
 * back as Ints.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> toMutableArray(json: String): MutableList<T> {
    val array = JSONArray(json)
    return MutableList(array.length()) { index -> array.get(index) as T }
}

/**
 * Writes the list as a JSON array, the form toMutableArray reads.
 */
internal fun <T> List<T>.toJSONString(): String = JSONArray(this).toString()
