/*
 * Models three fixed ride messages as a sealed interface with one singleton per case, each
 * supplying the string resource id to show. Callers read getMessageResourceId without knowing the
 * case, and because the only permitted implementations are the nested classes, a switch over them
 * can be exhaustive.
 */
package app.ride.message;

import androidx.compose.runtime.internal.StabilityInferred;

import taxi.tap30.passenger.feature.ride.R;

public sealed interface RideMessage {
  int getMessageResourceId();

  @StabilityInferred(parameters = 1)
  public static final class DriverNotFoundMessage implements RideMessage {
    public static final int $stable = 0;

    public static final DriverNotFoundMessage INSTANCE = new DriverNotFoundMessage();

    /**
     * Read from the resource class when this class initialises, and returned by
     * getMessageResourceId.
     */
    public static final int messageResId = R.string.driver_not_found_message;

    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      // Equality depends on type alone, matching the constant hashCode, so any instance of
      // DriverNotFoundMessage equals INSTANCE.
      if (!(other instanceof DriverNotFoundMessage)) {
        return false;
      }
      return true;
    }

    @Override
    public int getMessageResourceId() {
      return messageResId;
    }

    @Override
    public int hashCode() {
      return -79324479;
    }

    @Override
    public String toString() {
      return "DriverNotFound";
    }
  }

  @StabilityInferred(parameters = 1)
  public static final class FindingNewDriverMessage implements RideMessage {
    public static final int $stable = 0;

    public static final FindingNewDriverMessage INSTANCE = new FindingNewDriverMessage();

    public static final int messageResId = R.string.finding_new_driver_message;

    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      // As in the other cases, the type alone decides equality.
      if (!(other instanceof FindingNewDriverMessage)) {
        return false;
      }
      return true;
    }

    @Override
    public int getMessageResourceId() {
      return messageResId;
    }

    @Override
    public int hashCode() {
      return -927594519;
    }

    @Override
    public String toString() {
      return "FindingNewDriver";
    }
  }

  /**
   * Each message class pairs its own resource id with a short toString name; adding a case means
   * adding a nested class that implements getMessageResourceId.
   */
  @StabilityInferred(parameters = 1)
  public static final class CancelledMessage implements RideMessage {
    public static final int $stable = 0;

    public static final CancelledMessage INSTANCE = new CancelledMessage();

    public static final int messageResId = R.string.ride_cancelled_message;

    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CancelledMessage)) {
        return false;
      }
      return true;
    }

    @Override
    public int getMessageResourceId() {
      return messageResId;
    }

    @Override
    public int hashCode() {
      return -1398764281;
    }

    @Override
    public String toString() {
      return "Cancelled";
    }
  }
}
