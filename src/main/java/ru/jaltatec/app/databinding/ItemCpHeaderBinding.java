/*
 * Wraps the item_cp_header layout, exposing its LinearLayout root and a single dateTextView. bind
 * looks up that one child and throws, naming its id, if it is absent. Both inflate overloads end
 * in bind.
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
 * Binding for the item_cp_header layout.
 */
public final class ItemCpHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateTextView;

  private ItemCpHeaderBinding(LinearLayout rootView, TextView dateTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCpHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCpHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches here with a null parent and no attach, giving a
    // detached view without parent-derived layout params.
    View root = inflater.inflate(R.layout.item_cp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCpHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      return new ItemCpHeaderBinding((LinearLayout) rootView, dateTextView);
    }
    // getResourceName turns the absent id into a readable name of the form package:id/dateTextView
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
