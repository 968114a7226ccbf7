/*
 * Wraps the item_contacts_not_found layout, whose LinearLayout root is the only view exposed, with
 * no child views to look up. inflate builds the view and optionally attaches it, then bind wraps
 * the root.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

/**
 * Binding for the item_contacts_not_found layout.
 */
public final class ItemContactsNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemContactsNotFoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row itself rather than parent; it is
    // added manually only when requested.
    View root = inflater.inflate(R.layout.item_contacts_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsNotFoundBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView; a root that is
    // not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemContactsNotFoundBinding((LinearLayout) rootView);
  }
}
