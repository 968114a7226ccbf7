/*
 * Wraps the view tree of one inflated layout and exposes sixteen of its views plus one nested
 * binding as public final fields, each resolved once so callers skip repeated lookups. Either
 * inflate overload inflates the layout and hands the new root to bind. bind looks up each required
 * ID beneath that root and stops with the resource name of the first ID it cannot find. Otherwise
 * it passes everything to the private constructor, so an instance holds only references that are
 * fixed after construction.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltatec.app.R;

/** @noinspection ALL*/
public final class FragmentQrLinkChildBinding implements ViewBinding {
  /**
   * Root of the tree as a NestedScrollView and the value getRoot returns; it is the same object as
   * qrlinkChildFragmentRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView childAvatar;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView firstTextView;

  /**
   * A nested binding rather than a View: bind finds the included view by its ID and passes it to
   * ItemDialogTopHoleBinding.bind, so views inside that subtree are reached through this object.
   */
  @NonNull
  public final ItemDialogTopHoleBinding hole;

  @NonNull
  public final ShapeableImageView itemBackground;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShapeableImageView qrImageView;

  @NonNull
  public final ProgressBar qrProgress;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it aliases rootView.
   */
  @NonNull
  public final NestedScrollView qrlinkChildFragmentRoot;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final MaterialButton sendCode;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final Barrier subtitleBarrier;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trackerIcon;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null.
   */
  private FragmentQrLinkChildBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull ImageView childAvatar, @NonNull TextView codeTextView,
      @NonNull TextView firstTextView, @NonNull ItemDialogTopHoleBinding hole,
      @NonNull ShapeableImageView itemBackground, @NonNull ProgressBar progress,
      @NonNull ShapeableImageView qrImageView, @NonNull ProgressBar qrProgress,
      @NonNull NestedScrollView qrlinkChildFragmentRoot, @NonNull TextView secondText,
      @NonNull MaterialButton sendCode, @NonNull TextView subTitleTextView,
      @NonNull Barrier subtitleBarrier, @NonNull TextView titleTextView,
      @NonNull ImageView trackerIcon) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.childAvatar = childAvatar;
    this.codeTextView = codeTextView;
    this.firstTextView = firstTextView;
    this.hole = hole;
    this.itemBackground = itemBackground;
    this.progress = progress;
    this.qrImageView = qrImageView;
    this.qrProgress = qrProgress;
    this.qrlinkChildFragmentRoot = qrlinkChildFragmentRoot;
    this.secondText = secondText;
    this.sendCode = sendCode;
    this.subTitleTextView = subTitleTextView;
    this.subtitleBarrier = subtitleBarrier;
    this.titleTextView = titleTextView;
    this.trackerIcon = trackerIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrLinkChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the root gets no
    // layout parameters from a container and must be added somewhere by the caller before it can
    // show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrLinkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_link_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing ID throws with the root already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQrLinkChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, and the code after
    // the block reports exactly that one; the checks run in this fixed order, so when several
    // views are missing only the first in this sequence is named.
    missingId: {
      id = R.id.barrier1;
      // findChildViewById searches the views beneath rootView rather than rootView itself, so an
      // ID placed on the root would not be found here.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.childAvatar;
      ImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.hole;
      // Kept as a plain View because the wrapper is built from it on the next step; a null here
      // breaks out before that wrapper is created.
      View hole = ViewBindings.findChildViewById(rootView, id);
      if (hole == null) {
        break missingId;
      }
      ItemDialogTopHoleBinding holeBinding = ItemDialogTopHoleBinding.bind(hole);

      id = R.id.itemBackground;
      ShapeableImageView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ShapeableImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.qrProgress;
      ProgressBar qrProgress = ViewBindings.findChildViewById(rootView, id);
      if (qrProgress == null) {
        break missingId;
      }

      // Uses a cast rather than a lookup because this field names the root itself; a root that is
      // not a NestedScrollView fails with ClassCastException instead of the missing-ID error.
      NestedScrollView qrlinkChildFragmentRoot = (NestedScrollView) rootView;

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.sendCode;
      MaterialButton sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleBarrier;
      Barrier subtitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBarrier == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trackerIcon;
      ImageView trackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackerIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen looked-up IDs were found; the root is cast again for the
      // private field.
      return new FragmentQrLinkChildBinding((NestedScrollView) rootView, barrier1, barrier2,
          childAvatar, codeTextView, firstTextView, holeBinding, itemBackground, progress,
          qrImageView, qrProgress, qrlinkChildFragmentRoot, secondText, sendCode, subTitleTextView,
          subtitleBarrier, titleTextView, trackerIcon);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // ru.jaltatec.app:id/trackerIcon when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing was dereferenced, so
    // code that handles a broken layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
