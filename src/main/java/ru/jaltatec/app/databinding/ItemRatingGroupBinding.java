/*
 * Gives typed access to the child views of the item_rating_group layout: the class name, place
 * change and "you" texts, plus a background image and a frame image. Either inflate overload
 * builds the view tree and hands it to bind, which looks up each child by id and fails on the
 * first one it cannot find. bind also works on a tree inflated elsewhere. All fields are final, so
 * one instance stays valid for the view it wraps.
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

public final class ItemRatingGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classBackgroundImageView;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final ImageView groupFrameImageview;

  /**
   * Same object as rootView, exposed under the layout's root id; it is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout itemGroupRoot;

  @NonNull
  public final TextView placeChangeTextView;

  @NonNull
  public final TextView youTextView;

  private ItemRatingGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classBackgroundImageView, @NonNull TextView classNameTextView,
      @NonNull ImageView groupFrameImageview, @NonNull ConstraintLayout itemGroupRoot,
      @NonNull TextView placeChangeTextView, @NonNull TextView youTextView) {
    this.rootView = rootView;
    this.classBackgroundImageView = classBackgroundImageView;
    this.classNameTextView = classNameTextView;
    this.groupFrameImageview = groupFrameImageview;
    this.itemGroupRoot = itemGroupRoot;
    this.placeChangeTextView = placeChangeTextView;
    this.youTextView = youTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its own layout_* attributes get no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the item root rather than the parent; a parent
    // that is given still supplies the layout params.
    View root = inflater.inflate(R.layout.item_rating_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child.
    missingId: {
      id = R.id.classBackgroundImageView;
      ImageView classBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (classBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.classNameTextView;
      TextView classNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (classNameTextView == null) {
        break missingId;
      }

      id = R.id.groupFrameImageview;
      ImageView groupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (groupFrameImageview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // three lookups above succeed.
      ConstraintLayout itemGroupRoot = (ConstraintLayout) rootView;

      id = R.id.placeChangeTextView;
      TextView placeChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeChangeTextView == null) {
        break missingId;
      }

      id = R.id.youTextView;
      TextView youTextView = ViewBindings.findChildViewById(rootView, id);
      if (youTextView == null) {
        break missingId;
      }

      return new ItemRatingGroupBinding((ConstraintLayout) rootView, classBackgroundImageView,
          classNameTextView, groupFrameImageview, itemGroupRoot, placeChangeTextView, youTextView);
    }
    // The message carries the full package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
