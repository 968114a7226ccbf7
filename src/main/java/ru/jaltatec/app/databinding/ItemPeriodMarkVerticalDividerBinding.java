/*
 * Wraps the item_period_mark_vertical_divider layout, whose root is a single plain View exposed
 * both by getRoot and as periodMarkDivider. No cast or child lookup is done, so bind accepts a
 * root of any View type.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemPeriodMarkVerticalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View periodMarkDivider;

  private ItemPeriodMarkVerticalDividerBinding(@NonNull View rootView,
      @NonNull View periodMarkDivider) {
    this.rootView = rootView;
    this.periodMarkDivider = periodMarkDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodMarkVerticalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodMarkVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period_mark_vertical_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodMarkVerticalDividerBinding bind(@NonNull View rootView) {
    // Casting is absent here, so this check is what keeps a null root from being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root itself, which is why bind needs no lookup and cannot report a
    // missing ID.
    View periodMarkDivider = rootView;

    return new ItemPeriodMarkVerticalDividerBinding(rootView, periodMarkDivider);
  }
}
