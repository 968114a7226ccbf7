/*
 * Gives typed access to the item_weekly_subject_expected_mark layout: a subject name, a
 * FrameLayout holding the total mark, the mark's text and a lock image, all under a LinearLayout
 * root. inflate builds the layout and passes its root to bind, which resolves the four children in
 * order and throws with the resource name of the first one missing. bind can also be used on its
 * own for a view inflated elsewhere. Every field is set once, in the private constructor, after
 * all lookups passed.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemWeeklySubjectExpectedMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final FrameLayout subjectTotalMarkContainer;

  @NonNull
  public final ImageView subjectTotalMarkLock;

  @NonNull
  public final TextView subjectTotalMarkTextView;

  private ItemWeeklySubjectExpectedMarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subjectTextView, @NonNull FrameLayout subjectTotalMarkContainer,
      @NonNull ImageView subjectTotalMarkLock, @NonNull TextView subjectTotalMarkTextView) {
    this.rootView = rootView;
    this.subjectTextView = subjectTextView;
    this.subjectTotalMarkContainer = subjectTotalMarkContainer;
    this.subjectTotalMarkLock = subjectTotalMarkLock;
    this.subjectTotalMarkTextView = subjectTotalMarkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklySubjectExpectedMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklySubjectExpectedMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the parent only supplies layout params, and the
    // root is added by hand below, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_subject_expected_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklySubjectExpectedMarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The four ids are checked in field order, and only the first one not found is reported.
    missingId: {
      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.subjectTotalMarkContainer;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view path.
      FrameLayout subjectTotalMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectTotalMarkContainer == null) {
        break missingId;
      }

      id = R.id.subjectTotalMarkLock;
      ImageView subjectTotalMarkLock = ViewBindings.findChildViewById(rootView, id);
      if (subjectTotalMarkLock == null) {
        break missingId;
      }

      id = R.id.subjectTotalMarkTextView;
      TextView subjectTotalMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTotalMarkTextView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails only after all four
      // children were found.
      return new ItemWeeklySubjectExpectedMarkBinding((LinearLayout) rootView, subjectTextView,
          subjectTotalMarkContainer, subjectTotalMarkLock, subjectTotalMarkTextView);
    }
    // For example, with only subjectTotalMarkLock missing, the first two checks pass and the
    // message names that id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
