/*
 * Binds the fragment_final_grades layout, whose ConstraintLayout root holds a RecyclerView, a
 * MainSwipeRefreshLayout and an included layout exposed as a nested FreeButtonContainerBinding.
 * inflate passes the root to bind. bind casts the root first, then finds the children, wraps the
 * included view in its own binding and builds the instance. A child that is not found ends in a
 * NullPointerException naming its resource.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

public final class FragmentFinalGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout finalGradesFragmentRoot;

  /**
   * A nested binding rather than a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final FreeButtonContainerBinding paidContainer;

  @NonNull
  public final RecyclerView recyclerViewFinalGrades;

  @NonNull
  public final MainSwipeRefreshLayout swipeRefreshLayoutFinalGrades;

  private FragmentFinalGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout finalGradesFragmentRoot,
      @NonNull FreeButtonContainerBinding paidContainer,
      @NonNull RecyclerView recyclerViewFinalGrades,
      @NonNull MainSwipeRefreshLayout swipeRefreshLayoutFinalGrades) {
    this.rootView = rootView;
    this.finalGradesFragmentRoot = finalGradesFragmentRoot;
    this.paidContainer = paidContainer;
    this.recyclerViewFinalGrades = recyclerViewFinalGrades;
    this.swipeRefreshLayoutFinalGrades = swipeRefreshLayoutFinalGrades;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind casts to
    // ConstraintLayout; attaching then happens by hand.
    View root = inflater.inflate(R.layout.fragment_final_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalGradesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is not yet assigned here; Java allows that because no break comes before the first
      // assignment below. A root of another class throws ClassCastException.
      ConstraintLayout finalGradesFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.paidContainer;
      // Found as a plain View because it is only needed as the root handed to the nested binding's
      // bind.
      View paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is bound even if a later view of
      // this layout is not found and the method then throws.
      FreeButtonContainerBinding binding_paidContainer = FreeButtonContainerBinding.bind(paidContainer);

      id = R.id.recyclerViewFinalGrades;
      RecyclerView recyclerViewFinalGrades = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFinalGrades == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutFinalGrades;
      MainSwipeRefreshLayout swipeRefreshLayoutFinalGrades = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFinalGrades == null) {
        break missingId;
      }

      // finalGradesFragmentRoot and the binding root are the same object, passed twice.
      return new FragmentFinalGradesBinding((ConstraintLayout) rootView, finalGradesFragmentRoot,
          binding_paidContainer, recyclerViewFinalGrades, swipeRefreshLayoutFinalGrades);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
