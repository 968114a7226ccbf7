/*
 * Binds the item_rating_common layout: a ConstraintLayout root and twelve child views found by ID,
 * including TextViews, ImageViews, a RecyclerView and a plain View. inflate creates the tree and
 * always ends in bind, which finds the children in a fixed order. bind returns a binding only when
 * all twelve are present and otherwise throws naming the first absent ID. The root object fills
 * both rootView, returned by getRoot, and ratingCommonRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRatingCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classTextView;

  @NonNull
  public final TextView parallelTextView;

  @NonNull
  public final TextView place;

  @NonNull
  public final ImageView placeBackground;

  @NonNull
  public final TextView placeClass;

  @NonNull
  public final ImageView placeClassBackground;

  @NonNull
  public final ImageView placeClassLock;

  @NonNull
  public final ImageView placeLock;

  @NonNull
  public final ConstraintLayout ratingCommonRoot;

  @NonNull
  public final RecyclerView ratingRecyclerView;

  @NonNull
  public final View ratingRecyclerViewMask;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemRatingCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classTextView, @NonNull TextView parallelTextView,
      @NonNull TextView place, @NonNull ImageView placeBackground, @NonNull TextView placeClass,
      @NonNull ImageView placeClassBackground, @NonNull ImageView placeClassLock,
      @NonNull ImageView placeLock, @NonNull ConstraintLayout ratingCommonRoot,
      @NonNull RecyclerView ratingRecyclerView, @NonNull View ratingRecyclerViewMask,
      @NonNull TextView statusTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.classTextView = classTextView;
    this.parallelTextView = parallelTextView;
    this.place = place;
    this.placeBackground = placeBackground;
    this.placeClass = placeClass;
    this.placeClassBackground = placeClassBackground;
    this.placeClassLock = placeClassLock;
    this.placeLock = placeLock;
    this.ratingCommonRoot = ratingCommonRoot;
    this.ratingRecyclerView = ratingRecyclerView;
    this.ratingRecyclerViewMask = ratingRecyclerViewMask;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_rating_common, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the view that was not
    // found. For example, if placeClass is absent, the lookups run classTextView,
    // parallelTextView, place and placeBackground, stop at placeClass, and the exception names
    // placeClass.
    missingId: {
      id = R.id.classTextView;
      // The typed local assumes the view with this ID is a TextView. A different view type under
      // that ID fails at this assignment rather than through the missing-view path.
      TextView classTextView = ViewBindings.findChildViewById(rootView, id);
      if (classTextView == null) {
        break missingId;
      }

      id = R.id.parallelTextView;
      TextView parallelTextView = ViewBindings.findChildViewById(rootView, id);
      if (parallelTextView == null) {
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

      id = R.id.placeClass;
      TextView placeClass = ViewBindings.findChildViewById(rootView, id);
      if (placeClass == null) {
        break missingId;
      }

      id = R.id.placeClassBackground;
      ImageView placeClassBackground = ViewBindings.findChildViewById(rootView, id);
      if (placeClassBackground == null) {
        break missingId;
      }

      id = R.id.placeClassLock;
      ImageView placeClassLock = ViewBindings.findChildViewById(rootView, id);
      if (placeClassLock == null) {
        break missingId;
      }

      id = R.id.placeLock;
      ImageView placeLock = ViewBindings.findChildViewById(rootView, id);
      if (placeLock == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the eight earlier lookups succeed.
      ConstraintLayout ratingCommonRoot = (ConstraintLayout) rootView;

      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingRecyclerViewMask;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View ratingRecyclerViewMask = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerViewMask == null) {
        break missingId;
      }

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

      // Arguments must follow the constructor's parameter order. ratingCommonRoot and the first
      // argument are the same object, so the root appears twice.
      return new ItemRatingCommonBinding((ConstraintLayout) rootView, classTextView,
          parallelTextView, place, placeBackground, placeClass, placeClassBackground, placeClassLock,
          placeLock, ratingCommonRoot, ratingRecyclerView, ratingRecyclerViewMask, statusTextView,
          titleTextView);
    }
    // The numeric ID is turned into its package:type/entry name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
