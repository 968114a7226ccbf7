/*
 * Turns the personal-rating layout into typed references. inflate creates the tree and hands the
 * root to bind. bind finds each required child by id in a fixed order and passes all of them to
 * the private constructor. The layout has three similar blocks: rating in class, rating in
 * parallel, and a subject top list. Each is a FrameLayout container with its own title and
 * RecyclerView, and the first two also have a separate click View. One included layout is wrapped
 * in a nested FreeButtonContainerBinding. The first missing view ends binding with an exception
 * that names it.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_rating_personal layout.
 */
public final class FragmentRatingPersonalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  public final MaterialButton openAllSubjectTopButton;

  /**
   * Nested binding built by passing the included root view to FreeButtonContainerBinding.bind, not
   * a raw view.
   */
  public final FreeButtonContainerBinding paidContainer;

  /**
   * Container for the in-class block. Its title, list and click view are found by their own ids
   * from the root, not searched inside this container.
   */
  public final FrameLayout ratingInClassContainer;

  /**
   * Plain View with its own id. bind checks only that it exists and attaches no listener.
   */
  public final View ratingInClassContainerClickView;

  public final RecyclerView ratingInClassRecyclerView;

  public final TextView ratingInClassTitleTextView;

  /**
   * Container for the parallel block, which has the same four-part structure as the in-class one.
   */
  public final FrameLayout ratingInParallelContainer;

  public final View ratingInParallelContainerClickView;

  public final RecyclerView ratingInParallelRecyclerView;

  public final TextView ratingInParallelTitleTextView;

  /**
   * Container for the subject top block. Unlike the other two blocks, it has no separate click
   * view.
   */
  public final FrameLayout subjectTopContainer;

  public final TextView subjectTopTitleTextView;

  public final RecyclerView subjectsRecyclerView;

  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Called only from bind with every view found. There are sixteen parameters, including four
   * TextViews, three RecyclerViews, three FrameLayouts and two plain Views. Same-typed arguments
   * swapped in the call would compile, so the order must match the order in bind.
   */
  private FragmentRatingPersonalBinding(LinearLayout rootView, TextView label, MaterialButton openAllSubjectTopButton, FreeButtonContainerBinding paidContainer, FrameLayout ratingInClassContainer, View ratingInClassContainerClickView, RecyclerView ratingInClassRecyclerView, TextView ratingInClassTitleTextView, FrameLayout ratingInParallelContainer, View ratingInParallelContainerClickView, RecyclerView ratingInParallelRecyclerView, TextView ratingInParallelTitleTextView, FrameLayout subjectTopContainer, TextView subjectTopTitleTextView, RecyclerView subjectsRecyclerView, SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.label = label;
    this.openAllSubjectTopButton = openAllSubjectTopButton;
    this.paidContainer = paidContainer;
    this.ratingInClassContainer = ratingInClassContainer;
    this.ratingInClassContainerClickView = ratingInClassContainerClickView;
    this.ratingInClassRecyclerView = ratingInClassRecyclerView;
    this.ratingInClassTitleTextView = ratingInClassTitleTextView;
    this.ratingInParallelContainer = ratingInParallelContainer;
    this.ratingInParallelContainerClickView = ratingInParallelContainerClickView;
    this.ratingInParallelRecyclerView = ratingInParallelRecyclerView;
    this.ratingInParallelTitleTextView = ratingInParallelTitleTextView;
    this.subjectTopContainer = subjectTopContainer;
    this.subjectTopTitleTextView = subjectTopTitleTextView;
    this.subjectsRecyclerView = subjectsRecyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * Returns the root that inflate produced or that bind was given.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes in the XML are not applied as
   * layout params.
   */
  public static FragmentRatingPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is inflated unattached and added
   * afterwards, so bind receives the inflated root and not the parent.
   */
  public static FragmentRatingPersonalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rating_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. When several views are missing, only the first in this order is
   * reported.
   */
  public static FragmentRatingPersonalBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step assigns id first, so on a break id names the view that was not found.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.openAllSubjectTopButton;
      MaterialButton openAllSubjectTopButton = ViewBindings.findChildViewById(rootView, id);
      if (openAllSubjectTopButton == null) {
        break missingId;
      }

      // Found as a plain View because it only roots an included layout. The nested bind below
      // resolves its children.
      id = R.id.paidContainer;
      View paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind passes straight out,
      // since nothing here catches it.
      FreeButtonContainerBinding binding_paidContainer = FreeButtonContainerBinding.bind(paidContainer);

      id = R.id.ratingInClassContainer;
      FrameLayout ratingInClassContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingInClassContainer == null) {
        break missingId;
      }

      id = R.id.ratingInClassContainerClickView;
      View ratingInClassContainerClickView = ViewBindings.findChildViewById(rootView, id);
      if (ratingInClassContainerClickView == null) {
        break missingId;
      }

      id = R.id.ratingInClassRecyclerView;
      RecyclerView ratingInClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingInClassRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingInClassTitleTextView;
      TextView ratingInClassTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingInClassTitleTextView == null) {
        break missingId;
      }

      id = R.id.ratingInParallelContainer;
      FrameLayout ratingInParallelContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingInParallelContainer == null) {
        break missingId;
      }

      id = R.id.ratingInParallelContainerClickView;
      View ratingInParallelContainerClickView = ViewBindings.findChildViewById(rootView, id);
      if (ratingInParallelContainerClickView == null) {
        break missingId;
      }

      id = R.id.ratingInParallelRecyclerView;
      RecyclerView ratingInParallelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingInParallelRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingInParallelTitleTextView;
      TextView ratingInParallelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingInParallelTitleTextView == null) {
        break missingId;
      }

      id = R.id.subjectTopContainer;
      FrameLayout subjectTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectTopContainer == null) {
        break missingId;
      }

      id = R.id.subjectTopTitleTextView;
      TextView subjectTopTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTopTitleTextView == null) {
        break missingId;
      }

      id = R.id.subjectsRecyclerView;
      RecyclerView subjectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsRecyclerView == null) {
        break missingId;
      }

      // Last of the lookups. Reaching the return below means each one returned a view.
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout fails with
      // ClassCastException after all lookups have succeeded.
      return new FragmentRatingPersonalBinding((LinearLayout) rootView, label, openAllSubjectTopButton, binding_paidContainer, ratingInClassContainer, ratingInClassContainerClickView, ratingInClassRecyclerView, ratingInClassTitleTextView, ratingInParallelContainer, ratingInParallelContainerClickView, ratingInParallelRecyclerView, ratingInParallelTitleTextView, subjectTopContainer, subjectTopTitleTextView, subjectsRecyclerView, swipeToRefresh);
    }
    // Reached only by a break. It converts the recorded id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
