/*
 * Turns the item_subject_marks layout into a holder object with a typed, non-null reference for
 * each named view, so callers can use the views without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child in a fixed
 * order and calls the private constructor only once all are found; otherwise it throws. The root
 * is kept in the private rootView field and also exposed as subjectMarksRoot, so both refer to one
 * object.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemSubjectMarksBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as subjectMarksRoot because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageMarkTextView;

  @NonNull
  public final LinearLayout avgMarkContainer;

  /**
   * Typed only as View, so callers get just the generic View API here, e.g. listeners or
   * visibility.
   */
  @NonNull
  public final View clickablePlace;

  @NonNull
  public final ImageView crownImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView finalImageView;

  @NonNull
  public final ConstraintLayout finalMarkContainer;

  @NonNull
  public final TextView finalMarkTextView;

  @NonNull
  public final TextView finalMarkTitleTextView;

  @NonNull
  public final TextView firstExpectedMarkTextView;

  @NonNull
  public final TextView firstMarkCountTextView;

  @NonNull
  public final TextView firstMarkValueTextView;

  @NonNull
  public final Guideline guidelineHorizontal55;

  @NonNull
  public final TextView mCorAverageMarkTextView;

  @NonNull
  public final TextView mCorMarkTypeTextView;

  @NonNull
  public final TextView markTypeTextView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group marksCorrectionGroup;

  @NonNull
  public final ImageView moodImageView;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final LinearLayout periodMarks;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ImageView ratingLockImageView;

  @NonNull
  public final TextView ratingPositionTextView;

  @NonNull
  public final TextView recentLabelTextView;

  @NonNull
  public final TextView secondExpectedMarkTextView;

  @NonNull
  public final TextView secondMarkCountTextView;

  /**
   * Another Group, so visibility set here reaches each view it references as well.
   */
  @NonNull
  public final Group secondMarkGroup;

  @NonNull
  public final TextView secondMarkValueTextView;

  @NonNull
  public final ConstraintLayout subjectMarksRoot;

  @NonNull
  public final TextView subjectTextView;

  /**
   * Private so that bind is the only way in. bind has already checked each lookup for null, so
   * every final field holds a non-null view from the moment the binding exists.
   */
  private ItemSubjectMarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageMarkTextView, @NonNull LinearLayout avgMarkContainer,
      @NonNull View clickablePlace, @NonNull ImageView crownImageView,
      @NonNull View dividerView, @NonNull ImageView finalImageView,
      @NonNull ConstraintLayout finalMarkContainer, @NonNull TextView finalMarkTextView,
      @NonNull TextView finalMarkTitleTextView, @NonNull TextView firstExpectedMarkTextView,
      @NonNull TextView firstMarkCountTextView, @NonNull TextView firstMarkValueTextView,
      @NonNull Guideline guidelineHorizontal55, @NonNull TextView mCorAverageMarkTextView,
      @NonNull TextView mCorMarkTypeTextView, @NonNull TextView markTypeTextView,
      @NonNull Group marksCorrectionGroup, @NonNull ImageView moodImageView,
      @NonNull TextView orTextView, @NonNull LinearLayout periodMarks,
      @NonNull ImageView questionImage, @NonNull ImageView ratingLockImageView,
      @NonNull TextView ratingPositionTextView, @NonNull TextView recentLabelTextView,
      @NonNull TextView secondExpectedMarkTextView, @NonNull TextView secondMarkCountTextView,
      @NonNull Group secondMarkGroup, @NonNull TextView secondMarkValueTextView,
      @NonNull ConstraintLayout subjectMarksRoot, @NonNull TextView subjectTextView) {
    this.rootView = rootView;
    this.averageMarkTextView = averageMarkTextView;
    this.avgMarkContainer = avgMarkContainer;
    this.clickablePlace = clickablePlace;
    this.crownImageView = crownImageView;
    this.dividerView = dividerView;
    this.finalImageView = finalImageView;
    this.finalMarkContainer = finalMarkContainer;
    this.finalMarkTextView = finalMarkTextView;
    this.finalMarkTitleTextView = finalMarkTitleTextView;
    this.firstExpectedMarkTextView = firstExpectedMarkTextView;
    this.firstMarkCountTextView = firstMarkCountTextView;
    this.firstMarkValueTextView = firstMarkValueTextView;
    this.guidelineHorizontal55 = guidelineHorizontal55;
    this.mCorAverageMarkTextView = mCorAverageMarkTextView;
    this.mCorMarkTypeTextView = mCorMarkTypeTextView;
    this.markTypeTextView = markTypeTextView;
    this.marksCorrectionGroup = marksCorrectionGroup;
    this.moodImageView = moodImageView;
    this.orTextView = orTextView;
    this.periodMarks = periodMarks;
    this.questionImage = questionImage;
    this.ratingLockImageView = ratingLockImageView;
    this.ratingPositionTextView = ratingPositionTextView;
    this.recentLabelTextView = recentLabelTextView;
    this.secondExpectedMarkTextView = secondExpectedMarkTextView;
    this.secondMarkCountTextView = secondMarkCountTextView;
    this.secondMarkGroup = secondMarkGroup;
    this.secondMarkValueTextView = secondMarkValueTextView;
    this.subjectMarksRoot = subjectMarksRoot;
    this.subjectTextView = subjectTextView;
  }

  /**
   * The view a host attaches or recycles. It is the root passed to bind, not a child found by id.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_* attributes are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemSubjectMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent. Inflation still returns the layout's own root, not the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.item_subject_marks, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException. Adding the view here, rather than through the inflater, keeps root
    // pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates from inflate, so callers never get a binding with unset
    // views.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds every id below somewhere beneath it; the casts
   * fail with ClassCastException otherwise. The lookups run in a fixed order and the first miss
   * decides the error. For example, if moodImageView and periodMarks are both absent,
   * moodImageView is checked first, so it is the one reported.
   */
  @NonNull
  public static ItemSubjectMarksBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.averageMarkTextView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but a different class fails with ClassCastException instead of returning
      // null.
      @NonNull TextView averageMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageMarkTextView == null) {
        break missingId;
      }

      id = R.id.avgMarkContainer;
      @NonNull LinearLayout avgMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (avgMarkContainer == null) {
        break missingId;
      }

      id = R.id.clickablePlace;
      @NonNull View clickablePlace = ViewBindings.findChildViewById(rootView, id);
      if (clickablePlace == null) {
        break missingId;
      }

      id = R.id.crownImageView;
      @NonNull ImageView crownImageView = ViewBindings.findChildViewById(rootView, id);
      if (crownImageView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      @NonNull View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.finalImageView;
      @NonNull ImageView finalImageView = ViewBindings.findChildViewById(rootView, id);
      if (finalImageView == null) {
        break missingId;
      }

      id = R.id.finalMarkContainer;
      // This container is a ConstraintLayout in its own right, and the lookup still searches the
      // whole tree under rootView, not just direct children.
      @NonNull ConstraintLayout finalMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalMarkContainer == null) {
        break missingId;
      }

      id = R.id.finalMarkTextView;
      @NonNull TextView finalMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalMarkTextView == null) {
        break missingId;
      }

      id = R.id.finalMarkTitleTextView;
      @NonNull TextView finalMarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalMarkTitleTextView == null) {
        break missingId;
      }

      id = R.id.firstExpectedMarkTextView;
      @NonNull TextView firstExpectedMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstExpectedMarkTextView == null) {
        break missingId;
      }

      id = R.id.firstMarkCountTextView;
      @NonNull TextView firstMarkCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstMarkCountTextView == null) {
        break missingId;
      }

      id = R.id.firstMarkValueTextView;
      @NonNull TextView firstMarkValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstMarkValueTextView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal55;
      // A Guideline is a layout helper; holding it lets code adjust its position, since it shows
      // nothing itself.
      @NonNull Guideline guidelineHorizontal55 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal55 == null) {
        break missingId;
      }

      id = R.id.mCorAverageMarkTextView;
      @NonNull TextView mCorAverageMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (mCorAverageMarkTextView == null) {
        break missingId;
      }

      id = R.id.mCorMarkTypeTextView;
      @NonNull TextView mCorMarkTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mCorMarkTypeTextView == null) {
        break missingId;
      }

      id = R.id.markTypeTextView;
      @NonNull TextView markTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (markTypeTextView == null) {
        break missingId;
      }

      id = R.id.marksCorrectionGroup;
      // A Group is found by id like any other view, so a missing Group stops binding just as a
      // missing TextView does.
      @NonNull Group marksCorrectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (marksCorrectionGroup == null) {
        break missingId;
      }

      id = R.id.moodImageView;
      @NonNull ImageView moodImageView = ViewBindings.findChildViewById(rootView, id);
      if (moodImageView == null) {
        break missingId;
      }

      id = R.id.orTextView;
      @NonNull TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.periodMarks;
      @NonNull LinearLayout periodMarks = ViewBindings.findChildViewById(rootView, id);
      if (periodMarks == null) {
        break missingId;
      }

      id = R.id.questionImage;
      @NonNull ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.ratingLockImageView;
      @NonNull ImageView ratingLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLockImageView == null) {
        break missingId;
      }

      id = R.id.ratingPositionTextView;
      @NonNull TextView ratingPositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingPositionTextView == null) {
        break missingId;
      }

      id = R.id.recentLabelTextView;
      @NonNull TextView recentLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentLabelTextView == null) {
        break missingId;
      }

      id = R.id.secondExpectedMarkTextView;
      @NonNull TextView secondExpectedMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondExpectedMarkTextView == null) {
        break missingId;
      }

      id = R.id.secondMarkCountTextView;
      @NonNull TextView secondMarkCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMarkCountTextView == null) {
        break missingId;
      }

      id = R.id.secondMarkGroup;
      @NonNull Group secondMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondMarkGroup == null) {
        break missingId;
      }

      id = R.id.secondMarkValueTextView;
      @NonNull TextView secondMarkValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMarkValueTextView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is this view, so it can never be the missing id. It is cast
      // here, before subjectTextView is checked, so a root that is not a ConstraintLayout fails
      // with ClassCastException even if a later view is missing.
      ConstraintLayout subjectMarksRoot = (ConstraintLayout) rootView;

      id = R.id.subjectTextView;
      // Checked last. A miss here leaves id set to subjectTextView, which gives the message in the
      // example below.
      @NonNull TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot and subjectMarksRoot
      // return one object.
      return new ItemSubjectMarksBinding((ConstraintLayout) rootView, averageMarkTextView,
          avgMarkContainer, clickablePlace, crownImageView, dividerView, finalImageView,
          finalMarkContainer, finalMarkTextView, finalMarkTitleTextView,
          firstExpectedMarkTextView, firstMarkCountTextView, firstMarkValueTextView,
          guidelineHorizontal55, mCorAverageMarkTextView, mCorMarkTypeTextView, markTypeTextView,
          marksCorrectionGroup, moodImageView, orTextView, periodMarks, questionImage,
          ratingLockImageView, ratingPositionTextView, recentLabelTextView,
          secondExpectedMarkTextView, secondMarkCountTextView, secondMarkGroup,
          secondMarkValueTextView, subjectMarksRoot, subjectTextView);
    }
    // Reached only through a break, with id holding the missing view. The id is turned into its
    // full resource name for the message, e.g. ru.jaltatec.app:id/subjectTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no caller ever receives a
    // partially bound object. getResourceName only needs to resolve ids taken from R.id, all of
    // which belong to this app.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
