/*
 * Wraps one inflated item_rating_common_group tree. Its six named children become fields: a place
 * label and lock icon, an inner group view, a rating list, a view over that list, and a status
 * label. Inflate creates the tree and passes the root to bind. Bind resolves the children in
 * declaration order and either returns a complete binding or throws with the first missing id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_rating_common_group layout.
 */
public final class ItemRatingCommonGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView place;

  public final ImageView placeLock;

  /**
   * Found by id under the root like the other children, so it is a separate view from rootView
   * rather than another reference to it.
   */
  public final View ratingCommonGroupRoot;

  public final RecyclerView ratingRecyclerView;

  /**
   * Declared as a plain View, so any view class under ratingRecyclerViewMask satisfies the lookup.
   */
  public final View ratingRecyclerViewMask;

  public final TextView statusTextView;

  private ItemRatingCommonGroupBinding(LinearLayout rootView, TextView place, ImageView placeLock, View ratingCommonGroupRoot, RecyclerView ratingRecyclerView, View ratingRecyclerViewMask, TextView statusTextView) {
    this.rootView = rootView;
    this.place = place;
    this.placeLock = placeLock;
    this.ratingCommonGroupRoot = ratingCommonGroupRoot;
    this.ratingRecyclerView = ratingRecyclerView;
    this.ratingRecyclerViewMask = ratingRecyclerViewMask;
    this.statusTextView = statusTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRatingCommonGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation, and the root is added afterwards so
   * bind receives it directly. attachToParent true with a null parent throws at addView.
   */
  public static ItemRatingCommonGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_common_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRatingCommonGroupBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, then leaves the block on null. For example, a missing
    // ratingRecyclerView leaves id at R.id.ratingRecyclerView, the mask and status lookups are
    // skipped, and the message names ratingRecyclerView.
    missingId: {
      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeLock;
      ImageView placeLock = ViewBindings.findChildViewById(rootView, id);
      if (placeLock == null) {
        break missingId;
      }

      id = R.id.ratingCommonGroupRoot;
      View ratingCommonGroupRoot = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommonGroupRoot == null) {
        break missingId;
      }

      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingRecyclerViewMask;
      View ratingRecyclerViewMask = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerViewMask == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field is non-null. The root must
      // still be a LinearLayout for the cast.
      return new ItemRatingCommonGroupBinding((LinearLayout) rootView, place, placeLock, ratingCommonGroupRoot, ratingRecyclerView, ratingRecyclerViewMask, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
