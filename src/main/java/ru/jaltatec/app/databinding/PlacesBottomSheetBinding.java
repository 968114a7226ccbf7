/*
 * Binds the places_bottom_sheet layout: inflate builds the view tree, and bind checks that the
 * root is a ConstraintLayout and finds the ratingRecyclerView child before constructing the
 * binding. The root serves as both rootView and palcesBottomSheet, so only one child is actually
 * looked up. If that child is absent, bind throws with the missing id's resource name.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class PlacesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken directly from the root in bind.
   */
  @NonNull
  public final ConstraintLayout palcesBottomSheet;

  @NonNull
  public final RecyclerView ratingRecyclerView;

  private PlacesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout palcesBottomSheet, @NonNull RecyclerView ratingRecyclerView) {
    this.rootView = rootView;
    this.palcesBottomSheet = palcesBottomSheet;
    this.ratingRecyclerView = ratingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; when attachToParent is true, addView below
    // does it, and the returned view stays the layout root.
    View root = inflater.inflate(R.layout.places_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused rather than searched for; this cast throws ClassCastException before
      // any lookup if the root is not a ConstraintLayout.
      ConstraintLayout palcesBottomSheet = (ConstraintLayout) rootView;

      // The only lookup that can fail, so id always holds this value when the block is left by
      // break.
      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      return new PlacesBottomSheetBinding((ConstraintLayout) rootView, palcesBottomSheet,
          ratingRecyclerView);
    }
    // Converts the id to its resource name so the exception names ratingRecyclerView instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
