/*
 * Gives typed access to the views of the fragment_check_push layout. Either inflate overload
 * inflates the layout and hands its top view to bind. bind looks up each required child by id in a
 * fixed order and, only when every lookup succeeds, builds an instance through the private
 * constructor. The first child not found stops the lookups and ends in a NullPointerException
 * carrying that id's resource name. The fields point at views inside the inflated hierarchy, and
 * getRoot returns its top ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

/**
 * All fields are final and set once by the constructor, so an instance never changes which views
 * it refers to.
 */
public final class FragmentCheckPushBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind stores the same object in checkPushFragmenRroot as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appSettingsImage;

  @NonNull
  public final ProgressBar appSettingsProgress;

  @NonNull
  public final TextView appSettingsTitle;

  @NonNull
  public final MaterialButton checkAllButton;

  /**
   * Not looked up by id: bind casts the top view into it, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout checkPushFragmenRroot;

  @NonNull
  public final Toolbar checkPushToolbar;

  /**
   * The dividers are typed as plain View, so a view of any class at those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView openSettings;

  @NonNull
  public final TextView playServDescr;

  @NonNull
  public final ImageView playServImage;

  @NonNull
  public final ProgressBar playServProgress;

  @NonNull
  public final TextView playServTitle;

  @NonNull
  public final ImageView registrationSettingsImage;

  @NonNull
  public final ProgressBar registrationSettingsProgress;

  @NonNull
  public final TextView registrationSettingsTitle;

  @NonNull
  public final LinearLayout switchersContainer;

  @NonNull
  public final ImageView testNotificationImage;

  @NonNull
  public final ProgressBar testNotificationProgress;

  @NonNull
  public final TextView testNotificationTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * The Guideline is looked up like the other children, so it too must be present or bind fails.
   */
  @NonNull
  public final Guideline verticalGuidline;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned a
   * view; that is why every field may be marked NonNull.
   */
  private FragmentCheckPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appSettingsImage, @NonNull ProgressBar appSettingsProgress,
      @NonNull TextView appSettingsTitle, @NonNull MaterialButton checkAllButton,
      @NonNull ConstraintLayout checkPushFragmenRroot, @NonNull Toolbar checkPushToolbar,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull TextView openSettings, @NonNull TextView playServDescr,
      @NonNull ImageView playServImage, @NonNull ProgressBar playServProgress,
      @NonNull TextView playServTitle, @NonNull ImageView registrationSettingsImage,
      @NonNull ProgressBar registrationSettingsProgress,
      @NonNull TextView registrationSettingsTitle, @NonNull LinearLayout switchersContainer,
      @NonNull ImageView testNotificationImage, @NonNull ProgressBar testNotificationProgress,
      @NonNull TextView testNotificationTitle, @NonNull TextView title, @NonNull TextView title1,
      @NonNull Guideline verticalGuidline) {
    this.rootView = rootView;
    this.appSettingsImage = appSettingsImage;
    this.appSettingsProgress = appSettingsProgress;
    this.appSettingsTitle = appSettingsTitle;
    this.checkAllButton = checkAllButton;
    this.checkPushFragmenRroot = checkPushFragmenRroot;
    this.checkPushToolbar = checkPushToolbar;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.openSettings = openSettings;
    this.playServDescr = playServDescr;
    this.playServImage = playServImage;
    this.playServProgress = playServProgress;
    this.playServTitle = playServTitle;
    this.registrationSettingsImage = registrationSettingsImage;
    this.registrationSettingsProgress = registrationSettingsProgress;
    this.registrationSettingsTitle = registrationSettingsTitle;
    this.switchersContainer = switchersContainer;
    this.testNotificationImage = testNotificationImage;
    this.testNotificationProgress = testNotificationProgress;
    this.testNotificationTitle = testNotificationTitle;
    this.title = title;
    this.title1 = title1;
    this.verticalGuidline = verticalGuidline;
  }

  /**
   * Returns the same top view that was passed to bind, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the top view's
    // layout attributes are ignored and it stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and lookup happen in one call, so a layout that lacks any required id fails here
   * rather than later when a field is used.
   */
  @NonNull
  public static FragmentCheckPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. The inflater then uses parent
    // only to build layout params and returns the layout's own top view, which bind needs;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_check_push, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null here addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block, which skips the constructor and
    // falls through to the throw below. id is set before every lookup, so after a break it holds
    // the id that was not found.
    missingId: {
      id = R.id.appSettingsImage;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id, which is what each check below tests.
      ImageView appSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsImage == null) {
        break missingId;
      }

      id = R.id.appSettingsProgress;
      ProgressBar appSettingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsProgress == null) {
        break missingId;
      }

      id = R.id.appSettingsTitle;
      TextView appSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsTitle == null) {
        break missingId;
      }

      id = R.id.checkAllButton;
      MaterialButton checkAllButton = ViewBindings.findChildViewById(rootView, id);
      if (checkAllButton == null) {
        break missingId;
      }

      // The top view is cast rather than looked up, so this step cannot break out; a top view that
      // is not a ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout checkPushFragmenRroot = (ConstraintLayout) rootView;

      id = R.id.checkPushToolbar;
      Toolbar checkPushToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkPushToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.openSettings;
      TextView openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      id = R.id.playServDescr;
      TextView playServDescr = ViewBindings.findChildViewById(rootView, id);
      if (playServDescr == null) {
        break missingId;
      }

      id = R.id.playServImage;
      ImageView playServImage = ViewBindings.findChildViewById(rootView, id);
      if (playServImage == null) {
        break missingId;
      }

      id = R.id.playServProgress;
      ProgressBar playServProgress = ViewBindings.findChildViewById(rootView, id);
      if (playServProgress == null) {
        break missingId;
      }

      id = R.id.playServTitle;
      TextView playServTitle = ViewBindings.findChildViewById(rootView, id);
      if (playServTitle == null) {
        break missingId;
      }

      id = R.id.registrationSettingsImage;
      ImageView registrationSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (registrationSettingsImage == null) {
        break missingId;
      }

      id = R.id.registrationSettingsProgress;
      ProgressBar registrationSettingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (registrationSettingsProgress == null) {
        break missingId;
      }

      id = R.id.registrationSettingsTitle;
      TextView registrationSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationSettingsTitle == null) {
        break missingId;
      }

      id = R.id.switchersContainer;
      LinearLayout switchersContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchersContainer == null) {
        break missingId;
      }

      id = R.id.testNotificationImage;
      ImageView testNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (testNotificationImage == null) {
        break missingId;
      }

      id = R.id.testNotificationProgress;
      ProgressBar testNotificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (testNotificationProgress == null) {
        break missingId;
      }

      id = R.id.testNotificationTitle;
      TextView testNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (testNotificationTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.verticalGuidline;
      Guideline verticalGuidline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidline == null) {
        break missingId;
      }

      // The top view goes in twice, as rootView and as checkPushFragmenRroot.
      return new FragmentCheckPushBinding((ConstraintLayout) rootView, appSettingsImage,
          appSettingsProgress, appSettingsTitle, checkAllButton, checkPushFragmenRroot,
          checkPushToolbar, divider, divider1, divider2, divider3, divider4, openSettings,
          playServDescr, playServImage, playServProgress, playServTitle, registrationSettingsImage,
          registrationSettingsProgress, registrationSettingsTitle, switchersContainer,
          testNotificationImage, testNotificationProgress, testNotificationTitle, title, title1,
          verticalGuidline);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Example: if divider2
    // is absent, the lookup for it breaks out and divider3 through verticalGuidline are never
    // tried. The message then names divider2's id, so only the first missing child is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
