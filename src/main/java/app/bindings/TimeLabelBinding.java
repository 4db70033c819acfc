/*
 * Gives typed access to four text views inside a FrameLayout root: a time value and three titles.
 * inflate creates the root from a fixed layout resource, optionally adds it to a parent, and
 * passes it to bind. bind resolves the four children by ID in field order and builds the instance,
 * or throws a NullPointerException naming the first ID it could not find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textviewTimelabelviewTime;

  @NonNull
  public final TextView titleAfterTime;

  @NonNull
  public final TextView titleBeforeTime;

  @NonNull
  public final TextView titleSimple;

  public TimeLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textviewTimelabelviewTime, @NonNull TextView titleAfterTime,
      @NonNull TextView titleBeforeTime, @NonNull TextView titleSimple) {
    this.rootView = rootView;
    this.textviewTimelabelviewTime = textviewTimelabelviewTime;
    this.titleAfterTime = titleAfterTime;
    this.titleBeforeTime = titleBeforeTime;
    this.titleSimple = titleSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the resource's root are not applied, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558851, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches. For example, if the time view and titleAfterTime are
    // found but titleBeforeTime is not, the block exits with id equal to R.id.titleBeforeTime, and
    // titleSimple is never looked up.
    missingId: {
      id = R.id.textview_timelabelview_time;
      TextView textviewTimelabelviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimelabelviewTime == null) {
        break missingId;
      }

      id = R.id.titleAfterTime;
      TextView titleAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (titleAfterTime == null) {
        break missingId;
      }

      id = R.id.titleBeforeTime;
      TextView titleBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (titleBeforeTime == null) {
        break missingId;
      }

      id = R.id.titleSimple;
      TextView titleSimple = ViewBindings.findChildViewById(rootView, id);
      if (titleSimple == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check, so a root of another type passes all four lookups
      // and then throws ClassCastException.
      return new TimeLabelBinding((FrameLayout) rootView, textviewTimelabelviewTime,
          titleAfterTime, titleBeforeTime, titleSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
