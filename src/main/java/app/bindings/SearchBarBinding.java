/*
 * Binds a search bar: a ConstraintLayout root with two image buttons, a text field, a guideline
 * and a progress bar. bind looks up five children by ID in a fixed order and fails with a
 * NullPointerException naming the first one missing. It reuses the root itself as the layout
 * field. inflate builds the root from a fixed layout resource before delegating to bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Guideline guideline;

  /**
   * Always the same object as rootView, set from the root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialProgressBar loadingView;

  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSearch, @NonNull EditText editText, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layout, @NonNull MaterialProgressBar loadingView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.editText = editText;
    this.guideline = guideline;
    this.layout = layout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView call below does the attaching, when
    // requested.
    View root = inflater.inflate(2131558820, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout passes the
      // first four checks and only then throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // If only this lookup fails, id holds R.id.loading_view, and the error message names that
      // entry.
      id = R.id.loading_view;
      MaterialProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, btnBack, btnSearch, editText,
          guideline, layout, loadingView);
    }
    // Reached only through a break, with id set to the last ID tried, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
