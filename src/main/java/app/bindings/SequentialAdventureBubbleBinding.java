/*
 * Wraps the sequential_adventure_bubble layout, whose root is a CardView, in one object holding
 * typed references to the root and fourteen child views. Both inflate methods build the view tree
 * and end in bind, and a caller can also pass an existing root to bind directly. bind looks up
 * each child ID in a fixed order inside a labelled block. The first lookup that returns null
 * breaks out of the block, turns that ID into its resource name and throws. The constructor is
 * reached only when all fourteen lookups succeed, so every field of an instance returned by bind
 * is non-null.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.BubbleView;
import taxi.tap30.passenger.feature.promotion.adventure.DynamicAdventureProgressView;

public final class SequentialAdventureBubbleBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout bubbleContainer;

  @NonNull
  public final TextView bubbleQuestRewardDescription;

  @NonNull
  public final TextView bubbleQuestStatus;

  @NonNull
  public final TextView bubbleQuestTitle;

  @NonNull
  public final AppCompatImageView inProgressArrowImageView;

  @NonNull
  public final TextView sequentialAdventureCompletionDescription;

  @NonNull
  public final TextView sequentialAdventureDescription;

  @NonNull
  public final AppCompatImageView sequentialAdventureRewardImageView;

  @NonNull
  public final TextView sequentialAdventureRewardProgressText;

  @NonNull
  public final TextView sequentialCurrentReward;

  @NonNull
  public final TextView sequentialInProgressAdventureTitleTextView;

  @NonNull
  public final BubbleView sequentialQuestBubbleView;

  @NonNull
  public final DynamicAdventureProgressView sequentialQuestProgressbar;

  @NonNull
  public final TextView textView4;

  public SequentialAdventureBubbleBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bubbleContainer, @NonNull TextView bubbleQuestRewardDescription,
      @NonNull TextView bubbleQuestStatus, @NonNull TextView bubbleQuestTitle,
      @NonNull AppCompatImageView inProgressArrowImageView,
      @NonNull TextView sequentialAdventureCompletionDescription,
      @NonNull TextView sequentialAdventureDescription,
      @NonNull AppCompatImageView sequentialAdventureRewardImageView,
      @NonNull TextView sequentialAdventureRewardProgressText,
      @NonNull TextView sequentialCurrentReward,
      @NonNull TextView sequentialInProgressAdventureTitleTextView,
      @NonNull BubbleView sequentialQuestBubbleView,
      @NonNull DynamicAdventureProgressView sequentialQuestProgressbar,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleQuestRewardDescription = bubbleQuestRewardDescription;
    this.bubbleQuestStatus = bubbleQuestStatus;
    this.bubbleQuestTitle = bubbleQuestTitle;
    this.inProgressArrowImageView = inProgressArrowImageView;
    this.sequentialAdventureCompletionDescription = sequentialAdventureCompletionDescription;
    this.sequentialAdventureDescription = sequentialAdventureDescription;
    this.sequentialAdventureRewardImageView = sequentialAdventureRewardImageView;
    this.sequentialAdventureRewardProgressText = sequentialAdventureRewardProgressText;
    this.sequentialCurrentReward = sequentialCurrentReward;
    this.sequentialInProgressAdventureTitleTextView = sequentialInProgressAdventureTitleTextView;
    this.sequentialQuestBubbleView = sequentialQuestBubbleView;
    this.sequentialQuestProgressbar = sequentialQuestProgressbar;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView type rather than plain View, so callers can use card methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static SequentialAdventureBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SequentialAdventureBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The root is always inflated detached
    // and is added manually below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sequential_adventure_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SequentialAdventureBubbleBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so that after a break it names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.bubbleContainer;
      // The lookup's result type is taken from the variable. A view found under this ID but of
      // another class therefore fails here with ClassCastException instead of giving null. Only
      // the root's children are searched.
      ConstraintLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        // If several IDs are absent, only the first in this order is reported, starting with
        // bubbleContainer.
        break missingId;
      }

      id = R.id.bubbleQuestRewardDescription;
      TextView bubbleQuestRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuestRewardDescription == null) {
        break missingId;
      }

      id = R.id.bubbleQuestStatus;
      TextView bubbleQuestStatus = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuestStatus == null) {
        break missingId;
      }

      id = R.id.bubbleQuestTitle;
      TextView bubbleQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuestTitle == null) {
        break missingId;
      }

      id = R.id.inProgressArrowImageView;
      AppCompatImageView inProgressArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressArrowImageView == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureCompletionDescription;
      TextView sequentialAdventureCompletionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureCompletionDescription == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureDescription;
      TextView sequentialAdventureDescription = ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureDescription == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureRewardImageView;
      AppCompatImageView sequentialAdventureRewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureRewardImageView == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureRewardProgressText;
      TextView sequentialAdventureRewardProgressText = ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureRewardProgressText == null) {
        break missingId;
      }

      id = R.id.sequentialCurrentReward;
      TextView sequentialCurrentReward = ViewBindings.findChildViewById(rootView, id);
      if (sequentialCurrentReward == null) {
        break missingId;
      }

      id = R.id.sequentialInProgressAdventureTitleTextView;
      TextView sequentialInProgressAdventureTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sequentialInProgressAdventureTitleTextView == null) {
        break missingId;
      }

      id = R.id.sequentialQuestBubbleView;
      BubbleView sequentialQuestBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (sequentialQuestBubbleView == null) {
        break missingId;
      }

      id = R.id.sequentialQuestProgressbar;
      DynamicAdventureProgressView sequentialQuestProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (sequentialQuestProgressbar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups. A root that has every child but is
      // not a CardView fails with ClassCastException, not the missing-view message.
      return new SequentialAdventureBubbleBinding((CardView) rootView, bubbleContainer,
          bubbleQuestRewardDescription, bubbleQuestStatus, bubbleQuestTitle,
          inProgressArrowImageView, sequentialAdventureCompletionDescription,
          sequentialAdventureDescription, sequentialAdventureRewardImageView,
          sequentialAdventureRewardProgressText, sequentialCurrentReward,
          sequentialInProgressAdventureTitleTextView, sequentialQuestBubbleView,
          sequentialQuestProgressbar, textView4);
    }
    // Example: if only sequentialQuestProgressbar is absent, the twelve earlier lookups succeed,
    // id holds R.id.sequentialQuestProgressbar at the break, and the message ends with
    // ":id/sequentialQuestProgressbar". getResourceName throws Resources.NotFoundException for an
    // ID it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
