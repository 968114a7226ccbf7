/*
 * Wraps the item_move_track_fragment layout: a LinearLayout root with a Google Maps MapView and
 * four TextViews, for the address, distance and time, elapsed time and a time range. inflate
 * builds the tree and passes it to bind. bind resolves the five children in order and fails with
 * the name of the first absent id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import ru.jaltatec.app.R;

/**
 * Binding for the item_move_track_fragment layout.
 */
public final class ItemMoveTrackFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView addressTextView;

  public final TextView distanceTimeTextView;

  public final TextView elapsedTimeTextView;

  /**
   * A MapView draws nothing until the host forwards lifecycle calls such as onCreate to it; this
   * class only holds the reference.
   */
  public final MapView mapView;

  public final TextView timeRangeTextView;

  private ItemMoveTrackFragmentBinding(LinearLayout rootView, TextView addressTextView, TextView distanceTimeTextView, TextView elapsedTimeTextView, MapView mapView, TextView timeRangeTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.distanceTimeTextView = distanceTimeTextView;
    this.elapsedTimeTextView = elapsedTimeTextView;
    this.mapView = mapView;
    this.timeRangeTextView = timeRangeTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMoveTrackFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMoveTrackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach false returns the row itself, with parent used for layout params only.
    View root = inflater.inflate(R.layout.item_move_track_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMoveTrackFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.distanceTimeTextView;
      TextView distanceTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeTextView == null) {
        break missingId;
      }

      id = R.id.elapsedTimeTextView;
      TextView elapsedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeTextView == null) {
        break missingId;
      }

      id = R.id.mapView;
      // For example, a layout lacking only mapView passes the first three lookups, and the
      // exception names id/mapView.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      TextView timeRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires a LinearLayout root.
      return new ItemMoveTrackFragmentBinding((LinearLayout) rootView, addressTextView, distanceTimeTextView, elapsedTimeTextView, mapView, timeRangeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
