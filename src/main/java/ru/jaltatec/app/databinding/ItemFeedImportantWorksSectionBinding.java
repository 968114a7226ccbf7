/*
 * Binds the item_feed_important_works_section layout, whose root is itself a RecyclerView. bind
 * does no child lookups, only a null check and a cast, so the root and importantWorksRecyclerView
 * refer to one view.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemFeedImportantWorksSectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView importantWorksRecyclerView;

  private ItemFeedImportantWorksSectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView importantWorksRecyclerView) {
    this.rootView = rootView;
    this.importantWorksRecyclerView = importantWorksRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedImportantWorksSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedImportantWorksSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, the list is added to it
    // afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_feed_important_works_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedImportantWorksSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RecyclerView throws ClassCastException here; this is the only check on
    // the layout that this bind makes.
    RecyclerView importantWorksRecyclerView = (RecyclerView) rootView;

    return new ItemFeedImportantWorksSectionBinding((RecyclerView) rootView,
        importantWorksRecyclerView);
  }
}
