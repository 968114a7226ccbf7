/*
 * Binds the item_shared_rating layout, whose root is itself a ComposeView, so inflate and bind
 * need no child lookups and the single field is the root.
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

public final class ItemSharedRatingBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Same ComposeView as rootView, named after the root's id.
   */
  @NonNull
  public final ComposeView composeContainer;

  private ItemSharedRatingBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the ComposeView itself rather than the parent.
    View root = inflater.inflate(R.layout.item_shared_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedRatingBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; a null root throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ComposeView composeContainer = (ComposeView) rootView;

    return new ItemSharedRatingBinding((ComposeView) rootView, composeContainer);
  }
}
