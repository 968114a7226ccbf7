/*
 * Binds the fragment_esia_regions layout: a FrameLayout root with a RecyclerView and a
 * MainSwipeRefreshLayout beneath it. inflate passes the new root to bind, which finds both
 * children by id and builds the instance. If either child is not found, bind throws a
 * NullPointerException naming the first absent one.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

public final class FragmentEsiaRegionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView regionsRecyclerView;

  @NonNull
  public final MainSwipeRefreshLayout swipeToRefresh;

  private FragmentEsiaRegionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView regionsRecyclerView,
      @NonNull MainSwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.regionsRecyclerView = regionsRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root itself rather than the parent; attaching then
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_esia_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaRegionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.regionsRecyclerView;
      RecyclerView regionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionsRecyclerView == null) {
        break missingId;
      }

      // Here the refresh layout is a descendant, not the root, so it is looked up. A view of
      // another class under this id throws ClassCastException.
      id = R.id.swipeToRefresh;
      MainSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class fails this cast even after both
      // lookups have succeeded.
      return new FragmentEsiaRegionsBinding((FrameLayout) rootView, regionsRecyclerView,
          swipeToRefresh);
    }
    // For example, if the RecyclerView is absent, the message ends in
    // ru.jaltatec.app:id/regionsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
