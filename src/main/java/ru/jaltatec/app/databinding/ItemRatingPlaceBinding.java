/*
 * Binds the item_rating_place layout, a ConstraintLayout with a medal image and a place text view,
 * to typed fields. inflate creates the tree and passes it to bind, which checks the root type
 * first and then finds both children by id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRatingPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout itemPlaceRoot;

  @NonNull
  public final ImageView medalImageview;

  /**
   * Typed as AppCompatTextView, so the view with this id must be an AppCompatTextView or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView placeTextView;

  private ItemRatingPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPlaceRoot, @NonNull ImageView medalImageview,
      @NonNull AppCompatTextView placeTextView) {
    this.rootView = rootView;
    this.itemPlaceRoot = itemPlaceRoot;
    this.medalImageview = medalImageview;
    this.placeTextView = placeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view stays the item root even when a parent is given.
    View root = inflater.inflate(R.layout.item_rating_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any child is searched for.
      ConstraintLayout itemPlaceRoot = (ConstraintLayout) rootView;

      id = R.id.medalImageview;
      ImageView medalImageview = ViewBindings.findChildViewById(rootView, id);
      if (medalImageview == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      AppCompatTextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      return new ItemRatingPlaceBinding((ConstraintLayout) rootView, itemPlaceRoot,
          medalImageview, placeTextView);
    }
    // id names whichever of medalImageview or placeTextView came back null, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
