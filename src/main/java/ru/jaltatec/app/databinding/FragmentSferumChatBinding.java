/*
 * Wraps a layout whose only bound view is its FrameLayout root. inflate builds the tree, and bind
 * checks the root for null and casts it, with no child lookups.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

/**
 * Binding for the fragment_sferum_chat layout.
 */
public final class FragmentSferumChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reached only through bind, which has already rejected a null root.
   */
  private FragmentSferumChatBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSferumChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSferumChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.fragment_sferum_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSferumChatBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation. A null root throws a NullPointerException with the
    // message rootView instead of producing a binding that holds null, since casting null would
    // succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentSferumChatBinding((FrameLayout) rootView);
  }
}
