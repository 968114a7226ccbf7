/*
 * Binds the per-subject rating item layout: a ConstraintLayout root with place background, lock
 * and reward images and texts for place, status, subject name and trend title. The inflate
 * overloads feed the inflated view into bind. bind requires all seven child ids to be present,
 * reuses the root as ratingBySubjectRoot, and otherwise throws with the name of the first missing
 * id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemPersonalRatingBySubjectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object into ratingBySubjectRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeBackground;

  @NonNull
  public final ImageView placeLock;

  @NonNull
  public final TextView placeTextView;

  /**
   * Never looked up by id; it is the root view cast to ConstraintLayout, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout ratingBySubjectRoot;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final TextView trendTitleTextView;

  private ItemPersonalRatingBySubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeBackground, @NonNull ImageView placeLock,
      @NonNull TextView placeTextView, @NonNull ConstraintLayout ratingBySubjectRoot,
      @NonNull ImageView rewardImageView, @NonNull TextView statusTextView,
      @NonNull TextView subjectNameTextView, @NonNull TextView trendTitleTextView) {
    this.rootView = rootView;
    this.placeBackground = placeBackground;
    this.placeLock = placeLock;
    this.placeTextView = placeTextView;
    this.ratingBySubjectRoot = ratingBySubjectRoot;
    this.rewardImageView = rewardImageView;
    this.statusTextView = statusTextView;
    this.subjectNameTextView = subjectNameTextView;
    this.trendTitleTextView = trendTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalRatingBySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalRatingBySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the explicit addView below; the inflater always gets false, so
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_personal_rating_by_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalRatingBySubjectBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is placeBackground, placeLock, placeTextView, rewardImageView,
    // statusTextView, subjectNameTextView, trendTitleTextView. id is set before each search, so it
    // names whichever of these is absent first.
    missingId: {
      id = R.id.placeBackground;
      ImageView placeBackground = ViewBindings.findChildViewById(rootView, id);
      if (placeBackground == null) {
        break missingId;
      }

      id = R.id.placeLock;
      ImageView placeLock = ViewBindings.findChildViewById(rootView, id);
      if (placeLock == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      TextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      // The root cast sits between the placeTextView and rewardImageView checks, so a wrongly
      // typed root raises ClassCastException only after the first three views are found.
      ConstraintLayout ratingBySubjectRoot = (ConstraintLayout) rootView;

      id = R.id.rewardImageView;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.trendTitleTextView;
      TextView trendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (trendTitleTextView == null) {
        break missingId;
      }

      return new ItemPersonalRatingBySubjectBinding((ConstraintLayout) rootView, placeBackground,
          placeLock, placeTextView, ratingBySubjectRoot, rewardImageView, statusTextView,
          subjectNameTextView, trendTitleTextView);
    }
    // For example, if only statusTextView is absent, the first four lookups pass, id is left at
    // R.id.statusTextView, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
