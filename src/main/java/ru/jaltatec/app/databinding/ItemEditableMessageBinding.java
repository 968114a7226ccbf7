/*
 * Wraps the item_editable_message layout, which exposes only its LinearLayout root and no child
 * views. The two inflate overloads create the tree, and bind wraps the root after checking it is
 * non-null.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_editable_message layout.
 */
public final class ItemEditableMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemEditableMessageBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemEditableMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEditableMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the row, not parent, is returned; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_editable_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEditableMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a LinearLayout.
    return new ItemEditableMessageBinding((LinearLayout) rootView);
  }
}
