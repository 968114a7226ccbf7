/*
 * Binds the item_period_result_first_five_mark layout. inflate builds the view tree and passes it
 * to bind, which looks up each required child by id in a fixed order. bind then passes those
 * children, with the root, to the private constructor. The root ConstraintLayout is held twice, as
 * rootView behind getRoot and as the public root field, and both are the same object. A child
 * missing from the tree makes bind throw a NullPointerException naming its id, rather than return
 * a partial binding.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;
import ru.symetro.ringprogress.ThreeWayProgressView;

public final class ItemPeriodResultFirstFiveMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final MaterialButton goToMarkButton;

  @NonNull
  public final AppCompatTextView markTextView;

  @NonNull
  public final ThreeWayProgressView progress;

  @NonNull
  public final TextView reasonTextView;

  /**
   * bind fills this by casting the view it received, not by lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final TextView teacherNameTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Reachable only from bind, after all lookups succeed. There are four Barrier and four TextView
   * parameters, so the argument order in bind must match exactly or views would be wired to the
   * wrong fields.
   */
  private ItemPeriodResultFirstFiveMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier endBarrier,
      @NonNull MaterialButton goToMarkButton, @NonNull AppCompatTextView markTextView,
      @NonNull ThreeWayProgressView progress, @NonNull TextView reasonTextView,
      @NonNull ConstraintLayout root, @NonNull MaterialButton shareButton,
      @NonNull Barrier startBarrier, @NonNull TextView subjectNameTextView,
      @NonNull TextView teacherNameTextView, @NonNull TextView titleTextView,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.endBarrier = endBarrier;
    this.goToMarkButton = goToMarkButton;
    this.markTextView = markTextView;
    this.progress = progress;
    this.reasonTextView = reasonTextView;
    this.root = root;
    this.shareButton = shareButton;
    this.startBarrier = startBarrier;
    this.subjectNameTextView = subjectNameTextView;
    this.teacherNameTextView = teacherNameTextView;
    this.titleTextView = titleTextView;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodResultFirstFiveMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added by hand. The inflater therefore returns the new
   * root rather than parent, while still using parent for layout params.
   */
  @NonNull
  public static ItemPeriodResultFirstFiveMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period_result_first_five_mark, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodResultFirstFiveMarkBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id set to the missing view. If goToMarkButton and
    // topBarrier are both absent, only goToMarkButton is reported, because its check runs first.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.goToMarkButton;
      MaterialButton goToMarkButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMarkButton == null) {
        break missingId;
      }

      id = R.id.markTextView;
      AppCompatTextView markTextView = ViewBindings.findChildViewById(rootView, id);
      if (markTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ThreeWayProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout, which can
      // happen only after the six lookups above succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.teacherNameTextView;
      TextView teacherNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      return new ItemPeriodResultFirstFiveMarkBinding((ConstraintLayout) rootView, bottomBarrier,
          endBarrier, goToMarkButton, markTextView, progress, reasonTextView, root, shareButton,
          startBarrier, subjectNameTextView, teacherNameTextView, titleTextView, topBarrier);
    }
    // Converts the failing id into its resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
