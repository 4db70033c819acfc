/*
 * Tags a map API call with the source it came from.
 */
package map.cartographer;

import java.io.Serializable;

/**
 * Source of a map API invocation.
 */
public enum ApiOrigin implements Serializable {
    API_GESTURE,
    API,
    DEVELOPER
}
