/*
 * Maps true to 1 and false to 0 for parameters that take int flags.
 */
package app.superapp.remote;

/**
 * Converts a boolean to an int flag.
 */
public final class BoolConverter {
    public static int toInt(boolean in){
        return in ? 1 : 0;
    }
}
