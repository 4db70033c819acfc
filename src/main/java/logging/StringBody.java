/*
 * Holds a non-null string as a message body. The constructor throws NullPointerException on null,
 * so asString, equals and hashCode never meet a null value.
 */
package logging;

/** Message body backed by a java.lang.String. */
final class StringBody extends BaseBody {
  StringBody(String value) {
    if (value == null) {
      throw new NullPointerException("Null asString");
    }
    this.value = value;
  }

  private final String value;

  @Override
  public String asString() {
    return value;
  }

  @Override
  public String toString() {
    return "StringBody{"
        + "asString=" + value
    + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality compares the text with any BaseBody, not only another StringBody, so two bodies
    // holding equal strings are equal.
    if (o instanceof BaseBody) {
      BaseBody that = (BaseBody) o;
      return this.value.equals(that.asString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }
}
