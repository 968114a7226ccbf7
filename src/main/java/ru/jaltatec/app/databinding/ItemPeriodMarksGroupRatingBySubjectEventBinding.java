/*
 * Wraps the views of the item_period_marks_group_rating_by_subject_event layout in one object
 * whose final fields point straight at them, so callers can reach each view without searching by
 * id again. Control enters through inflate, which builds the view tree from the layout resource
 * and hands its root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * looks up 39 child views by id, casts the root to ConstraintLayout and passes everything to the
 * private constructor, so an instance exists only once every view has been found. If any lookup
 * fails, no binding is built and a NullPointerException naming the missing id is thrown instead.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

/**
 * Holds one reference per view of the layout. Every field is final and set once in the
 * constructor, so a binding stays tied to the tree it was bound to and cannot be pointed at
 * another one.
 */
public final class ItemPeriodMarksGroupRatingBySubjectEventBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking this button fails before any other view is
   * checked.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView additionalRatingLabelTextView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * The Barrier and Guideline fields are ConstraintLayout helpers that position other views rather
   * than draw content. bind still requires each of them, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * The fields prefixed first to fifth form five parallel slots. Each slot has the same six kinds
   * of view: a class background image, a class name text, a description text, a group frame image,
   * a rating Group and a subject name text.
   */
  @NonNull
  public final ImageView fifthClassBackgroundImageView;

  @NonNull
  public final TextView fifthClassNameTextView;

  @NonNull
  public final TextView fifthDescriptionTextView;

  @NonNull
  public final ImageView fifthGroupFrameImageview;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * field can show or hide several views at once. Which views it references is set in the layout,
   * not here.
   */
  @NonNull
  public final Group fifthRatingGroup;

  @NonNull
  public final TextView fifthSubjectNameTextView;

  @NonNull
  public final ImageView firstClassBackgroundImageView;

  @NonNull
  public final TextView firstClassNameTextView;

  @NonNull
  public final TextView firstDescriptionTextView;

  @NonNull
  public final ImageView firstGroupFrameImageview;

  @NonNull
  public final Group firstRatingGroup;

  @NonNull
  public final TextView firstSubjectNameTextView;

  @NonNull
  public final ImageView fourthClassBackgroundImageView;

  @NonNull
  public final TextView fourthClassNameTextView;

  @NonNull
  public final TextView fourthDescriptionTextView;

  @NonNull
  public final ImageView fourthGroupFrameImageview;

  @NonNull
  public final Group fourthRatingGroup;

  @NonNull
  public final TextView fourthSubjectNameTextView;

  /**
   * Same object as rootView. bind takes it by casting the root instead of looking it up, so it has
   * no lookup of its own and can never be named as missing.
   */
  @NonNull
  public final ConstraintLayout periodMarksPercentageEventRoot;

  @NonNull
  public final ImageView secondClassBackgroundImageView;

  @NonNull
  public final TextView secondClassNameTextView;

  @NonNull
  public final TextView secondDescriptionTextView;

  @NonNull
  public final ImageView secondGroupFrameImageview;

  @NonNull
  public final Group secondRatingGroup;

  @NonNull
  public final TextView secondSubjectNameTextView;

  @NonNull
  public final ImageView thirdClassBackgroundImageView;

  @NonNull
  public final TextView thirdClassNameTextView;

  @NonNull
  public final TextView thirdDescriptionTextView;

  @NonNull
  public final ImageView thirdGroupFrameImageview;

  @NonNull
  public final Group thirdRatingGroup;

  @NonNull
  public final TextView thirdSubjectNameTextView;

  @NonNull
  public final TextView tittleTextView;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final Guideline verticalGuidelineStart;

  /**
   * Private, so instances come only from bind, which has checked every view before calling. The
   * parameters arrive in the order bind passes them, with the root given twice: once as rootView
   * and once as periodMarksPercentageEventRoot.
   */
  private ItemPeriodMarksGroupRatingBySubjectEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView additionalRatingLabelTextView,
      @NonNull ImageView backgroundImageView, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTop, @NonNull Guideline centerGuideline,
      @NonNull ImageView fifthClassBackgroundImageView, @NonNull TextView fifthClassNameTextView,
      @NonNull TextView fifthDescriptionTextView, @NonNull ImageView fifthGroupFrameImageview,
      @NonNull Group fifthRatingGroup, @NonNull TextView fifthSubjectNameTextView,
      @NonNull ImageView firstClassBackgroundImageView, @NonNull TextView firstClassNameTextView,
      @NonNull TextView firstDescriptionTextView, @NonNull ImageView firstGroupFrameImageview,
      @NonNull Group firstRatingGroup, @NonNull TextView firstSubjectNameTextView,
      @NonNull ImageView fourthClassBackgroundImageView, @NonNull TextView fourthClassNameTextView,
      @NonNull TextView fourthDescriptionTextView, @NonNull ImageView fourthGroupFrameImageview,
      @NonNull Group fourthRatingGroup, @NonNull TextView fourthSubjectNameTextView,
      @NonNull ConstraintLayout periodMarksPercentageEventRoot,
      @NonNull ImageView secondClassBackgroundImageView, @NonNull TextView secondClassNameTextView,
      @NonNull TextView secondDescriptionTextView, @NonNull ImageView secondGroupFrameImageview,
      @NonNull Group secondRatingGroup, @NonNull TextView secondSubjectNameTextView,
      @NonNull ImageView thirdClassBackgroundImageView, @NonNull TextView thirdClassNameTextView,
      @NonNull TextView thirdDescriptionTextView, @NonNull ImageView thirdGroupFrameImageview,
      @NonNull Group thirdRatingGroup, @NonNull TextView thirdSubjectNameTextView,
      @NonNull TextView tittleTextView, @NonNull Guideline verticalGuidelineEnd,
      @NonNull Guideline verticalGuidelineStart) {
    // These are plain assignments with no checks. The non-null guarantee behind the @NonNull
    // fields comes entirely from bind having tested each view first.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.additionalRatingLabelTextView = additionalRatingLabelTextView;
    this.backgroundImageView = backgroundImageView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.centerGuideline = centerGuideline;
    this.fifthClassBackgroundImageView = fifthClassBackgroundImageView;
    this.fifthClassNameTextView = fifthClassNameTextView;
    this.fifthDescriptionTextView = fifthDescriptionTextView;
    this.fifthGroupFrameImageview = fifthGroupFrameImageview;
    this.fifthRatingGroup = fifthRatingGroup;
    this.fifthSubjectNameTextView = fifthSubjectNameTextView;
    this.firstClassBackgroundImageView = firstClassBackgroundImageView;
    this.firstClassNameTextView = firstClassNameTextView;
    this.firstDescriptionTextView = firstDescriptionTextView;
    this.firstGroupFrameImageview = firstGroupFrameImageview;
    this.firstRatingGroup = firstRatingGroup;
    this.firstSubjectNameTextView = firstSubjectNameTextView;
    this.fourthClassBackgroundImageView = fourthClassBackgroundImageView;
    this.fourthClassNameTextView = fourthClassNameTextView;
    this.fourthDescriptionTextView = fourthDescriptionTextView;
    this.fourthGroupFrameImageview = fourthGroupFrameImageview;
    this.fourthRatingGroup = fourthRatingGroup;
    this.fourthSubjectNameTextView = fourthSubjectNameTextView;
    this.periodMarksPercentageEventRoot = periodMarksPercentageEventRoot;
    this.secondClassBackgroundImageView = secondClassBackgroundImageView;
    this.secondClassNameTextView = secondClassNameTextView;
    this.secondDescriptionTextView = secondDescriptionTextView;
    this.secondGroupFrameImageview = secondGroupFrameImageview;
    this.secondRatingGroup = secondRatingGroup;
    this.secondSubjectNameTextView = secondSubjectNameTextView;
    this.thirdClassBackgroundImageView = thirdClassBackgroundImageView;
    this.thirdClassNameTextView = thirdClassNameTextView;
    this.thirdDescriptionTextView = thirdDescriptionTextView;
    this.thirdGroupFrameImageview = thirdGroupFrameImageview;
    this.thirdRatingGroup = thirdRatingGroup;
    this.thirdSubjectNameTextView = thirdSubjectNameTextView;
    this.tittleTextView = tittleTextView;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.verticalGuidelineStart = verticalGuidelineStart;
  }

  /**
   * Returns ConstraintLayout, narrower than the View that ViewBinding declares, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemPeriodMarksGroupRatingBySubjectEventBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it can supply layout params for
   * the root while attaching is left to the flag below. When attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ItemPeriodMarksGroupRatingBySubjectEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period_marks_group_rating_by_subject_event, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind runs, so if bind then
      // throws, the view stays attached.
      parent.addView(root);
    }
    // Returns whatever bind returns, so a layout missing any required view makes inflate throw
    // too.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids. The root is cast to
   * ConstraintLayout both for periodMarksPercentageEventRoot and for the constructor, so a root of
   * another type ends in a ClassCastException.
   */
  @NonNull
  public static ItemPeriodMarksGroupRatingBySubjectEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with break. The
    // block's only normal exit is the return, so every local view is non-null whenever the
    // constructor is called.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id that was just
      // searched for.
      id = R.id.actionButton;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields
      // null when no view carries the id. That null is the case each check below handles.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.additionalRatingLabelTextView;
      TextView additionalRatingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalRatingLabelTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.fifthClassBackgroundImageView;
      ImageView fifthClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.fifthClassNameTextView;
      TextView fifthClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthClassNameTextView == null) {
        break missingId;
      }

      id = R.id.fifthDescriptionTextView;
      TextView fifthDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fifthGroupFrameImageview;
      ImageView fifthGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.fifthRatingGroup;
      Group fifthRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (fifthRatingGroup == null) {
        break missingId;
      }

      id = R.id.fifthSubjectNameTextView;
      TextView fifthSubjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthSubjectNameTextView == null) {
        break missingId;
      }

      id = R.id.firstClassBackgroundImageView;
      ImageView firstClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.firstClassNameTextView;
      TextView firstClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstClassNameTextView == null) {
        break missingId;
      }

      id = R.id.firstDescriptionTextView;
      TextView firstDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.firstGroupFrameImageview;
      ImageView firstGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupFrameImageview == null) {
        break missingId;
      }

      // Worked example: if the layout lacks firstRatingGroup, the sixteen lookups before this one
      // succeed and id becomes R.id.firstRatingGroup here. The check below then breaks out, and
      // the thrown message names that id.
      id = R.id.firstRatingGroup;
      Group firstRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstRatingGroup == null) {
        break missingId;
      }

      id = R.id.firstSubjectNameTextView;
      TextView firstSubjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSubjectNameTextView == null) {
        break missingId;
      }

      id = R.id.fourthClassBackgroundImageView;
      ImageView fourthClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.fourthClassNameTextView;
      TextView fourthClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthClassNameTextView == null) {
        break missingId;
      }

      id = R.id.fourthDescriptionTextView;
      TextView fourthDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fourthGroupFrameImageview;
      ImageView fourthGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.fourthRatingGroup;
      Group fourthRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthRatingGroup == null) {
        break missingId;
      }

      id = R.id.fourthSubjectNameTextView;
      TextView fourthSubjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthSubjectNameTextView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by findChildViewById, because that call only
      // searches below the root. The cast runs after the 24 lookups above and throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout periodMarksPercentageEventRoot = (ConstraintLayout) rootView;

      id = R.id.secondClassBackgroundImageView;
      ImageView secondClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.secondClassNameTextView;
      TextView secondClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondClassNameTextView == null) {
        break missingId;
      }

      id = R.id.secondDescriptionTextView;
      TextView secondDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.secondGroupFrameImageview;
      ImageView secondGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (secondGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.secondRatingGroup;
      Group secondRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondRatingGroup == null) {
        break missingId;
      }

      id = R.id.secondSubjectNameTextView;
      TextView secondSubjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSubjectNameTextView == null) {
        break missingId;
      }

      id = R.id.thirdClassBackgroundImageView;
      ImageView thirdClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.thirdClassNameTextView;
      TextView thirdClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdClassNameTextView == null) {
        break missingId;
      }

      id = R.id.thirdDescriptionTextView;
      TextView thirdDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.thirdGroupFrameImageview;
      ImageView thirdGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.thirdRatingGroup;
      Group thirdRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdRatingGroup == null) {
        break missingId;
      }

      id = R.id.thirdSubjectNameTextView;
      TextView thirdSubjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubjectNameTextView == null) {
        break missingId;
      }

      id = R.id.tittleTextView;
      TextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineEnd;
      Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, all 39 looked-up views are known to be present.
      id = R.id.verticalGuidelineStart;
      Guideline verticalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineStart == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the first argument and
      // periodMarksPercentageEventRoot are the same object.
      return new ItemPeriodMarksGroupRatingBySubjectEventBinding((ConstraintLayout) rootView,
          actionButton, additionalRatingLabelTextView, backgroundImageView, barrierBottom,
          barrierTop, centerGuideline, fifthClassBackgroundImageView, fifthClassNameTextView,
          fifthDescriptionTextView, fifthGroupFrameImageview, fifthRatingGroup,
          fifthSubjectNameTextView, firstClassBackgroundImageView, firstClassNameTextView,
          firstDescriptionTextView, firstGroupFrameImageview, firstRatingGroup,
          firstSubjectNameTextView, fourthClassBackgroundImageView, fourthClassNameTextView,
          fourthDescriptionTextView, fourthGroupFrameImageview, fourthRatingGroup,
          fourthSubjectNameTextView, periodMarksPercentageEventRoot,
          secondClassBackgroundImageView, secondClassNameTextView, secondDescriptionTextView,
          secondGroupFrameImageview, secondRatingGroup, secondSubjectNameTextView,
          thirdClassBackgroundImageView, thirdClassNameTextView, thirdDescriptionTextView,
          thirdGroupFrameImageview, thirdRatingGroup, thirdSubjectNameTextView, tittleTextView,
          verticalGuidelineEnd, verticalGuidelineStart);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the full package:id/entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // In this path the binding is never constructed, so no partly filled instance can reach a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
