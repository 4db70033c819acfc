/*
 * Holds direct references to the six child views of a banner layout rooted in a SollafenCardView,
 * so callers reach them without repeated id lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves each child by id in a fixed order and then calls the
 * constructor. Every reference is final and tied to that one tree; if a child is missing, bind
 * throws and no object is made.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.view.SollafenCardView;
import taxi.tap30.passenger.feature.home.R;

/**
 * Views of R.layout.layout_announcement_banner. The root must be a SollafenCardView, since bind casts
 * it and would otherwise fail with ClassCastException.
 */
public final class AnnouncementBannerBinding implements ViewBinding {
  @NonNull
  public final SollafenCardView rootView;

  @NonNull
  public final ImageView announcementBannerFullImage;

  @NonNull
  public final View announcementBannerIconBackgroundView;

  @NonNull
  public final ImageView announcementBannerIconImage;

  @NonNull
  public final ImageView announcementBannerMoreInfoImage;

  /**
   * A ConstraintLayout Group only applies settings such as visibility to the views it references;
   * it does not contain them.
   */
  @NonNull
  public final Group announcementBannerTextGroup;

  @NonNull
  public final TextView announcementBannerTitleText;

  public AnnouncementBannerBinding(@NonNull SollafenCardView rootView,
      @NonNull ImageView announcementBannerFullImage,
      @NonNull View announcementBannerIconBackgroundView,
      @NonNull ImageView announcementBannerIconImage,
      @NonNull ImageView announcementBannerMoreInfoImage, @NonNull Group announcementBannerTextGroup,
      @NonNull TextView announcementBannerTitleText) {
    this.rootView = rootView;
    this.announcementBannerFullImage = announcementBannerFullImage;
    this.announcementBannerIconBackgroundView = announcementBannerIconBackgroundView;
    this.announcementBannerIconImage = announcementBannerIconImage;
    this.announcementBannerMoreInfoImage = announcementBannerMoreInfoImage;
    this.announcementBannerTextGroup = announcementBannerTextGroup;
    this.announcementBannerTitleText = announcementBannerTitleText;
  }

  @Override
  @NonNull
  public SollafenCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, while
    // bind needs the inflated root; the parent still supplies layout parameters. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_announcement_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementBannerBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing child view can be reported by its resource name.
    int id;
    // A successful pass returns from inside the block, and each break leaves it with id set to the
    // first missing child. Order therefore decides the message: if the icon image and title text
    // are both absent, only announcementBannerIconImage is named.
    missingId: {
      id = R.id.announcementBannerFullImage;
      // findChildViewById looks below rootView and returns null when no descendant has the id; a
      // found view of another type fails this assignment with ClassCastException.
      ImageView announcementBannerFullImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerFullImage == null) {
        break missingId;
      }

      id = R.id.announcementBannerIconBackgroundView;
      View announcementBannerIconBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerIconBackgroundView == null) {
        break missingId;
      }

      id = R.id.announcementBannerIconImage;
      ImageView announcementBannerIconImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerIconImage == null) {
        break missingId;
      }

      id = R.id.announcementBannerMoreInfoImage;
      ImageView announcementBannerMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerMoreInfoImage == null) {
        break missingId;
      }

      id = R.id.announcementBannerTextGroup;
      Group announcementBannerTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerTextGroup == null) {
        break missingId;
      }

      id = R.id.announcementBannerTitleText;
      TextView announcementBannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerTitleText == null) {
        break missingId;
      }

      return new AnnouncementBannerBinding((SollafenCardView) rootView, announcementBannerFullImage,
          announcementBannerIconBackgroundView, announcementBannerIconImage,
          announcementBannerMoreInfoImage, announcementBannerTextGroup, announcementBannerTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
