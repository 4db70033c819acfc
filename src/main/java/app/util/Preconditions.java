/*
 * Throws IllegalArgumentException carrying message whenever expression is false, and returns
 * silently otherwise.
 */
package app.util;

/**
 * Static methods for preconditions.
 */
public final class Preconditions {

  public static void checkArgument(boolean expression, String message) {
    if (!expression) {
      throw new IllegalArgumentException(message);
    }
  }
}
