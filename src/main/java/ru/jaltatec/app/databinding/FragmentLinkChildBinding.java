/*
 * Binds the fragment_link_child layout, rooted at a NestedScrollView, to seventeen public final
 * fields: its child widgets, the root under a second name, and a nested binding built from the
 * child with ID hole. inflate builds the tree and calls bind. bind searches the children in a
 * fixed order, stops at the first ID it cannot find and throws with that ID's resource name. The
 * constructor therefore runs only when every required view exists, and the fields are never
 * reassigned.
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

public final class FragmentLinkChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier11;

  @NonNull
  public final ImageView childAvatar;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView firstTextView;

  /**
   * Holds a binding object, not a view: bind finds the view with ID hole and passes it to
   * ItemDialogTopHoleBinding.bind, so that view's own children are reached through this field.
   */
  @NonNull
  public final ItemDialogTopHoleBinding hole;

  @NonNull
  public final ShapeableImageView itemBackground;

  /**
   * Same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final NestedScrollView linkChildFragmentRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView second;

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

  private FragmentLinkChildBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier11, @NonNull ImageView childAvatar,
      @NonNull TextView codeTextView, @NonNull TextView first, @NonNull TextView firstTextView,
      @NonNull ItemDialogTopHoleBinding hole, @NonNull ShapeableImageView itemBackground,
      @NonNull NestedScrollView linkChildFragmentRoot, @NonNull ProgressBar progress,
      @NonNull TextView second, @NonNull TextView secondText, @NonNull MaterialButton sendCode,
      @NonNull TextView subTitleTextView, @NonNull Barrier subtitleBarrier,
      @NonNull TextView titleTextView, @NonNull ImageView trackerIcon) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier11 = barrier11;
    this.childAvatar = childAvatar;
    this.codeTextView = codeTextView;
    this.first = first;
    this.firstTextView = firstTextView;
    this.hole = hole;
    this.itemBackground = itemBackground;
    this.linkChildFragmentRoot = linkChildFragmentRoot;
    this.progress = progress;
    this.second = second;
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
  public static FragmentLinkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, so bind always receives
    // the NestedScrollView. Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_link_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkChildBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a break jumps past this block it still names
    // the view that was missing.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier11;
      Barrier barrier11 = ViewBindings.findChildViewById(rootView, id);
      if (barrier11 == null) {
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

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.hole;
      // Fetched as a plain View because only the nested bind call below uses it. A null here
      // breaks out with id set to R.id.hole, like any other missing view.
      View hole = ViewBindings.findChildViewById(rootView, id);
      if (hole == null) {
        break missingId;
      }
      // Runs before itemBackground is searched, and nothing here catches it. Whatever this call
      // throws therefore surfaces ahead of a missing itemBackground.
      ItemDialogTopHoleBinding binding_hole = ItemDialogTopHoleBinding.bind(hole);

      id = R.id.itemBackground;
      ShapeableImageView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      // The cast sits after the first eight lookups. If one of those fails, the missing-ID error
      // is reported; only when all eight succeed does a root that is not a NestedScrollView throw
      // ClassCastException.
      NestedScrollView linkChildFragmentRoot = (NestedScrollView) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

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

      return new FragmentLinkChildBinding((NestedScrollView) rootView, barrier1, barrier11,
          childAvatar, codeTextView, first, firstTextView, binding_hole, itemBackground,
          linkChildFragmentRoot, progress, second, secondText, sendCode, subTitleTextView,
          subtitleBarrier, titleTextView, trackerIcon);
    }
    // Example: if every view through sendCode is found but subTitleTextView is not, id is
    // R.id.subTitleTextView and the message ends with that resource's name, of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
