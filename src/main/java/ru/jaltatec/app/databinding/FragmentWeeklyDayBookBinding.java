/*
 * Gives typed access to the fragment_weekly_day_book layout: a toolbar with avatar and title, a
 * radio group with three filter buttons, a swipe-refresh layout, a list and a nested binding for
 * paidContainer. bind first takes the root itself as weeklyDayBookFragmentRoot. It then resolves
 * ten children by id in the order the fields are declared and wraps the last, paidContainer, in
 * FreeButtonContainerBinding. A missing child aborts the bind with a NullPointerException naming
 * its resource, and a root that is not a CoordinatorLayout fails at the first cast.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_weekly_day_book layout.
 */
public final class FragmentWeeklyDayBookBinding implements ViewBinding {
  /**
   * The same object as weeklyDayBookFragmentRoot; both are the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final CoordinatorLayout weeklyDayBookFragmentRoot;

  @NonNull
  public final Toolbar daybookToolbar;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RadioGroup filterRadioGroup;

  @NonNull
  public final RadioButton filterAllLessons;

  @NonNull
  public final RadioButton filterHomework;

  @NonNull
  public final RadioButton filterMarks;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the view with id paidContainer through FreeButtonContainerBinding.bind rather than
   * exposing that view directly.
   */
  @NonNull
  public final FreeButtonContainerBinding paidContainer;

  private FragmentWeeklyDayBookBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout weeklyDayBookFragmentRoot, @NonNull Toolbar daybookToolbar, @NonNull ImageView avatarImageView, @NonNull TextView titleTextView, @NonNull RadioGroup filterRadioGroup, @NonNull RadioButton filterAllLessons, @NonNull RadioButton filterHomework, @NonNull RadioButton filterMarks, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull FreeButtonContainerBinding paidContainer) {
    this.rootView = rootView;
    this.weeklyDayBookFragmentRoot = weeklyDayBookFragmentRoot;
    this.daybookToolbar = daybookToolbar;
    this.avatarImageView = avatarImageView;
    this.titleTextView = titleTextView;
    this.filterRadioGroup = filterRadioGroup;
    this.filterAllLessons = filterAllLessons;
    this.filterHomework = filterHomework;
    this.filterMarks = filterMarks;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.paidContainer = paidContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyDayBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView does it afterwards, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentWeeklyDayBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weekly_day_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyDayBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException even if every child exists. This step cannot reach the missing-view
      // error.
      CoordinatorLayout weeklyDayBookFragmentRoot = (CoordinatorLayout) rootView;

      id = R.id.daybookToolbar;
      Toolbar daybookToolbar = ViewBindings.findChildViewById(rootView, id);
      if (daybookToolbar == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.filterRadioGroup;
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
        break missingId;
      }

      id = R.id.filterAllLessons;
      // The three filter buttons are looked up from rootView, not from filterRadioGroup, so they
      // only need to exist somewhere under the root.
      RadioButton filterAllLessons = ViewBindings.findChildViewById(rootView, id);
      if (filterAllLessons == null) {
        break missingId;
      }

      id = R.id.filterHomework;
      RadioButton filterHomework = ViewBindings.findChildViewById(rootView, id);
      if (filterHomework == null) {
        break missingId;
      }

      id = R.id.filterMarks;
      RadioButton filterMarks = ViewBindings.findChildViewById(rootView, id);
      if (filterMarks == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.paidContainer;
      // Found as a plain View and wrapped only after the null check, so a missing paidContainer
      // reports its own id instead of failing inside the nested bind.
      View paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }
      FreeButtonContainerBinding binding_paidContainer = FreeButtonContainerBinding.bind(paidContainer);

      // Passes rootView twice, once as the root and once as weeklyDayBookFragmentRoot.
      return new FragmentWeeklyDayBookBinding((CoordinatorLayout) rootView, weeklyDayBookFragmentRoot, daybookToolbar, avatarImageView, titleTextView, filterRadioGroup, filterAllLessons, filterHomework, filterMarks, swipeRefresh, recyclerView, binding_paidContainer);
    }
    // Reached only by break. id is whichever of the ten lookups returned null first, for example
    // recyclerView when every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
