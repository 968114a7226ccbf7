/*
 * Wraps the item_chat_no_messages layout, a bare FrameLayout with no bound children, so bind does
 * no id lookups and only casts the root.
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

public final class ItemChatNoMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemChatNoMessagesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNoMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNoMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout. It is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_no_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNoMessagesBinding bind(@NonNull View rootView) {
    // This explicit check throws NullPointerException for a null root despite the @NonNull
    // annotation, which is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatNoMessagesBinding((FrameLayout) rootView);
  }
}
