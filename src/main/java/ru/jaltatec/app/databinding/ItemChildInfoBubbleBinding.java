/*
 * Binds the item_child_info_bubble layout: a LinearLayout root and three TextViews with ids
 * addressTextView, arrivalTextView and isOnlineTextView. bind looks them up in that order and
 * builds the holder only if all three exist. Otherwise it throws a NullPointerException naming the
 * first absent one.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_child_info_bubble layout.
 */
public final class ItemChildInfoBubbleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView addressTextView;

  public final TextView arrivalTextView;

  public final TextView isOnlineTextView;

  /**
   * Private; bind supplies the three views after each has passed its null check.
   */
  private ItemChildInfoBubbleBinding(LinearLayout rootView, TextView addressTextView, TextView arrivalTextView, TextView isOnlineTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.arrivalTextView = arrivalTextView;
    this.isOnlineTextView = isOnlineTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChildInfoBubbleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent receives the root through addView only when attachToParent is true, and must then be
   * non-null.
   */
  public static ItemChildInfoBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_info_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChildInfoBubbleBinding bind(View rootView) {
    // Holds the most recent id searched for; on failure it is the missing one.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      // If this view is absent, the break fires before isOnlineTextView is checked, so the error
      // names arrivalTextView even if isOnlineTextView is missing too.
      id = R.id.arrivalTextView;
      TextView arrivalTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextView == null) {
        break missingId;
      }

      id = R.id.isOnlineTextView;
      TextView isOnlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (isOnlineTextView == null) {
        break missingId;
      }

      return new ItemChildInfoBubbleBinding((LinearLayout) rootView, addressTextView, arrivalTextView, isOnlineTextView);
    }
    // getResourceName converts the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
