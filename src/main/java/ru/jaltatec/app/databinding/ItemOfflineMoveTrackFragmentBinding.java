/*
 * Wraps one inflated item_offline_move_track_fragment tree and holds direct references to its
 * seven named children, so callers use fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which looks each child up once, in field order. It either builds the
 * binding or throws, naming the first id it could not find. The binding keeps no other state, and
 * its fields never change after construction.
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
 * Binding for the item_offline_move_track_fragment layout.
 */
public final class ItemOfflineMoveTrackFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to LinearLayout, so getRoot can return it with
   * that type.
   */
  private final LinearLayout rootView;

  public final TextView addressTextView;

  public final View clickableArea;

  public final TextView distanceTextView;

  public final TextView elapsedTimeTextView;

  public final MapView mapView;

  public final TextView messageTextView;

  public final TextView timeRangeTextView;

  /**
   * The constructor is private, so bind is the only way in. Bind calls it only after every lookup
   * returned a view, which makes each field non-null.
   */
  private ItemOfflineMoveTrackFragmentBinding(LinearLayout rootView, TextView addressTextView, View clickableArea, TextView distanceTextView, TextView elapsedTimeTextView, MapView mapView, TextView messageTextView, TextView timeRangeTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.clickableArea = clickableArea;
    this.distanceTextView = distanceTextView;
    this.elapsedTimeTextView = elapsedTimeTextView;
    this.mapView = mapView;
    this.messageTextView = messageTextView;
    this.timeRangeTextView = timeRangeTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOfflineMoveTrackFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it. Attaching is done
   * by hand afterwards so that bind receives the inflated root rather than the parent. Passing
   * attachToParent true with a null parent makes addView throw.
   */
  public static ItemOfflineMoveTrackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_move_track_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view whose id matches but whose class does not fit the local's type throws
   * ClassCastException here, not the missing-id error.
   */
  public static ItemOfflineMoveTrackFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.elapsedTimeTextView;
      TextView elapsedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeTextView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      TextView timeRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      return new ItemOfflineMoveTrackFragmentBinding((LinearLayout) rootView, addressTextView, clickableArea, distanceTextView, elapsedTimeTextView, mapView, messageTextView, timeRangeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
