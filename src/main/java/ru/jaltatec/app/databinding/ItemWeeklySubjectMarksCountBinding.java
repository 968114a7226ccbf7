/*
 * Wraps the item_weekly_subject_marks_count layout in typed fields: a LinearLayout with id
 * marksContainer, the subject name, its total mark and a subtitle, under a LinearLayout root. Both
 * inflate overloads end in bind, which resolves the four children by id and either returns a
 * complete binding or throws naming the first id that was absent. getRoot hands back the root view
 * that was passed to bind.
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

public final class ItemWeeklySubjectMarksCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id beneath the root, and kept apart from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout marksContainer;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final TextView subjectTotalMarkTextView;

  @NonNull
  public final TextView subtitleTextView;

  private ItemWeeklySubjectMarksCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marksContainer, @NonNull TextView subjectTextView,
      @NonNull TextView subjectTotalMarkTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.marksContainer = marksContainer;
    this.subjectTextView = subjectTextView;
    this.subjectTotalMarkTextView = subjectTotalMarkTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklySubjectMarksCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklySubjectMarksCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_subject_marks_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklySubjectMarksCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; each sets id first, so a break leaves the failing id in place.
      id = R.id.marksContainer;
      LinearLayout marksContainer = ViewBindings.findChildViewById(rootView, id);
      if (marksContainer == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.subjectTotalMarkTextView;
      TextView subjectTotalMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTotalMarkTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout then fails
      // with ClassCastException.
      return new ItemWeeklySubjectMarksCountBinding((LinearLayout) rootView, marksContainer,
          subjectTextView, subjectTotalMarkTextView, subtitleTextView);
    }
    // Example: if only subtitleTextView is missing, the three earlier checks pass and the message
    // gives R.id.subtitleTextView as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
