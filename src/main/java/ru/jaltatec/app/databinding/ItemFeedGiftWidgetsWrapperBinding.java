/*
 * Binds the item_feed_gift_widgets_wrapper layout, a FrameLayout root wrapping one RecyclerView.
 * inflate creates the views, and bind looks up the RecyclerView. It then builds the binding with
 * giftsRoot set to the root itself.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemFeedGiftWidgetsWrapperBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as giftsRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView giftsRecyclerView;

  @NonNull
  public final FrameLayout giftsRoot;

  private ItemFeedGiftWidgetsWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView giftsRecyclerView, @NonNull FrameLayout giftsRoot) {
    this.rootView = rootView;
    this.giftsRecyclerView = giftsRecyclerView;
    this.giftsRoot = giftsRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedGiftWidgetsWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedGiftWidgetsWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind requires.
    // Attaching to parent happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_gift_widgets_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedGiftWidgetsWrapperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.giftsRecyclerView;
      RecyclerView giftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftsRecyclerView == null) {
        break missingId;
      }

      // giftsRoot is not searched for because it is the root. The cast throws ClassCastException
      // for any root that is not a FrameLayout.
      FrameLayout giftsRoot = (FrameLayout) rootView;

      return new ItemFeedGiftWidgetsWrapperBinding((FrameLayout) rootView, giftsRecyclerView,
          giftsRoot);
    }
    // Only one lookup exists, so a failure here always names giftsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
