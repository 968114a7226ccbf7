/*
 * Wraps the inflated item_feed_week_summary_wrapper layout and exposes its child views as typed
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which finds each required child by id in a fixed order and fails on the first one missing; the
 * binding is built only when all are present. The root ConstraintLayout is held twice, privately
 * as rootView for getRoot and publicly as weekSummaryContainer.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemFeedWeekSummaryWrapperBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it, so the layout's top element
   * must be a ConstraintLayout or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView timeRangeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout weekSummaryContainer;

  @NonNull
  public final RecyclerView weekSummaryRecyclerView;

  private ItemFeedWeekSummaryWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView timeRangeTextView,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout weekSummaryContainer,
      @NonNull RecyclerView weekSummaryRecyclerView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.timeRangeTextView = timeRangeTextView;
    this.titleTextView = titleTextView;
    this.weekSummaryContainer = weekSummaryContainer;
    this.weekSummaryRecyclerView = weekSummaryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedWeekSummaryWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedWeekSummaryWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new item view itself instead of parent, while a
    // non-null parent still supplies its layout params; the view is attached by hand below when
    // asked.
    View root = inflater.inflate(R.layout.item_feed_week_summary_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedWeekSummaryWrapperBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.timeRangeTextView;
      TextView timeRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // No lookup and no change to id are needed, since the root itself can never be missing.
      ConstraintLayout weekSummaryContainer = (ConstraintLayout) rootView;

      id = R.id.weekSummaryRecyclerView;
      RecyclerView weekSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weekSummaryRecyclerView == null) {
        break missingId;
      }

      return new ItemFeedWeekSummaryWrapperBinding((ConstraintLayout) rootView, barrier,
          timeRangeTextView, titleTextView, weekSummaryContainer, weekSummaryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
