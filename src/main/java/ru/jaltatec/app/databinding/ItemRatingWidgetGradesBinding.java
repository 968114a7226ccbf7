/*
 * Wraps the item_rating_widget_grades layout and exposes twelve public fields. Eleven of them are
 * child views, and one is the root itself under the name ratingCommonRoot. inflate builds the view
 * tree and passes it to bind. bind looks up each child by id in a fixed order and throws with the
 * first missing view's resource name, so every field of a returned binding is set. The constructor
 * is private, so bind is the only way to get an instance.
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

public final class ItemRatingWidgetGradesBinding implements ViewBinding {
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

  /**
   * Same object as rootView, exposed under a public name.
   */
  @NonNull
  public final ConstraintLayout ratingCommonRoot;

  @NonNull
  public final RecyclerView ratingRecyclerView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemRatingWidgetGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classTextView, @NonNull TextView parallelTextView, @NonNull TextView place,
      @NonNull ImageView placeBackground, @NonNull TextView placeClass,
      @NonNull ImageView placeClassBackground, @NonNull ImageView placeClassLock,
      @NonNull ImageView placeLock, @NonNull ConstraintLayout ratingCommonRoot,
      @NonNull RecyclerView ratingRecyclerView, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView) {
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
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingWidgetGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingWidgetGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_widget_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingWidgetGradesBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view in lookup order ends the search. For example, with placeLock and
    // titleTextView both missing, the message names placeLock.
    missingId: {
      id = R.id.classTextView;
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

      // This cast sits between the placeLock and ratingRecyclerView lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here even when a later view is also
      // missing, instead of producing the missing-id message.
      ConstraintLayout ratingCommonRoot = (ConstraintLayout) rootView;

      id = R.id.ratingRecyclerView;
      RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerView == null) {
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

      // Several parameters share a type (TextView, ImageView), so the compiler would not catch a
      // change in argument order. The views would silently land in the wrong fields.
      return new ItemRatingWidgetGradesBinding((ConstraintLayout) rootView, classTextView,
          parallelTextView, place, placeBackground, placeClass, placeClassBackground, placeClassLock,
          placeLock, ratingCommonRoot, ratingRecyclerView, statusTextView, titleTextView);
    }
    // id still holds the failed lookup. getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
