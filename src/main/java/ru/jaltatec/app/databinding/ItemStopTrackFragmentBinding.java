/*
 * Wraps one inflated item_stop_track_fragment tree. Its five named children are held as fields: a
 * button, an address label, elapsed-time and time-range labels, and a zone image. Both inflate
 * overloads feed the root into bind, which looks the children up once in declaration order. Bind
 * either returns a binding with all fields set or throws naming the first id it did not find.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the item_stop_track_fragment layout.
 */
public final class ItemStopTrackFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed MaterialButton, so the view under addPersonZoneButton must be of that class or a
   * subclass, or bind throws ClassCastException.
   */
  public final MaterialButton addPersonZoneButton;

  public final TextView addressTextView;

  public final TextView elapsedTimeTextView;

  public final TextView timeRangeTextView;

  public final ImageView zoneImageView;

  /**
   * Private and called only from bind after every lookup succeeded, so the five fields are never
   * null.
   */
  private ItemStopTrackFragmentBinding(LinearLayout rootView, MaterialButton addPersonZoneButton, TextView addressTextView, TextView elapsedTimeTextView, TextView timeRangeTextView, ImageView zoneImageView) {
    this.rootView = rootView;
    this.addPersonZoneButton = addPersonZoneButton;
    this.addressTextView = addressTextView;
    this.elapsedTimeTextView = elapsedTimeTextView;
    this.timeRangeTextView = timeRangeTextView;
    this.zoneImageView = zoneImageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStopTrackFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. Attaching happens here so bind gets the root, not
   * the parent. attachToParent true needs a non-null parent.
   */
  public static ItemStopTrackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stop_track_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStopTrackFragmentBinding bind(View rootView) {
    int id;
    // Because addPersonZoneButton is checked first, a layout missing both the button and
    // zoneImageView is reported as missing addPersonZoneButton.
    missingId: {
      id = R.id.addPersonZoneButton;
      MaterialButton addPersonZoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addPersonZoneButton == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.elapsedTimeTextView;
      TextView elapsedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeTextView == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      TextView timeRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      id = R.id.zoneImageView;
      ImageView zoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoneImageView == null) {
        break missingId;
      }

      return new ItemStopTrackFragmentBinding((LinearLayout) rootView, addPersonZoneButton, addressTextView, elapsedTimeTextView, timeRangeTextView, zoneImageView);
    }
    // Converts the int left in id to its resource name for the message. Only a break reaches this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
