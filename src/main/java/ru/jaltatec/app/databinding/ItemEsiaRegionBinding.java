/*
 * Binds a layout whose root is itself a TextView, so there is no child lookup. bind casts the root
 * and stores it twice, as rootView and as regionName.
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

public final class ItemEsiaRegionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView regionName;

  /**
   * rootView and regionName always refer to the same TextView, so text set through regionName
   * changes the root.
   */
  private ItemEsiaRegionBinding(@NonNull TextView rootView, @NonNull TextView regionName) {
    this.rootView = rootView;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsiaRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsiaRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_esia_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsiaRegionBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-id lookups that bindings with children
    // use; its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemEsiaRegionBinding((TextView) rootView, textView);
  }
}
