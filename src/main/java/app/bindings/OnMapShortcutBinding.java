/*
 * Wraps a RelativeLayout holding two floating action buttons and a text label, giving each a typed
 * field. inflate creates the view from a fixed layout resource, optionally adds it to a parent,
 * then passes it to bind. bind looks up the three children by ID and throws a NullPointerException
 * naming the first one absent. The root is exposed twice, as rootView and
 * viewgroupOnMapShortcutRoot.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class OnMapShortcutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both fields from the one root view instead of finding this
   * one by ID.
   */
  @NonNull
  public final RelativeLayout viewgroupOnMapShortcutRoot;

  @NonNull
  public final FloatingActionButton widgetOnMapShortcutBtn;

  @NonNull
  public final FloatingActionButton widgetOnMapShortcutClose;

  @NonNull
  public final TextView widgetOnMapShortcutLabel;

  public OnMapShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewgroupOnMapShortcutRoot,
      @NonNull FloatingActionButton widgetOnMapShortcutBtn,
      @NonNull FloatingActionButton widgetOnMapShortcutClose,
      @NonNull TextView widgetOnMapShortcutLabel) {
    this.rootView = rootView;
    this.viewgroupOnMapShortcutRoot = viewgroupOnMapShortcutRoot;
    this.widgetOnMapShortcutBtn = widgetOnMapShortcutBtn;
    this.widgetOnMapShortcutClose = widgetOnMapShortcutClose;
    this.widgetOnMapShortcutLabel = widgetOnMapShortcutLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnMapShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnMapShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attaching is done separately
    // through addView.
    View root = inflater.inflate(2131558878, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnMapShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout viewgroupOnMapShortcutRoot = (RelativeLayout) rootView;

      // Children are checked in field order, and the first null breaks out with id still set to
      // its ID. Only the first missing view is reported, even if several are absent.
      id = R.id.widgetOnMapShortcutBtn;
      FloatingActionButton widgetOnMapShortcutBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutBtn == null) {
        break missingId;
      }

      id = R.id.widgetOnMapShortcutClose;
      FloatingActionButton widgetOnMapShortcutClose = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutClose == null) {
        break missingId;
      }

      id = R.id.widgetOnMapShortcutLabel;
      TextView widgetOnMapShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutLabel == null) {
        break missingId;
      }

      return new OnMapShortcutBinding((RelativeLayout) rootView, viewgroupOnMapShortcutRoot,
          widgetOnMapShortcutBtn, widgetOnMapShortcutClose, widgetOnMapShortcutLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
