/*
 * Final class with no declared members, only the implicit public constructor.
 */
package app.polling;

public final class PollingConstants {
}
