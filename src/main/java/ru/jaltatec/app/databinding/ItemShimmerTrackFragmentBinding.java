/*
 * Binds the item_shimmer_track_fragment layout, a MaterialCardView holding an inner
 * ConstraintLayout, a Barrier and three ShimmerFrameLayout containers, to typed fields. inflate
 * builds the tree, and bind finds the five children by id. It stops at the first missing child
 * with a NullPointerException that names it.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemShimmerTrackFragmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Despite its name this is a ShimmerFrameLayout, so TextView methods are not available on it;
   * the same applies to mapView and timeRangeTextView.
   */
  @NonNull
  public final ShimmerFrameLayout addressTextView;

  /**
   * An inner ConstraintLayout found by id under the card, so it is a separate view from
   * moveTrackFragmentRoot.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Barrier mapBarrier;

  @NonNull
  public final ShimmerFrameLayout mapView;

  /**
   * Same MaterialCardView as rootView.
   */
  @NonNull
  public final MaterialCardView moveTrackFragmentRoot;

  @NonNull
  public final ShimmerFrameLayout timeRangeTextView;

  private ItemShimmerTrackFragmentBinding(@NonNull MaterialCardView rootView,
      @NonNull ShimmerFrameLayout addressTextView, @NonNull ConstraintLayout contentRoot,
      @NonNull Barrier mapBarrier, @NonNull ShimmerFrameLayout mapView,
      @NonNull MaterialCardView moveTrackFragmentRoot,
      @NonNull ShimmerFrameLayout timeRangeTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.contentRoot = contentRoot;
    this.mapBarrier = mapBarrier;
    this.mapView = mapView;
    this.moveTrackFragmentRoot = moveTrackFragmentRoot;
    this.timeRangeTextView = timeRangeTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card's own layout_* attributes get no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the card stays the returned root; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shimmer_track_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerTrackFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressTextView;
      ShimmerFrameLayout addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.mapBarrier;
      Barrier mapBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mapBarrier == null) {
        break missingId;
      }

      id = R.id.mapView;
      ShimmerFrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast follows four lookups, so a root that is not a MaterialCardView throws
      // ClassCastException only once those lookups succeed.
      MaterialCardView moveTrackFragmentRoot = (MaterialCardView) rootView;

      id = R.id.timeRangeTextView;
      ShimmerFrameLayout timeRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      return new ItemShimmerTrackFragmentBinding((MaterialCardView) rootView, addressTextView,
          contentRoot, mapBarrier, mapView, moveTrackFragmentRoot, timeRangeTextView);
    }
    // Reached by break with id holding the absent view; for example, mapBarrier if the Barrier is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
