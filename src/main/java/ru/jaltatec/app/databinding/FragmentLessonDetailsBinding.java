/*
 * Gives typed access to the lesson-details layout: a LinearLayout root with a toolbar, a
 * MainSwipeRefreshLayout and a RecyclerView beneath it. inflate creates the layout and delegates
 * to bind. bind checks the three children in order and throws on the first one that is absent;
 * otherwise it returns an instance whose final fields point at them.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

public final class FragmentLessonDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lessonDetailsLayoutRoot;

  @NonNull
  public final RecyclerView lessonDetailsRecyclerView;

  @NonNull
  public final MainSwipeRefreshLayout lessonDetailsSwipeRefreshLayout;

  @NonNull
  public final Toolbar lessonDetailsToolbar;

  /**
   * Only reached from bind once all three lookups have returned non-null views.
   */
  private FragmentLessonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lessonDetailsLayoutRoot,
      @NonNull RecyclerView lessonDetailsRecyclerView,
      @NonNull MainSwipeRefreshLayout lessonDetailsSwipeRefreshLayout,
      @NonNull Toolbar lessonDetailsToolbar) {
    this.rootView = rootView;
    this.lessonDetailsLayoutRoot = lessonDetailsLayoutRoot;
    this.lessonDetailsRecyclerView = lessonDetailsRecyclerView;
    this.lessonDetailsSwipeRefreshLayout = lessonDetailsSwipeRefreshLayout;
    this.lessonDetailsToolbar = lessonDetailsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching is done
    // separately below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so it can never cause a missing-ID error, and
      // lessonDetailsLayoutRoot ends up identical to rootView.
      LinearLayout lessonDetailsLayoutRoot = (LinearLayout) rootView;

      id = R.id.lessonDetailsRecyclerView;
      RecyclerView lessonDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lessonDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lessonDetailsSwipeRefreshLayout;
      // The declared type fixes what findChildViewById returns, so a view with this ID of a
      // different class throws ClassCastException here.
      MainSwipeRefreshLayout lessonDetailsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessonDetailsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.lessonDetailsToolbar;
      Toolbar lessonDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lessonDetailsToolbar == null) {
        break missingId;
      }

      return new FragmentLessonDetailsBinding((LinearLayout) rootView, lessonDetailsLayoutRoot,
          lessonDetailsRecyclerView, lessonDetailsSwipeRefreshLayout, lessonDetailsToolbar);
    }
    // Only reached through a break, so id holds the first ID that was not found, and the lookups
    // after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
