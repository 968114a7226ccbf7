/*
 * Gives typed access to the item_daybook_loading layout, whose FrameLayout root is the only view
 * exposed. Because of that, bind does no id lookups and cannot fail for a missing child.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemDaybookLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout daybookLoadingRoot;

  private ItemDaybookLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout daybookLoadingRoot) {
    this.rootView = rootView;
    this.daybookLoadingRoot = daybookLoadingRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built with parent-derived layout params and then attached by hand if
    // requested, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.item_daybook_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookLoadingBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, since that annotation is not enforced at run time. A
    // null argument gets a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same FrameLayout. A root of any other type throws
    // ClassCastException here.
    FrameLayout daybookLoadingRoot = (FrameLayout) rootView;
    return new ItemDaybookLoadingBinding((FrameLayout) rootView, daybookLoadingRoot);
  }
}
