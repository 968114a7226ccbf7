/*
 * Gives typed access to the views of the item_ranking_place_horizontal_by_class layout: place,
 * avatar, average, trend, progress and achievement views. inflate creates the tree, attaches it to
 * a parent only when asked, and passes it to bind. bind resolves thirteen child ids in a fixed
 * order and gives them, with the root, to the private constructor. The first id that resolves to
 * nothing stops binding with a NullPointerException that names it, so a layout change that drops
 * or renames any of these ids fails at bind time rather than later.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRankingPlaceHorizontalByClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies its own visibility to every view it references in the
   * layout. Showing or hiding this one view therefore switches all of those views together.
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
   * Not a child but the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout horizontalRatingPositionRoot;

  @NonNull
  public final ImageView placeLockImageView;

  /**
   * bind casts the view found under this id to AppCompatTextView, so a view of any other type
   * there fails bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView placeTextView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView trendTextView;

  /**
   * Only bind calls this, after each lookup has returned a view, so every field is non-null.
   */
  private ItemRankingPlaceHorizontalByClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group achieveGroup, @NonNull ImageView achieveImageView,
      @NonNull TextView achieveLabelTextView, @NonNull ImageView achieveLockImageView,
      @NonNull TextView achievePlaceTextView, @NonNull ImageView avatarImageView,
      @NonNull TextView avgTextView, @NonNull ImageView crownImageView,
      @NonNull ConstraintLayout horizontalRatingPositionRoot, @NonNull ImageView placeLockImageView,
      @NonNull AppCompatTextView placeTextView, @NonNull FrameLayout progressContainer,
      @NonNull TextView progressTextView, @NonNull TextView trendTextView) {
    this.rootView = rootView;
    this.achieveGroup = achieveGroup;
    this.achieveImageView = achieveImageView;
    this.achieveLabelTextView = achieveLabelTextView;
    this.achieveLockImageView = achieveLockImageView;
    this.achievePlaceTextView = achievePlaceTextView;
    this.avatarImageView = avatarImageView;
    this.avgTextView = avgTextView;
    this.crownImageView = crownImageView;
    this.horizontalRatingPositionRoot = horizontalRatingPositionRoot;
    this.placeLockImageView = placeLockImageView;
    this.placeTextView = placeTextView;
    this.progressContainer = progressContainer;
    this.progressTextView = progressTextView;
    this.trendTextView = trendTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingPlaceHorizontalByClassBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout parameters from a container, because none is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingPlaceHorizontalByClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout parameters
    // without adding the view. Attaching is done just below, so a null parent with attachToParent
    // true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ranking_place_horizontal_by_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingPlaceHorizontalByClassBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The checks run in the listed order and stop at the first failure. If avatarImageView and
      // trendTextView are both absent, the error names avatarImageView only.
      id = R.id.achieveGroup;
      // findChildViewById searches below the root, so each id must sit on a descendant, not on the
      // root view.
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

      // Taken straight from the root with a cast, so this step cannot break out. A root of another
      // class throws a ClassCastException instead of the missing-view error.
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

      id = R.id.trendTextView;
      TextView trendTextView = ViewBindings.findChildViewById(rootView, id);
      if (trendTextView == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as horizontalRatingPositionRoot, so both fields
      // point at one view.
      return new ItemRankingPlaceHorizontalByClassBinding((ConstraintLayout) rootView, achieveGroup,
          achieveImageView, achieveLabelTextView, achieveLockImageView, achievePlaceTextView,
          avatarImageView, avgTextView, crownImageView, horizontalRatingPositionRoot,
          placeLockImageView, placeTextView, progressContainer, progressTextView, trendTextView);
    }
    // id is left at the value of the lookup that returned null. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
