/*
 * Binds the activity_web layout to typed fields. inflate builds the view tree, and bind looks up
 * each required child by id, failing fast with the missing view's resource name. The root must be
 * a ConstraintLayout, and it is stored both as rootView, which getRoot returns, and as rootLayout.
 */
package app.webview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.superapp.R;

/**
 * View binding class representing the layout for {@code activity_web.xml}.
 */
public final class WebActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenContainer;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView splashComposeView;

  @NonNull
  public final ConstraintLayout splashContent;

  @NonNull
  public final ComposeView topNavigation;

  @NonNull
  public final FrameLayout webViewContainer;

  public WebActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView splashComposeView, @NonNull ConstraintLayout splashContent,
      @NonNull ComposeView topNavigation, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.fullScreenContainer = fullScreenContainer;
    this.rootLayout = rootLayout;
    this.splashComposeView = splashComposeView;
    this.splashContent = splashContent;
    this.topNavigation = topNavigation;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind always gets the
    // layout's own root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the missing view.
    int id;
    // Each break jumps past the return to the exception below. Lookups run in a fixed order, so
    // the first missing id is the one reported.
    missingId: {
      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.splash_compose_view;
      ComposeView splashComposeView = ViewBindings.findChildViewById(rootView, id);
      if (splashComposeView == null) {
        break missingId;
      }

      id = R.id.splash_content;
      ConstraintLayout splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      id = R.id.topNavigation;
      ComposeView topNavigation = ViewBindings.findChildViewById(rootView, id);
      if (topNavigation == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new WebActivityBinding((ConstraintLayout) rootView, fullScreenContainer, rootLayout,
          splashComposeView, splashContent, topNavigation, webViewContainer);
    }
    // Example: if splash_content is absent, id still holds R.id.splash_content, so the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
