/*
 * Static string helpers: zero-padding on the left through padWith, plus checks for null-or-empty
 * strings and for characters limited to the printable ASCII range from space to tilde.
 */
package app.util;

import java.util.Objects;

/**
 * String utilities.
 */
public final class StringUtils {

  /**
   * Prepends padChar until the result reaches minimumLength, and returns s unchanged when it is
   * already that long. For example, "42" padded to 5 with '0' gives "00042". A null s is rejected
   * by requireNonNull before any work.
   */
  public static String padWith(String s, int minimumLength, char padChar) {
    Objects.requireNonNull(s);
    if (s.length() >= minimumLength) {
      return s;
    }
    StringBuilder sb = new StringBuilder(minimumLength);
    for (int i = s.length(); i < minimumLength; i++) {
      sb.append(padChar);
    }
    sb.append(s);
    return sb.toString();
  }

  /**
   * Returns true if string is null or empty
   */
  public static boolean isNullOrEmpty(String target) {
    return target == null || target.isEmpty();
  }

  /**
   * Checks if a character is printable ASCII, from space to tilde.
   */
  public static boolean isPrintable(char ch) {
    return ch >= ' ' && ch <= '~';
  }

  /**
   * Returns true if string contains only printable characters.
   */
  public static boolean isPrintableString(String target) {
    for (int i = 0; i < target.length(); i++) {
      if (!isPrintable(target.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  public static String padLeft(String s, int minimumLength) {
    return padWith(s, minimumLength, '0');
  }

}
