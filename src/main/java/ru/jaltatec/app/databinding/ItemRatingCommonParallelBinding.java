/*
 * Wraps the item_rating_common_parallel layout, rooted at a ConstraintLayout, in typed references
 * to five required children plus the root. Inflating routes through bind, which looks each ID up
 * in field order. bind throws a NullPointerException naming the first ID that is absent, and
 * otherwise fills the final fields through the private constructor.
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

public final class ItemRatingCommonParallelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeBackground;

  @NonNull
  public final ImageView placeLock;

  @NonNull
  public final TextView placeTextView;

  /**
   * Same object as rootView, obtained by casting.
   */
  @NonNull
  public final ConstraintLayout ratingCommonParallelRoot;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemRatingCommonParallelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeBackground, @NonNull ImageView placeLock,
      @NonNull TextView placeTextView, @NonNull ConstraintLayout ratingCommonParallelRoot,
      @NonNull TextView statusTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.placeBackground = placeBackground;
    this.placeLock = placeLock;
    this.placeTextView = placeTextView;
    this.ratingCommonParallelRoot = ratingCommonParallelRoot;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingCommonParallelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached anywhere until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingCommonParallelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so the view passed to bind is always this
    // item's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_common_parallel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingCommonParallelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view. For example,
    // if placeTextView is found but statusTextView is not, the message names statusTextView.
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

      // Needs no lookup since it is the root itself. The cast throws a ClassCastException for a
      // root of another type.
      ConstraintLayout ratingCommonParallelRoot = (ConstraintLayout) rootView;

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemRatingCommonParallelBinding((ConstraintLayout) rootView, placeBackground,
          placeLock, placeTextView, ratingCommonParallelRoot, statusTextView, titleTextView);
    }
    // Only reachable through a break. getResourceName gives the ID in package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
