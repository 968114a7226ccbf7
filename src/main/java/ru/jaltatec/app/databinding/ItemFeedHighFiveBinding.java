/*
 * Binds the item_feed_high_five layout, whose root is itself a ComposeView. No child lookups are
 * done: bind only checks for null and casts, and both fields point to that one view.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemFeedHighFiveBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView highFiveComposeContainer;

  private ItemFeedHighFiveBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView highFiveComposeContainer) {
    this.rootView = rootView;
    this.highFiveComposeContainer = highFiveComposeContainer;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedHighFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedHighFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_feed_high_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedHighFiveBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast without error and produce a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView highFiveComposeContainer = (ComposeView) rootView;

    return new ItemFeedHighFiveBinding((ComposeView) rootView, highFiveComposeContainer);
  }
}
