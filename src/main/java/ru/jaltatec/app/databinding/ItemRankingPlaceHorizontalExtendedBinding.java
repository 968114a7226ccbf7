/*
 * Holds typed references to the views of the item_ranking_place_horizontal_extended layout.
 * Besides place, avatar, average, trend, progress and achievement views, it has a rewards area:
 * rewardsRoot, rewardsContainer, three reward images and a reward count text. inflate builds the
 * tree, attaches it to a parent only on request, and passes it to bind. bind resolves nineteen
 * child ids one after another and hands them, with the root, to the private constructor. The first
 * id that resolves to nothing ends binding with a NullPointerException naming it, so a layout that
 * drops any of these ids fails at bind time.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRankingPlaceHorizontalExtendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group that passes its visibility on to each view it references. Changing
   * its visibility shows or hides those views as one block.
   */
  @NonNull
  public final Group achieveGroup;

  @NonNull
  public final ImageView achieveImageView;

  @NonNull
  public final TextView achieveLabelTextView;

  @NonNull
  public final ImageView achieveLockImageView;

  @NonNull
  public final TextView achievePlaceTextView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView avgTextView;

  @NonNull
  public final ImageView crownImageView;

  /**
   * One of three separate reward image fields, first, second and third. The binding gives no list
   * over them, so code that fills them addresses each field by name.
   */
  @NonNull
  public final ImageView firstRewardImageView;

  /**
   * This is the root view itself, the same object getRoot returns, and not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout horizontalRatingPositionRoot;

  @NonNull
  public final ImageView placeLockImageView;

  /**
   * bind casts the view found for this id to AppCompatTextView. A view of another type under this
   * id makes bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView placeTextView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView progressTextView;

  /**
   * A FrameLayout within the rewards area. Like every field here, bind requires it, so a layout
   * without this id fails at bind time.
   */
  @NonNull
  public final FrameLayout rewardsContainer;

  @NonNull
  public final TextView rewardsCountTextView;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rewardsRoot;

  @NonNull
  public final ImageView secondRewardImageView;

  @NonNull
  public final ImageView thirdRewardImageView;

  @NonNull
  public final TextView trendTextView;

  /**
   * Called only by bind after all nineteen lookups have succeeded, so every reference it stores is
   * non-null.
   */
  private ItemRankingPlaceHorizontalExtendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group achieveGroup, @NonNull ImageView achieveImageView,
      @NonNull TextView achieveLabelTextView, @NonNull ImageView achieveLockImageView,
      @NonNull TextView achievePlaceTextView, @NonNull ImageView avatarImageView,
      @NonNull TextView avgTextView, @NonNull ImageView crownImageView,
      @NonNull ImageView firstRewardImageView,
      @NonNull ConstraintLayout horizontalRatingPositionRoot, @NonNull ImageView placeLockImageView,
      @NonNull AppCompatTextView placeTextView, @NonNull FrameLayout progressContainer,
      @NonNull TextView progressTextView, @NonNull FrameLayout rewardsContainer,
      @NonNull TextView rewardsCountTextView, @NonNull LinearLayout rewardsRoot,
      @NonNull ImageView secondRewardImageView, @NonNull ImageView thirdRewardImageView,
      @NonNull TextView trendTextView) {
    this.rootView = rootView;
    this.achieveGroup = achieveGroup;
    this.achieveImageView = achieveImageView;
    this.achieveLabelTextView = achieveLabelTextView;
    this.achieveLockImageView = achieveLockImageView;
    this.achievePlaceTextView = achievePlaceTextView;
    this.avatarImageView = avatarImageView;
    this.avgTextView = avgTextView;
    this.crownImageView = crownImageView;
    this.firstRewardImageView = firstRewardImageView;
    this.horizontalRatingPositionRoot = horizontalRatingPositionRoot;
    this.placeLockImageView = placeLockImageView;
    this.placeTextView = placeTextView;
    this.progressContainer = progressContainer;
    this.progressTextView = progressTextView;
    this.rewardsContainer = rewardsContainer;
    this.rewardsCountTextView = rewardsCountTextView;
    this.rewardsRoot = rewardsRoot;
    this.secondRewardImageView = secondRewardImageView;
    this.thirdRewardImageView = thirdRewardImageView;
    this.trendTextView = trendTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingPlaceHorizontalExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingPlaceHorizontalExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed in only to produce layout parameters; attachToRoot false keeps the view
    // unattached until the addView below. Passing attachToParent true with a null parent therefore
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_ranking_place_horizontal_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingPlaceHorizontalExtendedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups follow the field order, and the first null ends the block. If both
      // firstRewardImageView and rewardsRoot are missing, only firstRewardImageView is reported.
      id = R.id.achieveGroup;
      // findChildViewById searches the root's descendants and skips the root itself, so each of
      // these ids must be on a view inside it.
      Group achieveGroup = ViewBindings.findChildViewById(rootView, id);
      if (achieveGroup == null) {
        break missingId;
      }

      id = R.id.achieveImageView;
      ImageView achieveImageView = ViewBindings.findChildViewById(rootView, id);
      if (achieveImageView == null) {
        break missingId;
      }

      id = R.id.achieveLabelTextView;
      TextView achieveLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (achieveLabelTextView == null) {
        break missingId;
      }

      id = R.id.achieveLockImageView;
      ImageView achieveLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (achieveLockImageView == null) {
        break missingId;
      }

      id = R.id.achievePlaceTextView;
      TextView achievePlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (achievePlaceTextView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avgTextView;
      TextView avgTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgTextView == null) {
        break missingId;
      }

      id = R.id.crownImageView;
      ImageView crownImageView = ViewBindings.findChildViewById(rootView, id);
      if (crownImageView == null) {
        break missingId;
      }

      id = R.id.firstRewardImageView;
      ImageView firstRewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstRewardImageView == null) {
        break missingId;
      }

      // Assigned by casting the root, with no lookup, so this step cannot break out. A root of
      // another class raises a ClassCastException rather than the missing-view error.
      ConstraintLayout horizontalRatingPositionRoot = (ConstraintLayout) rootView;

      id = R.id.placeLockImageView;
      ImageView placeLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeLockImageView == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      AppCompatTextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // The rewards views are checked like all the others. A layout variant without the rewards
      // area cannot be bound by this class.
      id = R.id.rewardsContainer;
      FrameLayout rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.rewardsCountTextView;
      TextView rewardsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCountTextView == null) {
        break missingId;
      }

      id = R.id.rewardsRoot;
      LinearLayout rewardsRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRoot == null) {
        break missingId;
      }

      id = R.id.secondRewardImageView;
      ImageView secondRewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardImageView == null) {
        break missingId;
      }

      id = R.id.thirdRewardImageView;
      ImageView thirdRewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRewardImageView == null) {
        break missingId;
      }

      id = R.id.trendTextView;
      TextView trendTextView = ViewBindings.findChildViewById(rootView, id);
      if (trendTextView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as horizontalRatingPositionRoot, so the two fields
      // share one view.
      return new ItemRankingPlaceHorizontalExtendedBinding((ConstraintLayout) rootView, achieveGroup,
          achieveImageView, achieveLabelTextView, achieveLockImageView, achievePlaceTextView,
          avatarImageView, avgTextView, crownImageView, firstRewardImageView,
          horizontalRatingPositionRoot, placeLockImageView, placeTextView, progressContainer,
          progressTextView, rewardsContainer, rewardsCountTextView, rewardsRoot,
          secondRewardImageView, thirdRewardImageView, trendTextView);
    }
    // id holds the lookup that returned null. getResourceName gives its package:type/entry name
    // for the message, for example ending in id/rewardsRoot when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
