/*
 * Gives typed access to the item_daybook_week_header layout, a LinearLayout root that holds two
 * text views and one plain view. inflate builds the layout and hands it to bind. bind casts the
 * root and then finds the three children by id in a fixed order, stopping at the first one that is
 * missing. A returned binding therefore has all four public fields set, and two of them point to
 * the same root object.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemDaybookWeekHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root, not by an id lookup, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout daybookWeekHeaderRoot;

  @NonNull
  public final TextView homeworksCountTextView;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView weekRangeTextView;

  private ItemDaybookWeekHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daybookWeekHeaderRoot, @NonNull TextView homeworksCountTextView,
      @NonNull View topView, @NonNull TextView weekRangeTextView) {
    this.rootView = rootView;
    this.daybookWeekHeaderRoot = daybookWeekHeaderRoot;
    this.homeworksCountTextView = homeworksCountTextView;
    this.topView = topView;
    this.weekRangeTextView = weekRangeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookWeekHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookWeekHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the header with the parent's layout params when a parent is given, then attaches it
    // only if asked.
    View root = inflater.inflate(R.layout.item_daybook_week_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookWeekHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root type is checked first, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout daybookWeekHeaderRoot = (LinearLayout) rootView;

      // The order of the lookups decides which id is reported. Example: if both
      // homeworksCountTextView and weekRangeTextView are missing, the block stops at the first
      // one, and only R.id.homeworksCountTextView appears in the message.
      id = R.id.homeworksCountTextView;
      TextView homeworksCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeworksCountTextView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.weekRangeTextView;
      TextView weekRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekRangeTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned views.
      return new ItemDaybookWeekHeaderBinding((LinearLayout) rootView, daybookWeekHeaderRoot,
          homeworksCountTextView, topView, weekRangeTextView);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
