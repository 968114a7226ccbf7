/*
 * Binds the mark-details layout: a FrameLayout root with a RecyclerView, a MainSwipeRefreshLayout
 * and an included container that gets its own binding. bind finds each child by ID, wrapping the
 * container view with FreeButtonContainerBinding.bind before it moves on, and throws naming the
 * first ID it could not find. inflate only creates the layout and calls bind.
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

public final class FragmentMarkDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentMarkDetailsRoot;

  @NonNull
  public final RecyclerView markDetailsRecyclerView;

  /**
   * Exposed as a nested binding rather than a plain view, so the container's own child views are
   * reached through it.
   */
  @NonNull
  public final FreeButtonContainerBinding paidContainer;

  @NonNull
  public final MainSwipeRefreshLayout swipeRefresh;

  private FragmentMarkDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentMarkDetailsRoot, @NonNull RecyclerView markDetailsRecyclerView,
      @NonNull FreeButtonContainerBinding paidContainer,
      @NonNull MainSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fragmentMarkDetailsRoot = fragmentMarkDetailsRoot;
    this.markDetailsRecyclerView = markDetailsRecyclerView;
    this.paidContainer = paidContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root and not the parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mark_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so fragmentMarkDetailsRoot and rootView are the same
      // FrameLayout.
      FrameLayout fragmentMarkDetailsRoot = (FrameLayout) rootView;

      id = R.id.markDetailsRecyclerView;
      RecyclerView markDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (markDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.paidContainer;
      // Looked up as a plain View because only the nested binding uses its children; this null
      // check catches a missing container before the nested bind runs.
      View paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }
      // The nested bind runs outside this method's missing-ID handling, so any exception it throws
      // passes straight out without the message below.
      FreeButtonContainerBinding binding_paidContainer = FreeButtonContainerBinding.bind(paidContainer);

      id = R.id.swipeRefresh;
      MainSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentMarkDetailsBinding((FrameLayout) rootView, fragmentMarkDetailsRoot,
          markDetailsRecyclerView, binding_paidContainer, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
