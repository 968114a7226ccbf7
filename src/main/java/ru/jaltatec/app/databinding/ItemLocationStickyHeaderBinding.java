/*
 * Binds the item_location_sticky_header layout, whose root is a single TextView that also serves
 * as the only exposed field.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemLocationStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView instance as rootView; there are no child views to look up.
   */
  @NonNull
  public final TextView date1;

  private ItemLocationStickyHeaderBinding(@NonNull TextView rootView, @NonNull TextView date1) {
    this.rootView = rootView;
    this.date1 = date1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationStickyHeaderBinding bind(@NonNull View rootView) {
    // This check is explicit because the layout has no child lookups that would otherwise report a
    // missing view; a null argument throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView date1 = (TextView) rootView;

    return new ItemLocationStickyHeaderBinding((TextView) rootView, date1);
  }
}
