/*
 * Holds typed references to the views of the dialog_upgrade_avg layout, so callers read them as
 * fields instead of searching by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds every required child, casts the root itself where a field names the
 * root, and hands all of them to the private constructor in one call. Instances are therefore
 * obtainable only through bind, and because every field is final, none of them changes afterwards.
 * If a required view is not found, bind throws a NullPointerException naming that view's resource,
 * so this layout and this class must keep the same ids and view classes.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's root through getRoot; once
 * bind succeeds, every public field is non-null.
 */
public final class DialogUpgradeAvgBinding implements ViewBinding {
  /**
   * The layout's root; bind stores the same object here and in upgradeAvgroot, so both fields
   * refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asteriskTextView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton findOutRequiredMarksCount;

  @NonNull
  public final TextView footnoteTextView;

  /**
   * Typed as plain View like guidLine2 and guidLine3, so any view class under these ids is
   * accepted; verticalGuidLine50, by contrast, must be a Guideline or bind throws
   * ClassCastException.
   */
  @NonNull
  public final View guidLine1;

  @NonNull
  public final View guidLine2;

  @NonNull
  public final View guidLine3;

  @NonNull
  public final TextView ifTakeMarkCountTextView;

  @NonNull
  public final TextView ifTakeMarkValueTextView;

  @NonNull
  public final TextView ifTakeTitleTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * A constraint Group; changing its visibility changes every view the layout lists in it at once.
   */
  @NonNull
  public final Group orGroup;

  @NonNull
  public final TextView orTakeMarkCountTextView;

  @NonNull
  public final TextView orTakeMarkValueTextView;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final TextView periodMarkValueTextView;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView thanAvgMarkUpgradeToTextView;

  @NonNull
  public final TextView thanAvgMarkUpgradeToValueTextView;

  @NonNull
  public final TextView thanPossibleUpgradeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Not looked up among the children: bind casts the root view itself into this field, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout upgradeAvgroot;

  @NonNull
  public final Guideline verticalGuidLine50;

  @NonNull
  public final TextView youAvgMarkTitleTextView;

  @NonNull
  public final TextView youAvgMarkValueTextView;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling; the parameter order must match the single call in bind.
   */
  private DialogUpgradeAvgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asteriskTextView, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull Barrier barrier3, @NonNull Barrier barrier4,
      @NonNull TextView descriptionTextView, @NonNull View divider,
      @NonNull MaterialButton findOutRequiredMarksCount, @NonNull TextView footnoteTextView,
      @NonNull View guidLine1, @NonNull View guidLine2, @NonNull View guidLine3,
      @NonNull TextView ifTakeMarkCountTextView, @NonNull TextView ifTakeMarkValueTextView,
      @NonNull TextView ifTakeTitleTextView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull Group orGroup,
      @NonNull TextView orTakeMarkCountTextView, @NonNull TextView orTakeMarkValueTextView,
      @NonNull TextView orTextView, @NonNull TextView periodMarkValueTextView,
      @NonNull TextView periodTextView, @NonNull TextView thanAvgMarkUpgradeToTextView,
      @NonNull TextView thanAvgMarkUpgradeToValueTextView,
      @NonNull TextView thanPossibleUpgradeTextView, @NonNull TextView titleTextView,
      @NonNull LinearLayout upgradeAvgroot, @NonNull Guideline verticalGuidLine50,
      @NonNull TextView youAvgMarkTitleTextView, @NonNull TextView youAvgMarkValueTextView) {
    this.rootView = rootView;
    this.asteriskTextView = asteriskTextView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
    this.findOutRequiredMarksCount = findOutRequiredMarksCount;
    this.footnoteTextView = footnoteTextView;
    this.guidLine1 = guidLine1;
    this.guidLine2 = guidLine2;
    this.guidLine3 = guidLine3;
    this.ifTakeMarkCountTextView = ifTakeMarkCountTextView;
    this.ifTakeMarkValueTextView = ifTakeMarkValueTextView;
    this.ifTakeTitleTextView = ifTakeTitleTextView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.orGroup = orGroup;
    this.orTakeMarkCountTextView = orTakeMarkCountTextView;
    this.orTakeMarkValueTextView = orTakeMarkValueTextView;
    this.orTextView = orTextView;
    this.periodMarkValueTextView = periodMarkValueTextView;
    this.periodTextView = periodTextView;
    this.thanAvgMarkUpgradeToTextView = thanAvgMarkUpgradeToTextView;
    this.thanAvgMarkUpgradeToValueTextView = thanAvgMarkUpgradeToValueTextView;
    this.thanPossibleUpgradeTextView = thanPossibleUpgradeTextView;
    this.titleTextView = titleTextView;
    this.upgradeAvgroot = upgradeAvgroot;
    this.verticalGuidLine50 = verticalGuidLine50;
    this.youAvgMarkTitleTextView = youAvgMarkTitleTextView;
    this.youAvgMarkValueTextView = youAvgMarkValueTextView;
  }

  /**
   * Returns the LinearLayout root passed to bind; when inflate was called without attaching, the
   * caller is responsible for placing this view in a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout_ attributes get no container to produce
   * layout parameters, and the view is not added anywhere.
   */
  @NonNull
  public static DialogUpgradeAvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static DialogUpgradeAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while still returning the layout's own root; with true, LayoutInflater would return
    // the parent instead, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_upgrade_avg, parent, false);
    // Attaching is done by hand after inflation so that bind receives the same root view whether
    // or not the caller asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Takes a root that was inflated elsewhere; it must be a LinearLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static DialogUpgradeAvgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the lookup being tried, so a break out of this labelled block
    // leaves it naming the view that was not found; the code after the block reads id for its
    // message.
    missingId: {
      id = R.id.asteriskTextView;
      // findChildViewById searches below the root and infers the target type from the assignment,
      // so a view with this id but of another class causes a ClassCastException rather than a
      // null.
      TextView asteriskTextView = ViewBindings.findChildViewById(rootView, id);
      if (asteriskTextView == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names; if, for example, both barrier2
      // and titleTextView are absent, the message names barrier2, and titleTextView is never
      // checked.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.findOutRequiredMarksCount;
      MaterialButton findOutRequiredMarksCount = ViewBindings.findChildViewById(rootView, id);
      if (findOutRequiredMarksCount == null) {
        break missingId;
      }

      id = R.id.footnoteTextView;
      TextView footnoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (footnoteTextView == null) {
        break missingId;
      }

      id = R.id.guidLine1;
      View guidLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guidLine1 == null) {
        break missingId;
      }

      id = R.id.guidLine2;
      View guidLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guidLine2 == null) {
        break missingId;
      }

      id = R.id.guidLine3;
      View guidLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guidLine3 == null) {
        break missingId;
      }

      id = R.id.ifTakeMarkCountTextView;
      TextView ifTakeMarkCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ifTakeMarkCountTextView == null) {
        break missingId;
      }

      id = R.id.ifTakeMarkValueTextView;
      TextView ifTakeMarkValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (ifTakeMarkValueTextView == null) {
        break missingId;
      }

      id = R.id.ifTakeTitleTextView;
      TextView ifTakeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ifTakeTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.orGroup;
      Group orGroup = ViewBindings.findChildViewById(rootView, id);
      if (orGroup == null) {
        break missingId;
      }

      id = R.id.orTakeMarkCountTextView;
      TextView orTakeMarkCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTakeMarkCountTextView == null) {
        break missingId;
      }

      id = R.id.orTakeMarkValueTextView;
      TextView orTakeMarkValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTakeMarkValueTextView == null) {
        break missingId;
      }

      id = R.id.orTextView;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.periodMarkValueTextView;
      TextView periodMarkValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodMarkValueTextView == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.thanAvgMarkUpgradeToTextView;
      TextView thanAvgMarkUpgradeToTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanAvgMarkUpgradeToTextView == null) {
        break missingId;
      }

      id = R.id.thanAvgMarkUpgradeToValueTextView;
      TextView thanAvgMarkUpgradeToValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanAvgMarkUpgradeToValueTextView == null) {
        break missingId;
      }

      id = R.id.thanPossibleUpgradeTextView;
      TextView thanPossibleUpgradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanPossibleUpgradeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for, because
      // findChildViewById looks only below the root. No id is assigned on this step, so a wrong
      // root class fails with ClassCastException, not the NullPointerException below.
      LinearLayout upgradeAvgroot = (LinearLayout) rootView;

      id = R.id.verticalGuidLine50;
      Guideline verticalGuidLine50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidLine50 == null) {
        break missingId;
      }

      id = R.id.youAvgMarkTitleTextView;
      TextView youAvgMarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (youAvgMarkTitleTextView == null) {
        break missingId;
      }

      id = R.id.youAvgMarkValueTextView;
      TextView youAvgMarkValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (youAvgMarkValueTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the binding
      // root and once as upgradeAvgroot.
      return new DialogUpgradeAvgBinding((LinearLayout) rootView, asteriskTextView, barrier1,
          barrier2, barrier3, barrier4, descriptionTextView, divider, findOutRequiredMarksCount,
          footnoteTextView, guidLine1, guidLine2, guidLine3, ifTakeMarkCountTextView,
          ifTakeMarkValueTextView, ifTakeTitleTextView, imageView1, imageView2, orGroup,
          orTakeMarkCountTextView, orTakeMarkValueTextView, orTextView, periodMarkValueTextView,
          periodTextView, thanAvgMarkUpgradeToTextView, thanAvgMarkUpgradeToValueTextView,
          thanPossibleUpgradeTextView, titleTextView, upgradeAvgroot, verticalGuidLine50,
          youAvgMarkTitleTextView, youAvgMarkValueTextView);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // ru.jaltatec.app:id/titleTextView when the title text view is not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatched layout fail at bind time, so the binding never holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
