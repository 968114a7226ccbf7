/*
 * Gives typed access to the item_daybook_load_more_week layout, a FrameLayout root that holds one
 * MaterialButton. inflate builds the layout and hands it to bind. bind casts the root and finds
 * the button by id, so a binding is returned only when the button exists.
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

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemDaybookLoadMoreWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. It is exposed under its own name through a cast rather than a
   * lookup, because the child search never matches the root itself.
   */
  @NonNull
  public final FrameLayout daybookLoadMoreWeekRoot;

  @NonNull
  public final MaterialButton loadMoreWeekButton;

  private ItemDaybookLoadMoreWeekBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout daybookLoadMoreWeekRoot, @NonNull MaterialButton loadMoreWeekButton) {
    this.rootView = rootView;
    this.daybookLoadMoreWeekRoot = daybookLoadMoreWeekRoot;
    this.loadMoreWeekButton = loadMoreWeekButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookLoadMoreWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookLoadMoreWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_daybook_load_more_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookLoadMoreWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before the button is searched for.
      FrameLayout daybookLoadMoreWeekRoot = (FrameLayout) rootView;

      // The single lookup that can fail. If the button is absent, id still holds its value when
      // the block is left.
      id = R.id.loadMoreWeekButton;
      MaterialButton loadMoreWeekButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreWeekButton == null) {
        break missingId;
      }

      return new ItemDaybookLoadMoreWeekBinding((FrameLayout) rootView, daybookLoadMoreWeekRoot,
          loadMoreWeekButton);
    }
    // Turns the missing button's id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
