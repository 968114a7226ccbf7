/*
 * Binds the item_rating_history layout. inflate builds the view tree and passes its root to bind,
 * which finds the date text, the place text and the two place images by id. It builds the binding
 * only if all four exist, and otherwise throws a NullPointerException naming the first missing id.
 * The root itself is cast to ConstraintLayout and stored twice, as rootView and as
 * ratingHistoryItemRoot.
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

public final class ItemRatingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView place;

  @NonNull
  public final ImageView placeBackground;

  @NonNull
  public final ImageView placeLock;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup, so it never appears
   * in the missing-view message.
   */
  @NonNull
  public final ConstraintLayout ratingHistoryItemRoot;

  private ItemRatingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView place, @NonNull ImageView placeBackground,
      @NonNull ImageView placeLock, @NonNull ConstraintLayout ratingHistoryItemRoot) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.place = place;
    this.placeBackground = placeBackground;
    this.placeLock = placeLock;
    this.ratingHistoryItemRoot = ratingHistoryItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while attaching stays
    // under attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rating_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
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

      // This cast throws ClassCastException if the item root is not a ConstraintLayout, and it
      // runs only after the four lookups above have passed.
      ConstraintLayout ratingHistoryItemRoot = (ConstraintLayout) rootView;

      return new ItemRatingHistoryBinding((ConstraintLayout) rootView, dateTextView, place,
          placeBackground, placeLock, ratingHistoryItemRoot);
    }
    // id still holds the id of the lookup that broke out. For example, it is R.id.placeLock when
    // only the lock image is absent, and getResourceName turns it into its full package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
