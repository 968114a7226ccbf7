/*
 * Holds typed references to the views of the item_period_marks_percentage_event layout, so callers
 * reach them without repeated id lookups. The two inflate overloads build the view tree from that
 * layout and hand it to bind. bind resolves each required child by id and then calls the private
 * constructor; a binding for an existing view goes through bind alone. The root is kept as the
 * value of getRoot and also as the public periodMarksPercentageEventRoot field, and both refer to
 * the same ConstraintLayout. A missing child makes bind throw an exception that names the absent
 * id, so a returned binding never has a null field.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;
import ru.symetro.ringprogress.ThreeWayProgressView;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class ItemPeriodMarksPercentageEventBinding implements ViewBinding {
  /**
   * Same object as periodMarksPercentageEventRoot; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout; the same holds for the other Group fields.
   */
  @NonNull
  public final Group fiveMarkGroup;

  @NonNull
  public final ImageView fiveMarkImageView;

  @NonNull
  public final TextView fiveMarkPercent;

  @NonNull
  public final TextView fiveMarkValue;

  @NonNull
  public final Group fourMarkGroup;

  @NonNull
  public final ImageView fourMarkImageView;

  @NonNull
  public final TextView fourMarkPercent;

  @NonNull
  public final TextView fourMarkValue;

  @NonNull
  public final ThreeWayProgressView markProgress;

  @NonNull
  public final AppCompatTextView marksCount;

  @NonNull
  public final AppCompatTextView marksDescription;

  /**
   * Not found by lookup: bind fills it by casting the view it was given, so it is the instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout periodMarksPercentageEventRoot;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView tittleTextView;

  @NonNull
  public final Group treeMarkGroup;

  @NonNull
  public final ImageView treeMarkImageView;

  @NonNull
  public final TextView treeMarkPercent;

  @NonNull
  public final TextView treeMarkValue;

  @NonNull
  public final Group twoMarkGroup;

  @NonNull
  public final ImageView twoMarkImageView;

  @NonNull
  public final TextView twoMarkPercent;

  @NonNull
  public final TextView twoMarkValue;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final Guideline verticalGuidelineStart;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share a type, such as four ImageView/TextView/TextView triples and two pairs of
   * Barriers, so swapping two arguments in bind would compile but wire the wrong views.
   */
  private ItemPeriodMarksPercentageEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView backgroundImageView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop,
      @NonNull Guideline centerGuideline, @NonNull Group fiveMarkGroup,
      @NonNull ImageView fiveMarkImageView, @NonNull TextView fiveMarkPercent,
      @NonNull TextView fiveMarkValue, @NonNull Group fourMarkGroup,
      @NonNull ImageView fourMarkImageView, @NonNull TextView fourMarkPercent,
      @NonNull TextView fourMarkValue, @NonNull ThreeWayProgressView markProgress,
      @NonNull AppCompatTextView marksCount, @NonNull AppCompatTextView marksDescription,
      @NonNull ConstraintLayout periodMarksPercentageEventRoot,
      @NonNull MaterialButton shareButton, @NonNull TextView tittleTextView,
      @NonNull Group treeMarkGroup, @NonNull ImageView treeMarkImageView,
      @NonNull TextView treeMarkPercent, @NonNull TextView treeMarkValue,
      @NonNull Group twoMarkGroup, @NonNull ImageView twoMarkImageView,
      @NonNull TextView twoMarkPercent, @NonNull TextView twoMarkValue,
      @NonNull Guideline verticalGuidelineEnd, @NonNull Guideline verticalGuidelineStart) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundImageView = backgroundImageView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.centerGuideline = centerGuideline;
    this.fiveMarkGroup = fiveMarkGroup;
    this.fiveMarkImageView = fiveMarkImageView;
    this.fiveMarkPercent = fiveMarkPercent;
    this.fiveMarkValue = fiveMarkValue;
    this.fourMarkGroup = fourMarkGroup;
    this.fourMarkImageView = fourMarkImageView;
    this.fourMarkPercent = fourMarkPercent;
    this.fourMarkValue = fourMarkValue;
    this.markProgress = markProgress;
    this.marksCount = marksCount;
    this.marksDescription = marksDescription;
    this.periodMarksPercentageEventRoot = periodMarksPercentageEventRoot;
    this.shareButton = shareButton;
    this.tittleTextView = tittleTextView;
    this.treeMarkGroup = treeMarkGroup;
    this.treeMarkImageView = treeMarkImageView;
    this.treeMarkPercent = treeMarkPercent;
    this.treeMarkValue = treeMarkValue;
    this.twoMarkGroup = twoMarkGroup;
    this.twoMarkImageView = twoMarkImageView;
    this.twoMarkPercent = twoMarkPercent;
    this.twoMarkValue = twoMarkValue;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.verticalGuidelineStart = verticalGuidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemPeriodMarksPercentageEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodMarksPercentageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below makes the inflater return the inflated root rather
    // than parent, which bind needs. A non-null parent is still used to create matching layout
    // params.
    View root = inflater.inflate(R.layout.item_period_marks_percentage_event, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodMarksPercentageEventBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, so the return inside is reached only
    // when every required view exists. The checks run in the order written, so with both
    // shareButton and twoMarkValue missing, the error reports shareButton.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches below rootView, so the root's own id is not matched by these
      // lookups.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      id = R.id.fiveMarkGroup;
      Group fiveMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiveMarkGroup == null) {
        break missingId;
      }

      id = R.id.fiveMarkImageView;
      ImageView fiveMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (fiveMarkImageView == null) {
        break missingId;
      }

      id = R.id.fiveMarkPercent;
      TextView fiveMarkPercent = ViewBindings.findChildViewById(rootView, id);
      if (fiveMarkPercent == null) {
        break missingId;
      }

      id = R.id.fiveMarkValue;
      TextView fiveMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (fiveMarkValue == null) {
        break missingId;
      }

      id = R.id.fourMarkGroup;
      Group fourMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourMarkGroup == null) {
        break missingId;
      }

      id = R.id.fourMarkImageView;
      ImageView fourMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourMarkImageView == null) {
        break missingId;
      }

      id = R.id.fourMarkPercent;
      TextView fourMarkPercent = ViewBindings.findChildViewById(rootView, id);
      if (fourMarkPercent == null) {
        break missingId;
      }

      id = R.id.fourMarkValue;
      TextView fourMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (fourMarkValue == null) {
        break missingId;
      }

      id = R.id.markProgress;
      ThreeWayProgressView markProgress = ViewBindings.findChildViewById(rootView, id);
      if (markProgress == null) {
        break missingId;
      }

      id = R.id.marksCount;
      AppCompatTextView marksCount = ViewBindings.findChildViewById(rootView, id);
      if (marksCount == null) {
        break missingId;
      }

      id = R.id.marksDescription;
      AppCompatTextView marksDescription = ViewBindings.findChildViewById(rootView, id);
      if (marksDescription == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup. If rootView is not a ConstraintLayout this
      // throws ClassCastException, but only after the sixteen lookups above have succeeded.
      ConstraintLayout periodMarksPercentageEventRoot = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tittleTextView;
      TextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      id = R.id.treeMarkGroup;
      Group treeMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (treeMarkGroup == null) {
        break missingId;
      }

      id = R.id.treeMarkImageView;
      ImageView treeMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (treeMarkImageView == null) {
        break missingId;
      }

      id = R.id.treeMarkPercent;
      TextView treeMarkPercent = ViewBindings.findChildViewById(rootView, id);
      if (treeMarkPercent == null) {
        break missingId;
      }

      id = R.id.treeMarkValue;
      TextView treeMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (treeMarkValue == null) {
        break missingId;
      }

      id = R.id.twoMarkGroup;
      Group twoMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoMarkGroup == null) {
        break missingId;
      }

      id = R.id.twoMarkImageView;
      ImageView twoMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (twoMarkImageView == null) {
        break missingId;
      }

      id = R.id.twoMarkPercent;
      TextView twoMarkPercent = ViewBindings.findChildViewById(rootView, id);
      if (twoMarkPercent == null) {
        break missingId;
      }

      id = R.id.twoMarkValue;
      TextView twoMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (twoMarkValue == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineEnd;
      Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineStart;
      Guideline verticalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineStart == null) {
        break missingId;
      }

      // The cast repeats for the rootView argument; it yields the same instance as
      // periodMarksPercentageEventRoot.
      return new ItemPeriodMarksPercentageEventBinding((ConstraintLayout) rootView, actionButton,
          backgroundImageView, barrierBottom, barrierTop, centerGuideline, fiveMarkGroup,
          fiveMarkImageView, fiveMarkPercent, fiveMarkValue, fourMarkGroup, fourMarkImageView,
          fourMarkPercent, fourMarkValue, markProgress, marksCount, marksDescription,
          periodMarksPercentageEventRoot, shareButton, tittleTextView, treeMarkGroup,
          treeMarkImageView, treeMarkPercent, treeMarkValue, twoMarkGroup, twoMarkImageView,
          twoMarkPercent, twoMarkValue, verticalGuidelineEnd, verticalGuidelineStart);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the child rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
