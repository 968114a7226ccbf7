/*
 * Wraps the item_mark_details_subject_summary layout: a LinearLayout root and one ComposeView,
 * exposed as composeContainer for Jetpack Compose content. Both inflate overloads produce the view
 * tree and pass its root to bind. bind resolves the ComposeView by id and builds the binding, or
 * throws with the resource name when it is missing.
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
 * Binding for the item_mark_details_subject_summary layout.
 */
public final class ItemMarkDetailsSubjectSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView composeContainer;

  private ItemMarkDetailsSubjectSummaryBinding(LinearLayout rootView, ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMarkDetailsSubjectSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMarkDetailsSubjectSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView below attaches when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_mark_details_subject_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMarkDetailsSubjectSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout.
      return new ItemMarkDetailsSubjectSummaryBinding((LinearLayout) rootView, composeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
