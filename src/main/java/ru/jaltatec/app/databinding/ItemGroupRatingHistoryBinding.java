/*
 * Binds a ConstraintLayout-rooted layout with four TextViews and one ImageView, and also exposes
 * the root under a second field name. inflate creates the tree and hands it to bind. bind looks up
 * five IDs beneath the root and casts the root for itemGroupRatingHistoryRoot between the first
 * and second lookups. It throws with the first missing ID's name, or else builds the instance.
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

/** @noinspection ALL*/
public final class ItemGroupRatingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * The same object as rootView, filled by a cast in bind rather than an ID lookup, so callers can
   * use either.
   */
  @NonNull
  public final ConstraintLayout itemGroupRatingHistoryRoot;

  @NonNull
  public final TextView knowMoreTextView;

  @NonNull
  public final ImageView placeBackground;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemGroupRatingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull ConstraintLayout itemGroupRatingHistoryRoot,
      @NonNull TextView knowMoreTextView, @NonNull ImageView placeBackground,
      @NonNull TextView placeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.itemGroupRatingHistoryRoot = itemGroupRatingHistoryRoot;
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
  public static ItemGroupRatingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRatingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with any parent only supplying layout parameters; a true attachToParent
    // needs a non-null parent, and the root is added before bind, so a missing ID leaves it
    // attached.
    View root = inflater.inflate(R.layout.item_group_rating_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRatingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed check breaks out with id holding that lookup's ID. Example: if dateTextView,
    // knowMoreTextView and placeBackground are found but placeTextView is not, the message names
    // placeTextView even if titleTextView is also missing.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after dateTextView has been found but before the later IDs are checked.
      ConstraintLayout itemGroupRatingHistoryRoot = (ConstraintLayout) rootView;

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

      // The same root object is passed twice, once as the private root and once as
      // itemGroupRatingHistoryRoot.
      return new ItemGroupRatingHistoryBinding((ConstraintLayout) rootView, dateTextView,
          itemGroupRatingHistoryRoot, knowMoreTextView, placeBackground, placeTextView,
          titleTextView);
    }
    // Reached only through a break; converts the stored ID to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
