/*
 * Wraps the item_daybook_day layout: a LinearLayout root with a day TextView, plus a TextView and
 * a ProgressBar for homework progress. inflate creates the view tree and passes its root to bind.
 * bind looks up the three children by id in declaration order and builds the binding only when
 * every lookup succeeds. The fields are final and set once in the private constructor, so a
 * binding always refers to the views of one inflated tree.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_daybook_day layout.
 */
public final class ItemDaybookDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView homeworksProgressTextView;

  @NonNull
  public final ProgressBar homeworksProgressBar;

  private ItemDaybookDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTextView, @NonNull TextView homeworksProgressTextView, @NonNull ProgressBar homeworksProgressBar) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.homeworksProgressTextView = homeworksProgressTextView;
    this.homeworksProgressBar = homeworksProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root, not parent, because attach is false here; that root is what bind later
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_daybook_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.homeworksProgressTextView;
      TextView homeworksProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeworksProgressTextView == null) {
        break missingId;
      }

      id = R.id.homeworksProgressBar;
      // If the progress bar is the only view missing, the two earlier lookups have already
      // succeeded and the message names homeworksProgressBar.
      ProgressBar homeworksProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeworksProgressBar == null) {
        break missingId;
      }

      return new ItemDaybookDayBinding((LinearLayout) rootView, dayTextView, homeworksProgressTextView, homeworksProgressBar);
    }
    // Reached only after a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
