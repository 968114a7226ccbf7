/*
 * Holds direct references to the three required child views of the item_location_group layout and
 * to its ConstraintLayout root, so callers can reach them without repeated lookups. Either inflate
 * overload creates the view tree and passes it to bind. bind finds each child by id and builds the
 * holder only when all three exist; otherwise it throws.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemLocationGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupDateTextView;

  @NonNull
  public final ImageView itemBackground;

  @NonNull
  public final LinearLayout pointsContainer;

  private ItemLocationGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupDateTextView, @NonNull ImageView itemBackground,
      @NonNull LinearLayout pointsContainer) {
    this.rootView = rootView;
    this.groupDateTextView = groupDateTextView;
    this.itemBackground = itemBackground;
    this.pointsContainer = pointsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is unattached and gets no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemLocationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only to derive layout params, and attaching is done separately
    // below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_location_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupDateTextView;
      TextView groupDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupDateTextView == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      ImageView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemLocationGroupBinding((ConstraintLayout) rootView, groupDateTextView,
          itemBackground, pointsContainer);
    }
    // Example: if groupDateTextView is found but itemBackground is not, id still holds
    // R.id.itemBackground, so the message names that resource in its package:id/itemBackground
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
