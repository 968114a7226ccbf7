/*
 * Inflates or wraps the main activity layout and holds its bottom navigation, progress view and
 * fragment container. inflate builds the view tree and passes it to bind, which looks up each
 * child by id and stops at the first one missing.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ru.jaltatec.app.R;

/**
 * Binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final View progress;

  public final FragmentContainerView navHostContainer;

  private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation, View progress, FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.progress = progress;
    this.navHostContainer = navHostContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching happens
    // below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the missing view.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, progress, navHostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without the progress view, for example, fails here with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
