/*
 * Binds the child position feed layout to typed fields, so a fragment can reach its toolbar,
 * button, loading and error containers, progress bar and recycler view without repeated lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by ID and either builds the binding or throws, naming the first ID it could not find. A
 * binding can only be obtained through bind or inflate, because the constructor is private and
 * every field is final.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class FragmentChildPositionFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view object as rootView; bind casts the root once and stores it under both
   * names.
   */
  @NonNull
  public final ConstraintLayout childrenPositionFeedFragmentRoot;

  @NonNull
  public final Toolbar childrenPositionToolbar;

  @NonNull
  public final MaterialButton knowMoreButton;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LinearLayout loadingErrorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView trackFeedRecyclerView;

  private FragmentChildPositionFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childrenPositionFeedFragmentRoot,
      @NonNull Toolbar childrenPositionToolbar, @NonNull MaterialButton knowMoreButton,
      @NonNull LinearLayout loadingContainer, @NonNull LinearLayout loadingErrorContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView trackFeedRecyclerView) {
    this.rootView = rootView;
    this.childrenPositionFeedFragmentRoot = childrenPositionFeedFragmentRoot;
    this.childrenPositionToolbar = childrenPositionToolbar;
    this.knowMoreButton = knowMoreButton;
    this.loadingContainer = loadingContainer;
    this.loadingErrorContainer = loadingErrorContainer;
    this.progressBar = progressBar;
    this.trackFeedRecyclerView = trackFeedRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildPositionFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildPositionFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so bind
    // gets the layout's own root rather than the parent that LayoutInflater returns when it
    // attaches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_child_position_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildPositionFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is set before each lookup, so a null result breaks out with the missing view's ID still
    // in id. For example, if knowMoreButton is absent, id holds R.id.knowMoreButton when the error
    // is thrown.
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout childrenPositionFeedFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.childrenPositionToolbar;
      Toolbar childrenPositionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (childrenPositionToolbar == null) {
        break missingId;
      }

      id = R.id.knowMoreButton;
      MaterialButton knowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreButton == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingErrorContainer;
      LinearLayout loadingErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trackFeedRecyclerView;
      RecyclerView trackFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trackFeedRecyclerView == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned a view.
      return new FragmentChildPositionFeedBinding((ConstraintLayout) rootView,
          childrenPositionFeedFragmentRoot, childrenPositionToolbar, knowMoreButton,
          loadingContainer, loadingErrorContainer, progressBar, trackFeedRecyclerView);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
