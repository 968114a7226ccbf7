/*
 * Wraps an inflated item_pro_move_track_fragment tree that has no named children. Both inflate
 * overloads pass the root to bind, which only rejects null and keeps the root for getRoot.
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
 * Binding for the item_pro_move_track_fragment layout.
 */
public final class ItemProMoveTrackFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemProMoveTrackFragmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProMoveTrackFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProMoveTrackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pro_move_track_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no children to look up, so the only failure modes are a null root, reported as
   * NullPointerException("rootView"), and a non-LinearLayout root, which fails the cast.
   */
  public static ItemProMoveTrackFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemProMoveTrackFragmentBinding((LinearLayout) rootView);
  }
}
