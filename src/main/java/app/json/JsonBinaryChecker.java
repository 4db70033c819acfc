package app.json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import t60.a_2;
import t60.b_2;
import t60.c_2;

/**
 * Utility class for checking if JSON structures contain binary data (byte arrays).
 */
public class JsonBinaryChecker {
    public static final Logger LOGGER = Logger.getLogger(JsonBinaryChecker.class.getName());

    /**
     * Checks if the given JSON structure contains any binary data (byte arrays).
     * 
     * <p>This method performs a deep search through the JSON structure, checking:
     * <ul>
     *   <li>JSON objects (recursively checks all values)</li>
     *   <li>JSON arrays (recursively checks all elements)</li>
     *   <li>Direct byte array values</li>
     * </ul>
     * 
     * @param json the JSON structure to check (JSON object, JSON array, or byte array)
     * @return {@code true} if the JSON contains any byte arrays, {@code false} otherwise
     * 
     * @implNote Returns {@code false}, after logging a warning, if a value can't be read.
     */
    public static boolean containsBinary(Object json) {
        // Null counts as no binary, which also covers entries read as null below.
        if (json == null) {
            return false;
        }

        if (json instanceof byte[]) {
            return true;
        }

        if (json instanceof a_2) {
            a_2 array = (a_2) json;
            for (int i = 0, length = array.length(); i < length; i++) {
                try {
                    // isNull is checked first so null-marked entries become Java null and return
                    // false instead of being searched.
                    Object item = array.isNull(i) ? null : array.get(i);
                    // Stops at the first byte array found; the remaining entries are not visited.
                    if (containsBinary(item)) {
                        return true;
                    }
                } catch (b_2 e) {
                    // A failed read ends the whole search with false, even if later entries hold a
                    // byte array.
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    return false;
                }
            }
        } else if (json instanceof c_2) {
            c_2 object = (c_2) json;
            for (Iterator it = object.keys(); it.hasNext();) {
                String key = (String) it.next();
                try {
                    Object item = object.get(key);
                    if (containsBinary(item)) {
                        return true;
                    }
                } catch (b_2 e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }
            }
        }
        // Every other value type counts as holding no binary.
        return false;
    }

    /**
     * Same as {@link #containsBinary(Object)}.
     */
    public static boolean hasBinary(Object json) {
        return containsBinary(json);
    }
}
