/*
 * Holds typed references to the views of the grades-tabs layout, so callers reach them without
 * repeated ID lookups. Callers get an instance either from inflate, which inflates
 * R.layout.fragment_grades_tabs and hands its root to bind, or by calling bind on a root that is
 * already inflated. bind resolves each required child by ID in a fixed order. It then either
 * builds the object with all of them or throws, naming the first ID that was not found. The
 * instance keeps no other state: every field is final and is set once in the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.jaltatec.app.R;

public final class FragmentGradesTabsBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and handed out through getRoot; gradesTabsRoot refers to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout gradesTabs;

  @NonNull
  public final ConstraintLayout gradesTabsRoot;

  @NonNull
  public final Toolbar gradesTabsToolbar;

  @NonNull
  public final LinearLayout myTitle;

  @NonNull
  public final LinearLayout personSwitcher;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView yearIcon;

  @NonNull
  public final LinearLayout yearSelector;

  @NonNull
  public final TextView yearText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private FragmentGradesTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull FrameLayout container,
      @NonNull TabLayout gradesTabs, @NonNull ConstraintLayout gradesTabsRoot,
      @NonNull Toolbar gradesTabsToolbar, @NonNull LinearLayout myTitle,
      @NonNull LinearLayout personSwitcher, @NonNull TextView titleTextView,
      @NonNull ViewPager2 viewPager, @NonNull ImageView yearIcon,
      @NonNull LinearLayout yearSelector, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.container = container;
    this.gradesTabs = gradesTabs;
    this.gradesTabsRoot = gradesTabsRoot;
    this.gradesTabsToolbar = gradesTabsToolbar;
    this.myTitle = myTitle;
    this.personSwitcher = personSwitcher;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
    this.yearIcon = yearIcon;
    this.yearSelector = yearSelector;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static FragmentGradesTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent instead of
    // the layout's own root, and bind would then search the wrong view. The parent is still passed
    // so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_grades_tabs, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradesTabsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; success leaves
    // through the return at the end of the block.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gradesTabs;
      TabLayout gradesTabs = ViewBindings.findChildViewById(rootView, id);
      if (gradesTabs == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      ConstraintLayout gradesTabsRoot = (ConstraintLayout) rootView;

      id = R.id.gradesTabsToolbar;
      Toolbar gradesTabsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gradesTabsToolbar == null) {
        break missingId;
      }

      id = R.id.myTitle;
      LinearLayout myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.personSwitcher;
      LinearLayout personSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (personSwitcher == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yearIcon;
      ImageView yearIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearIcon == null) {
        break missingId;
      }

      id = R.id.yearSelector;
      LinearLayout yearSelector = ViewBindings.findChildViewById(rootView, id);
      if (yearSelector == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as gradesTabsRoot.
      return new FragmentGradesTabsBinding((ConstraintLayout) rootView, avatarImageView, container,
          gradesTabs, gradesTabsRoot, gradesTabsToolbar, myTitle, personSwitcher, titleTextView,
          viewPager, yearIcon, yearSelector, yearText);
    }
    // Turns the failing ID into a readable name of the form "package:id/name", for example
    // "ru.jaltatec.app:id/yearText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
