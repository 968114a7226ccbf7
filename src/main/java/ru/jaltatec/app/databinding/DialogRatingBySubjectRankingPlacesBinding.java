/*
 * Holds typed references to the views of the dialog_rating_by_subject_ranking_places layout, so
 * callers reach them without their own lookups. Both inflate overloads inflate the layout and end
 * in bind, and bind can also wrap a view already inflated from that layout. bind resolves every
 * child by id before the private constructor runs, so every public field of a returned instance is
 * non-null. A missing child throws instead of producing a partial binding.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class DialogRatingBySubjectRankingPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgLabelTextView;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final TextView placeLabelTextView;

  @NonNull
  public final ConstraintLayout placesDialogRoot;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final ImageView topHole;

  private DialogRatingBySubjectRankingPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgLabelTextView, @NonNull MaterialButton filterButton,
      @NonNull TextView placeLabelTextView, @NonNull ConstraintLayout placesDialogRoot,
      @NonNull RecyclerView placesRecyclerView, @NonNull TextView titleTextView,
      @NonNull Barrier topBarrier, @NonNull ImageView topHole) {
    this.rootView = rootView;
    this.avgLabelTextView = avgLabelTextView;
    this.filterButton = filterButton;
    this.placeLabelTextView = placeLabelTextView;
    this.placesDialogRoot = placesDialogRoot;
    this.placesRecyclerView = placesRecyclerView;
    this.titleTextView = titleTextView;
    this.topBarrier = topBarrier;
    this.topHole = topHole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBySubjectRankingPlacesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached, so
    // the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBySubjectRankingPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent. Attachment is left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_rating_by_subject_ranking_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBySubjectRankingPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a lookup fails the value left for the error
      // message is that view's id. Checks run in this order, so if several views are missing only
      // the first one is reported.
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

      id = R.id.placeLabelTextView;
      TextView placeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeLabelTextView == null) {
        break missingId;
      }

      // The layout's root carries this id, so the root itself is reused instead of being searched
      // for. A root that is not a ConstraintLayout fails here with a ClassCastException, not with
      // the missing-view error.
      ConstraintLayout placesDialogRoot = (ConstraintLayout) rootView;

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

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.topHole;
      ImageView topHole = ViewBindings.findChildViewById(rootView, id);
      if (topHole == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed twice, as rootView and
      // as placesDialogRoot.
      return new DialogRatingBySubjectRankingPlacesBinding((ConstraintLayout) rootView,
          avgLabelTextView, filterButton, placeLabelTextView, placesDialogRoot, placesRecyclerView,
          titleTextView, topBarrier, topHole);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // filterButton yields a message ending in ":id/filterButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
