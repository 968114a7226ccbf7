/*
 * Inflates or wraps the rating bottom sheet layout. It keeps typed references to its label, filter
 * button, places list, title and dialog root, plus a nested binding for the paid container.
 * inflate passes the new tree to bind, which looks up the children in order, throws on the first
 * one absent and names its resource.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the bottom_sheet_rating layout.
 */
public final class BottomSheetRatingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView avgLabelTextView;

  public final MaterialButton filterButton;

  /**
   * Holds a nested binding rather than a view; the container's own views are reached through it.
   */
  public final FreeButtonContainerBinding paidContainer;

  public final View placesDialogRoot;

  public final RecyclerView placesRecyclerView;

  public final TextView titleTextView;

  private BottomSheetRatingBinding(LinearLayout rootView, TextView avgLabelTextView, MaterialButton filterButton, FreeButtonContainerBinding paidContainer, View placesDialogRoot, RecyclerView placesRecyclerView, TextView titleTextView) {
    this.rootView = rootView;
    this.avgLabelTextView = avgLabelTextView;
    this.filterButton = filterButton;
    this.paidContainer = paidContainer;
    this.placesDialogRoot = placesDialogRoot;
    this.placesRecyclerView = placesRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetRatingBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static BottomSheetRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent yields matching layout params. Attaching happens below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetRatingBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup, so after a break id names the view that was missing.
    missingId: {
      id = R.id.avgLabelTextView;
      TextView avgLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgLabelTextView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.paidContainer;
      View paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }
      // Binding the nested layout may fail with its own missing-view error before the later ids
      // here are checked.
      FreeButtonContainerBinding binding_paidContainer = FreeButtonContainerBinding.bind(paidContainer);

      id = R.id.placesDialogRoot;
      View placesDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (placesDialogRoot == null) {
        break missingId;
      }

      id = R.id.placesRecyclerView;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetRatingBinding((LinearLayout) rootView, avgLabelTextView, filterButton, binding_paidContainer, placesDialogRoot, placesRecyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
