/*
 * Binds a section layout whose FrameLayout root wraps one RecyclerView. bind finds the list by id
 * and reuses the root as groupedRecentMarksWrapperRoot, so that field and getRoot return the same
 * FrameLayout. A missing list makes bind throw a NullPointerException naming the id.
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

public final class ItemFeedGroupedRecentMarksSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list is stored as found; nothing here configures it.
   */
  @NonNull
  public final RecyclerView groupedRecentMarksRecyclerView;

  @NonNull
  public final FrameLayout groupedRecentMarksWrapperRoot;

  private ItemFeedGroupedRecentMarksSectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupedRecentMarksRecyclerView,
      @NonNull FrameLayout groupedRecentMarksWrapperRoot) {
    this.rootView = rootView;
    this.groupedRecentMarksRecyclerView = groupedRecentMarksRecyclerView;
    this.groupedRecentMarksWrapperRoot = groupedRecentMarksWrapperRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedGroupedRecentMarksSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedGroupedRecentMarksSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. When attachToParent is true, the addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_grouped_recent_marks_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedGroupedRecentMarksSectionBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupedRecentMarksRecyclerView;
      RecyclerView groupedRecentMarksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupedRecentMarksRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout. It runs only
      // after the list was found.
      FrameLayout groupedRecentMarksWrapperRoot = (FrameLayout) rootView;

      return new ItemFeedGroupedRecentMarksSectionBinding((FrameLayout) rootView,
          groupedRecentMarksRecyclerView, groupedRecentMarksWrapperRoot);
    }
    // The list is the only view that can be missing here, so the message always names
    // groupedRecentMarksRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
