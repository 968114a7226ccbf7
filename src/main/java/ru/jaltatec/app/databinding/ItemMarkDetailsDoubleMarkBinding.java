/*
 * Wraps the item_mark_details_double_mark layout around its LinearLayout root only, with no child
 * views bound. inflate builds the tree, attaches it to parent when asked, and delegates to bind,
 * which checks for null and casts.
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
 * Binding for the item_mark_details_double_mark layout.
 */
public final class ItemMarkDetailsDoubleMarkBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemMarkDetailsDoubleMarkBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMarkDetailsDoubleMarkBinding inflate(LayoutInflater inflater) {
    // With no parent, the row gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ItemMarkDetailsDoubleMarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_details_double_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMarkDetailsDoubleMarkBinding bind(View rootView) {
    // Fails fast on null, with the parameter name as the message, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemMarkDetailsDoubleMarkBinding((LinearLayout) rootView);
  }
}
