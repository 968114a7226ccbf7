/*
 * Gives typed access to the item_parallel_rating_history layout: a ConstraintLayout root holding a
 * date text, a knowMoreTextView, a place background image, a place text and a title text. inflate
 * creates the tree and calls bind, which looks up those five children by id in a fixed order and
 * throws, naming the first one absent. The itemParallelRatingHistoryRoot field is the root itself
 * rather than a child.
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

public final class ItemParallelRatingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemParallelRatingHistoryRoot;

  @NonNull
  public final TextView knowMoreTextView;

  @NonNull
  public final ImageView placeBackground;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemParallelRatingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView,
      @NonNull ConstraintLayout itemParallelRatingHistoryRoot,
      @NonNull TextView knowMoreTextView, @NonNull ImageView placeBackground,
      @NonNull TextView placeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.itemParallelRatingHistoryRoot = itemParallelRatingHistoryRoot;
    this.knowMoreTextView = knowMoreTextView;
    this.placeBackground = placeBackground;
    this.placeTextView = placeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParallelRatingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParallelRatingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the layout params. The view is added to it only when
    // attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_parallel_rating_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParallelRatingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order date, knowMore, place background, place text, title; the root cast
    // in between cannot trigger a break.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Set before the remaining lookups but needs no null check, since rootView is already known
      // to exist.
      ConstraintLayout itemParallelRatingHistoryRoot = (ConstraintLayout) rootView;

      id = R.id.knowMoreTextView;
      TextView knowMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreTextView == null) {
        break missingId;
      }

      id = R.id.placeBackground;
      ImageView placeBackground = ViewBindings.findChildViewById(rootView, id);
      if (placeBackground == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      TextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemParallelRatingHistoryBinding((ConstraintLayout) rootView, dateTextView,
          itemParallelRatingHistoryRoot, knowMoreTextView, placeBackground, placeTextView,
          titleTextView);
    }
    // Example: if every view but titleTextView is present, the last assignment left id as
    // R.id.titleTextView, so the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
