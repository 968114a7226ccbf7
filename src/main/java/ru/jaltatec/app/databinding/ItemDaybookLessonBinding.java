/*
 * Gives typed access to the views of the item_daybook_lesson layout, a ConstraintLayout row with
 * lesson, date, homework, marks, important-works, reward, assistant and teacher-comment parts.
 * Callers get an instance in one of two ways: inflate builds the layout and then passes it to
 * bind, or they call bind on a view they already have. bind looks up each child by id in a fixed
 * order and calls the private constructor only after every lookup has succeeded, so no public
 * field of a returned binding is null. All fields are final and set once, so a binding stays tied
 * to the view tree it was built from.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

/**
 * Implements ViewBinding so that code which knows only the interface can still reach the row's top
 * view through getRoot.
 */
public final class ItemDaybookLessonBinding implements ViewBinding {
  /**
   * Backing value for getRoot. It is the same object as dayBookLessonRoot, because bind casts the
   * one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier assistantBarrier;

  @NonNull
  public final View assistantDivider;

  @NonNull
  public final TextView assistantTextView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Filled by casting the root itself rather than by an id lookup. The child search in bind looks
   * below rootView, so it would never match the root.
   */
  @NonNull
  public final ConstraintLayout dayBookLessonRoot;

  @NonNull
  public final ImageView goToImageView;

  @NonNull
  public final TextView homeWorkChangedTextView;

  @NonNull
  public final TextView homeWorkTextView;

  @NonNull
  public final AppCompatCheckBox homeworkCompleteButton;

  @NonNull
  public final ProgressBar homeworkCompleteProgress;

  @NonNull
  public final View homeworkDivider;

  /**
   * Group and Barrier fields are ConstraintLayout helpers. Setting a Group's visibility applies it
   * to the views the layout lists under that group, so one call can show or hide that whole set.
   */
  @NonNull
  public final Group homeworkGroup;

  @NonNull
  public final Barrier importantWorksBarrier;

  @NonNull
  public final LinearLayout importantWorksContainer;

  @NonNull
  public final TextView lessonTextView;

  @NonNull
  public final LinearLayout marksContainer;

  @NonNull
  public final Barrier rewardBarrier;

  @NonNull
  public final Group rewardGroup;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final View rewardSectionView;

  @NonNull
  public final View rewardSpacerView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final Barrier teacherCommentBarrier;

  @NonNull
  public final View teacherCommentDivider;

  @NonNull
  public final Group teacherCommentGroup;

  /**
   * Private, so a binding can only be obtained through bind, which has already found every
   * argument. The constructor stores the arguments as given and does not check them again.
   */
  private ItemDaybookLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier assistantBarrier, @NonNull View assistantDivider,
      @NonNull TextView assistantTextView, @NonNull Barrier barrier, @NonNull TextView commentTextView,
      @NonNull TextView dateTextView, @NonNull ConstraintLayout dayBookLessonRoot,
      @NonNull ImageView goToImageView, @NonNull TextView homeWorkChangedTextView,
      @NonNull TextView homeWorkTextView, @NonNull AppCompatCheckBox homeworkCompleteButton,
      @NonNull ProgressBar homeworkCompleteProgress, @NonNull View homeworkDivider,
      @NonNull Group homeworkGroup, @NonNull Barrier importantWorksBarrier,
      @NonNull LinearLayout importantWorksContainer, @NonNull TextView lessonTextView,
      @NonNull LinearLayout marksContainer, @NonNull Barrier rewardBarrier,
      @NonNull Group rewardGroup, @NonNull ImageView rewardImageView,
      @NonNull View rewardSectionView, @NonNull View rewardSpacerView,
      @NonNull TextView rewardTextView, @NonNull Barrier teacherCommentBarrier,
      @NonNull View teacherCommentDivider, @NonNull Group teacherCommentGroup) {
    this.rootView = rootView;
    this.assistantBarrier = assistantBarrier;
    this.assistantDivider = assistantDivider;
    this.assistantTextView = assistantTextView;
    this.barrier = barrier;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.dayBookLessonRoot = dayBookLessonRoot;
    this.goToImageView = goToImageView;
    this.homeWorkChangedTextView = homeWorkChangedTextView;
    this.homeWorkTextView = homeWorkTextView;
    this.homeworkCompleteButton = homeworkCompleteButton;
    this.homeworkCompleteProgress = homeworkCompleteProgress;
    this.homeworkDivider = homeworkDivider;
    this.homeworkGroup = homeworkGroup;
    this.importantWorksBarrier = importantWorksBarrier;
    this.importantWorksContainer = importantWorksContainer;
    this.lessonTextView = lessonTextView;
    this.marksContainer = marksContainer;
    this.rewardBarrier = rewardBarrier;
    this.rewardGroup = rewardGroup;
    this.rewardImageView = rewardImageView;
    this.rewardSectionView = rewardSectionView;
    this.rewardSpacerView = rewardSpacerView;
    this.rewardTextView = rewardTextView;
    this.teacherCommentBarrier = teacherCommentBarrier;
    this.teacherCommentDivider = teacherCommentDivider;
    this.teacherCommentGroup = teacherCommentGroup;
  }

  /**
   * With inflate(inflater), the view returned here has no parent until the caller adds it
   * somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   * Use the three-argument form when the target container is known.
   */
  @NonNull
  public static ItemDaybookLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params even though
   * attaching is deferred. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemDaybookLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daybook_lesson, parent, false);
    // Attaching here, rather than through the inflater, keeps root equal to the layout's own top
    // view. With attach set, the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order they are declared and builds the binding only once all of
   * them are found; the first missing view ends the search. rootView must be a ConstraintLayout,
   * or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemDaybookLessonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it still names the lookup that failed.
    // Example: if assistantBarrier is found but assistantDivider is not, the break leaves id equal
    // to R.id.assistantDivider, and the exception names that entry.
    missingId: {
      id = R.id.assistantBarrier;
      Barrier assistantBarrier = ViewBindings.findChildViewById(rootView, id);
      if (assistantBarrier == null) {
        break missingId;
      }

      id = R.id.assistantDivider;
      View assistantDivider = ViewBindings.findChildViewById(rootView, id);
      if (assistantDivider == null) {
        break missingId;
      }

      id = R.id.assistantTextView;
      TextView assistantTextView = ViewBindings.findChildViewById(rootView, id);
      if (assistantTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // This step needs no lookup and cannot report a missing id. Because the cast sits inside the
      // block, a root of the wrong type fails here only after the six earlier lookups have
      // succeeded.
      ConstraintLayout dayBookLessonRoot = (ConstraintLayout) rootView;

      id = R.id.goToImageView;
      ImageView goToImageView = ViewBindings.findChildViewById(rootView, id);
      if (goToImageView == null) {
        break missingId;
      }

      id = R.id.homeWorkChangedTextView;
      TextView homeWorkChangedTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkChangedTextView == null) {
        break missingId;
      }

      id = R.id.homeWorkTextView;
      TextView homeWorkTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkTextView == null) {
        break missingId;
      }

      id = R.id.homeworkCompleteButton;
      AppCompatCheckBox homeworkCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCompleteButton == null) {
        break missingId;
      }

      id = R.id.homeworkCompleteProgress;
      ProgressBar homeworkCompleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCompleteProgress == null) {
        break missingId;
      }

      id = R.id.homeworkDivider;
      View homeworkDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeworkDivider == null) {
        break missingId;
      }

      id = R.id.homeworkGroup;
      Group homeworkGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeworkGroup == null) {
        break missingId;
      }

      id = R.id.importantWorksBarrier;
      Barrier importantWorksBarrier = ViewBindings.findChildViewById(rootView, id);
      if (importantWorksBarrier == null) {
        break missingId;
      }

      id = R.id.importantWorksContainer;
      LinearLayout importantWorksContainer = ViewBindings.findChildViewById(rootView, id);
      if (importantWorksContainer == null) {
        break missingId;
      }

      id = R.id.lessonTextView;
      TextView lessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextView == null) {
        break missingId;
      }

      id = R.id.marksContainer;
      LinearLayout marksContainer = ViewBindings.findChildViewById(rootView, id);
      if (marksContainer == null) {
        break missingId;
      }

      id = R.id.rewardBarrier;
      Barrier rewardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rewardBarrier == null) {
        break missingId;
      }

      id = R.id.rewardGroup;
      Group rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.rewardImageView;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.rewardSectionView;
      View rewardSectionView = ViewBindings.findChildViewById(rootView, id);
      if (rewardSectionView == null) {
        break missingId;
      }

      id = R.id.rewardSpacerView;
      View rewardSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardSpacerView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.teacherCommentBarrier;
      Barrier teacherCommentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentBarrier == null) {
        break missingId;
      }

      id = R.id.teacherCommentDivider;
      View teacherCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentDivider == null) {
        break missingId;
      }

      id = R.id.teacherCommentGroup;
      Group teacherCommentGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentGroup == null) {
        break missingId;
      }

      // Reached only when all twenty-six child lookups have returned a view. The same root object
      // is passed twice, once as rootView and once as dayBookLessonRoot.
      return new ItemDaybookLessonBinding((ConstraintLayout) rootView, assistantBarrier,
          assistantDivider, assistantTextView, barrier, commentTextView, dateTextView,
          dayBookLessonRoot, goToImageView, homeWorkChangedTextView, homeWorkTextView,
          homeworkCompleteButton, homeworkCompleteProgress, homeworkDivider, homeworkGroup,
          importantWorksBarrier, importantWorksContainer, lessonTextView, marksContainer,
          rewardBarrier, rewardGroup, rewardImageView, rewardSectionView, rewardSpacerView,
          rewardTextView, teacherCommentBarrier, teacherCommentDivider, teacherCommentGroup);
    }
    // Turns the numeric id into its full resource name for the message. This line is reached only
    // through a break, so id always holds the id that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull contract: bind never returns a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
