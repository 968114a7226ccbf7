/*
 * Binds the item_rating_subject_top layout to typed fields: subject name, average, trend and place
 * texts, plus four images that include a lock and a crown. inflate builds the tree, and bind
 * resolves the eight children by id one after another. It stops at the first absent child and
 * names it in a NullPointerException. The root is exposed twice, through getRoot and the root
 * field, and both give the same ConstraintLayout.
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

public final class ItemRatingSubjectTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final TextView avgTextView;

  @NonNull
  public final ImageView crownImageView;

  @NonNull
  public final ImageView placeImageView;

  @NonNull
  public final ImageView placeLock;

  @NonNull
  public final TextView placeTextView;

  /**
   * Same ConstraintLayout as rootView, held under the layout's root id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView trendTextView;

  /**
   * All ten arguments are stored as given; bind passes rootView twice, once as rootView and once
   * as root.
   */
  private ItemRatingSubjectTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowButton, @NonNull TextView avgTextView,
      @NonNull ImageView crownImageView, @NonNull ImageView placeImageView,
      @NonNull ImageView placeLock, @NonNull TextView placeTextView,
      @NonNull ConstraintLayout root, @NonNull TextView subjectName,
      @NonNull TextView trendTextView) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.avgTextView = avgTextView;
    this.crownImageView = crownImageView;
    this.placeImageView = placeImageView;
    this.placeLock = placeLock;
    this.placeTextView = placeTextView;
    this.root = root;
    this.subjectName = subjectName;
    this.trendTextView = trendTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingSubjectTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its layout_* attributes get no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingSubjectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that bind receives the item root. If attaching is requested,
    // addView does it below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rating_subject_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingSubjectTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup; id is updated before each
    // search so the exception names the right view.
    missingId: {
      id = R.id.arrowButton;
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.avgTextView;
      TextView avgTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgTextView == null) {
        break missingId;
      }

      id = R.id.crownImageView;
      ImageView crownImageView = ViewBindings.findChildViewById(rootView, id);
      if (crownImageView == null) {
        break missingId;
      }

      id = R.id.placeImageView;
      ImageView placeImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeImageView == null) {
        break missingId;
      }

      id = R.id.placeLock;
      ImageView placeLock = ViewBindings.findChildViewById(rootView, id);
      if (placeLock == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      TextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      // The cast follows six lookups, so a wrong root type throws ClassCastException only after
      // those children are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subjectName;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.trendTextView;
      TextView trendTextView = ViewBindings.findChildViewById(rootView, id);
      if (trendTextView == null) {
        break missingId;
      }

      return new ItemRatingSubjectTopBinding((ConstraintLayout) rootView, arrowButton, avgTextView,
          crownImageView, placeImageView, placeLock, placeTextView, root, subjectName,
          trendTextView);
    }
    // getResourceName yields the full package:type/name of the missing id; for a missing
    // trendTextView, for example, the name ends in id/trendTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
