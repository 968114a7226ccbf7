/*
 * Wraps the item_rating_common_group_hidden layout, rooted at a ConstraintLayout, in typed
 * references to ten required children plus the root. The inflate overloads build the tree and
 * delegate to bind, which walks the IDs in field order inside a labelled block. It breaks out at
 * the first lookup that returns null so the exception can name that ID; otherwise it passes every
 * view to the private constructor. The avatar ImageView and plain View pairs for first, second and
 * third are bound independently, so each of those six views must exist.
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

public final class ItemRatingCommonGroupHiddenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstAvatarImageView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers get only View
   * methods without casting.
   */
  @NonNull
  public final View firstPlaceView;

  @NonNull
  public final ImageView placeBackground;

  @NonNull
  public final ImageView placeLock;

  /**
   * Same object as rootView, taken by casting in bind.
   */
  @NonNull
  public final ConstraintLayout ratingCommonGroupRoot;

  @NonNull
  public final ImageView secondAvatarImageView;

  @NonNull
  public final View secondPlaceView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ImageView thirdAvatarImageView;

  @NonNull
  public final View thirdPlaceView;

  @NonNull
  public final TextView titleTextView;

  private ItemRatingCommonGroupHiddenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstAvatarImageView, @NonNull View firstPlaceView,
      @NonNull ImageView placeBackground, @NonNull ImageView placeLock,
      @NonNull ConstraintLayout ratingCommonGroupRoot, @NonNull ImageView secondAvatarImageView,
      @NonNull View secondPlaceView, @NonNull TextView statusTextView,
      @NonNull ImageView thirdAvatarImageView, @NonNull View thirdPlaceView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.firstAvatarImageView = firstAvatarImageView;
    this.firstPlaceView = firstPlaceView;
    this.placeBackground = placeBackground;
    this.placeLock = placeLock;
    this.ratingCommonGroupRoot = ratingCommonGroupRoot;
    this.secondAvatarImageView = secondAvatarImageView;
    this.secondPlaceView = secondPlaceView;
    this.statusTextView = statusTextView;
    this.thirdAvatarImageView = thirdAvatarImageView;
    this.thirdPlaceView = thirdPlaceView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingCommonGroupHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does no attaching; the caller must place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingCommonGroupHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and from returning the parent, so bind
    // always gets the item root. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rating_common_group_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingCommonGroupHiddenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failed ID. For example, with
    // placeLock missing, the firstAvatarImageView, firstPlaceView and placeBackground checks pass
    // and the message names placeLock.
    missingId: {
      id = R.id.firstAvatarImageView;
      ImageView firstAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatarImageView == null) {
        break missingId;
      }

      id = R.id.firstPlaceView;
      View firstPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceView == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, so it is never reported as missing. A root of
      // another type throws a ClassCastException here instead.
      ConstraintLayout ratingCommonGroupRoot = (ConstraintLayout) rootView;

      id = R.id.secondAvatarImageView;
      ImageView secondAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImageView == null) {
        break missingId;
      }

      id = R.id.secondPlaceView;
      View secondPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.thirdAvatarImageView;
      ImageView thirdAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatarImageView == null) {
        break missingId;
      }

      id = R.id.thirdPlaceView;
      View thirdPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemRatingCommonGroupHiddenBinding((ConstraintLayout) rootView,
          firstAvatarImageView, firstPlaceView, placeBackground, placeLock, ratingCommonGroupRoot,
          secondAvatarImageView, secondPlaceView, statusTextView, thirdAvatarImageView,
          thirdPlaceView, titleTextView);
    }
    // Reached only by a break. getResourceName renders the integer ID as package:type/name text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
