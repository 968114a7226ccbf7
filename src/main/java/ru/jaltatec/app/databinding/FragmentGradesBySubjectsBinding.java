/*
 * Wraps the fragment_grades_by_subjects layout and exposes five public fields for it. inflate
 * creates the view tree and passes it to bind. bind casts the root, looks up each required child
 * by id in a fixed order, and throws if any child is absent, so a binding object exists only with
 * every field filled. The paid container is not a plain view; it is wrapped in a nested
 * FreeButtonContainerBinding.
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

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;
import ru.jaltatec.app.core.views.MainSwipeRefreshLayout;

public final class FragmentGradesBySubjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gradesFragmentRoot;

  @NonNull
  public final FreeButtonContainerBinding paidContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton selectPeriodButton;

  @NonNull
  public final MainSwipeRefreshLayout swipeRefreshLayoutGrades;

  private FragmentGradesBySubjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gradesFragmentRoot,
      @NonNull FreeButtonContainerBinding paidContainer, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton selectPeriodButton,
      @NonNull MainSwipeRefreshLayout swipeRefreshLayoutGrades) {
    this.rootView = rootView;
    this.gradesFragmentRoot = gradesFragmentRoot;
    this.paidContainer = paidContainer;
    this.recyclerView = recyclerView;
    this.selectPeriodButton = selectPeriodButton;
    this.swipeRefreshLayoutGrades = swipeRefreshLayoutGrades;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradesBySubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradesBySubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while false stops the
    // inflater from attaching the view. Attaching happens below, and only on request. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_grades_by_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradesBySubjectsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-id message.
    ConstraintLayout gradesFragmentRoot = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for. The block returns only when all four lookups succeed.
    missingId: {
      id = R.id.paidContainer;
      View paidContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidContainer == null) {
        break missingId;
      }
      // The nested binding's bind runs before the later lookups, so it runs even if a later view
      // turns out to be missing.
      FreeButtonContainerBinding binding_paidContainer = FreeButtonContainerBinding.bind(paidContainer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectPeriodButton;
      MaterialButton selectPeriodButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriodButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutGrades;
      MainSwipeRefreshLayout swipeRefreshLayoutGrades = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutGrades == null) {
        break missingId;
      }

      return new FragmentGradesBySubjectsBinding((ConstraintLayout) rootView, gradesFragmentRoot,
          binding_paidContainer, recyclerView, selectPeriodButton, swipeRefreshLayoutGrades);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // recyclerView gives a message ending in "id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
