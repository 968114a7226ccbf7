/*
 * Wraps the item_period layout, whose root is itself a MaterialButton. getRoot and periodName
 * return that same button. bind does no child lookups, so it fails only on a null root or a root
 * of another type.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemPeriodBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton periodName;

  private ItemPeriodBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton periodName) {
    this.rootView = rootView;
    this.periodName = periodName;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds, so without it the binding would hold
    // null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // periodName is the root itself, not a child. A root that is not a MaterialButton throws
    // ClassCastException.
    MaterialButton periodName = (MaterialButton) rootView;

    return new ItemPeriodBinding((MaterialButton) rootView, periodName);
  }
}
