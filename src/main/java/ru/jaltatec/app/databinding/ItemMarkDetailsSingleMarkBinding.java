/*
 * Wraps the item_mark_details_single_mark layout, a LinearLayout root that hosts one ComposeView.
 * bind looks up the ComposeView by id and throws, naming that id, if it is absent. The inflate
 * overloads create the tree and delegate to bind. A ComposeView lets callers render Jetpack
 * Compose content through setContent inside this view-based row.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_mark_details_single_mark layout.
 */
public final class ItemMarkDetailsSingleMarkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView composeContainer;

  private ItemMarkDetailsSingleMarkBinding(LinearLayout rootView, ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMarkDetailsSingleMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMarkDetailsSingleMarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the row itself; it is added to parent below only on
    // request.
    View root = inflater.inflate(R.layout.item_mark_details_single_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMarkDetailsSingleMarkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      return new ItemMarkDetailsSingleMarkBinding((LinearLayout) rootView, composeContainer);
    }
    // For example, a layout without composeContainer yields a message ending in
    // id/composeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
