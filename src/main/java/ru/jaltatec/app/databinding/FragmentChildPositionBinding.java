/*
 * Holds typed references to the views of the child position screen: toolbar, map, address rows
 * with their shimmer placeholders, buttons and state containers. Callers create instances only
 * through inflate or bind. Inflate builds the tree from R.layout.fragment_child_position and
 * passes its root to bind. Bind finds each of the 36 required views by id and hands them, with the
 * root cast to LinearLayout, to the private constructor. Fields are final and fixed at
 * construction, so the binding stays tied to one inflated tree and does nothing to the views
 * beyond holding them.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_child_position layout.
 */
public final class FragmentChildPositionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout so callers need no
   * cast.
   */
  private final LinearLayout rootView;

  public final MaterialButton addPersonZoneButton;

  public final MaterialButton allHistoryButton;

  public final ImageView avatarImageView;

  /**
   * ShimmerFrameLayout only animates its placeholder effect while shimmering is started. Holding
   * it here neither starts nor stops that, so callers control when the placeholder shows.
   */
  public final ShimmerFrameLayout avatarImageViewShimmer;

  public final TextView chargeTextView;

  public final Toolbar childrenPositionToolbar;

  public final TextView dateTextView;

  public final ImageView decImageView;

  public final ImageView directionImageView;

  public final FrameLayout emptyDataContainer;

  public final ShimmerFrameLayout fromAddressActionShimmer;

  public final TextView fromAddressActionTextView;

  public final ShimmerFrameLayout fromAddressImageShimmer;

  public final ImageView fromAddressImageView;

  public final ShimmerFrameLayout fromAddressShimmer;

  public final TextView fromAddressTextView;

  public final ImageView incImageView;

  public final ImageView infoImageView;

  public final MaterialButton instructionButton;

  public final FrameLayout loadingErrorContainer;

  /**
   * The binding only finds this MapView. MapView draws a map only after its owner forwards
   * lifecycle calls such as onCreate and onResume to it, and nothing here makes those calls.
   */
  public final MapView map;

  public final ImageView myPositionImageView;

  public final TextView nameTextView;

  public final ShimmerFrameLayout nameTextViewShimmer;

  public final ShimmerFrameLayout nowShimmer;

  public final TextView nowTextView;

  /**
   * Named progress, not progressBar. Callers reach it as binding.progress.
   */
  public final ProgressBar progress;

  public final MaterialCardView storyCardView;

  public final ShimmerFrameLayout toAddressActionShimmer;

  public final TextView toAddressActionTextView;

  public final ShimmerFrameLayout toAddressImageShimmer;

  public final ImageView toAddressImageView;

  public final ShimmerFrameLayout toAddressShimmer;

  public final TextView toAddressTextView;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once. Changing
   * the group's visibility overrides the visibility set on those views one by one.
   */
  public final Group updateDataGroup;

  /**
   * Last of the 36 public view fields. Each one is final and non-null once construction finishes,
   * because bind returns only after every lookup succeeds.
   */
  public final TextView wrongStateTextView;

  /**
   * Private, so every instance comes from bind with no null arguments. Long runs of same-typed
   * parameters appear here, such as the from/to address ShimmerFrameLayout, ImageView and TextView
   * triples. Reordering any two of them, here or in the call in bind, still compiles but assigns
   * the wrong view to a field.
   */
  private FragmentChildPositionBinding(LinearLayout rootView, MaterialButton addPersonZoneButton, MaterialButton allHistoryButton, ImageView avatarImageView, ShimmerFrameLayout avatarImageViewShimmer, TextView chargeTextView, Toolbar childrenPositionToolbar, TextView dateTextView, ImageView decImageView, ImageView directionImageView, FrameLayout emptyDataContainer, ShimmerFrameLayout fromAddressActionShimmer, TextView fromAddressActionTextView, ShimmerFrameLayout fromAddressImageShimmer, ImageView fromAddressImageView, ShimmerFrameLayout fromAddressShimmer, TextView fromAddressTextView, ImageView incImageView, ImageView infoImageView, MaterialButton instructionButton, FrameLayout loadingErrorContainer, MapView map, ImageView myPositionImageView, TextView nameTextView, ShimmerFrameLayout nameTextViewShimmer, ShimmerFrameLayout nowShimmer, TextView nowTextView, ProgressBar progress, MaterialCardView storyCardView, ShimmerFrameLayout toAddressActionShimmer, TextView toAddressActionTextView, ShimmerFrameLayout toAddressImageShimmer, ImageView toAddressImageView, ShimmerFrameLayout toAddressShimmer, TextView toAddressTextView, Group updateDataGroup, TextView wrongStateTextView) {
    this.rootView = rootView;
    this.addPersonZoneButton = addPersonZoneButton;
    this.allHistoryButton = allHistoryButton;
    this.avatarImageView = avatarImageView;
    this.avatarImageViewShimmer = avatarImageViewShimmer;
    this.chargeTextView = chargeTextView;
    this.childrenPositionToolbar = childrenPositionToolbar;
    this.dateTextView = dateTextView;
    this.decImageView = decImageView;
    this.directionImageView = directionImageView;
    this.emptyDataContainer = emptyDataContainer;
    this.fromAddressActionShimmer = fromAddressActionShimmer;
    this.fromAddressActionTextView = fromAddressActionTextView;
    this.fromAddressImageShimmer = fromAddressImageShimmer;
    this.fromAddressImageView = fromAddressImageView;
    this.fromAddressShimmer = fromAddressShimmer;
    this.fromAddressTextView = fromAddressTextView;
    this.incImageView = incImageView;
    this.infoImageView = infoImageView;
    this.instructionButton = instructionButton;
    this.loadingErrorContainer = loadingErrorContainer;
    this.map = map;
    this.myPositionImageView = myPositionImageView;
    this.nameTextView = nameTextView;
    this.nameTextViewShimmer = nameTextViewShimmer;
    this.nowShimmer = nowShimmer;
    this.nowTextView = nowTextView;
    this.progress = progress;
    this.storyCardView = storyCardView;
    this.toAddressActionShimmer = toAddressActionShimmer;
    this.toAddressActionTextView = toAddressActionTextView;
    this.toAddressImageShimmer = toAddressImageShimmer;
    this.toAddressImageView = toAddressImageView;
    this.toAddressShimmer = toAddressShimmer;
    this.toAddressTextView = toAddressTextView;
    this.updateDataGroup = updateDataGroup;
    this.wrongStateTextView = wrongStateTextView;
  }

  /**
   * Returns the object passed to bind as rootView, so the caller and the binding share one view
   * tree.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_* attributes from the XML are not
   * applied against any container.
   */
  public static FragmentChildPositionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. The parent is passed only so the inflater can build matching
   * layout params for the root; attaching is done afterwards with addView when attachToParent is
   * true. A null parent combined with attachToParent true makes addView throw a
   * NullPointerException.
   */
  public static FragmentChildPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing view is reported when the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding all 36 ids below. The first id not found
   * stops the search and leads to the exception after the block.
   */
  public static FragmentChildPositionBinding bind(View rootView) {
    // Holds the id being searched for; after a break it still names the one that was not found.
    int id;
    // Breaking out of this labeled block skips the remaining lookups and the return, so only the
    // first missing view is reported. With both addPersonZoneButton and wrongStateTextView absent,
    // only addPersonZoneButton is named.
    missingId: {
      id = R.id.addPersonZoneButton;
      // The generic lookup is cast to the declared type on assignment. A view with this id but
      // another class throws ClassCastException here, not the missing-view exception.
      MaterialButton addPersonZoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addPersonZoneButton == null) {
        break missingId;
      }

      id = R.id.allHistoryButton;
      MaterialButton allHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (allHistoryButton == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageViewShimmer;
      // A placeholder found here is a separate view from avatarImageView; both ids must be present
      // in the layout, or bind fails at whichever comes first.
      ShimmerFrameLayout avatarImageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewShimmer == null) {
        break missingId;
      }

      id = R.id.chargeTextView;
      TextView chargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTextView == null) {
        break missingId;
      }

      id = R.id.childrenPositionToolbar;
      Toolbar childrenPositionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (childrenPositionToolbar == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.decImageView;
      ImageView decImageView = ViewBindings.findChildViewById(rootView, id);
      if (decImageView == null) {
        break missingId;
      }

      id = R.id.directionImageView;
      ImageView directionImageView = ViewBindings.findChildViewById(rootView, id);
      if (directionImageView == null) {
        break missingId;
      }

      id = R.id.emptyDataContainer;
      FrameLayout emptyDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataContainer == null) {
        break missingId;
      }

      id = R.id.fromAddressActionShimmer;
      ShimmerFrameLayout fromAddressActionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressActionShimmer == null) {
        break missingId;
      }

      id = R.id.fromAddressActionTextView;
      TextView fromAddressActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressActionTextView == null) {
        break missingId;
      }

      id = R.id.fromAddressImageShimmer;
      ShimmerFrameLayout fromAddressImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressImageShimmer == null) {
        break missingId;
      }

      id = R.id.fromAddressImageView;
      ImageView fromAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressImageView == null) {
        break missingId;
      }

      id = R.id.fromAddressShimmer;
      ShimmerFrameLayout fromAddressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressShimmer == null) {
        break missingId;
      }

      id = R.id.fromAddressTextView;
      TextView fromAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTextView == null) {
        break missingId;
      }

      id = R.id.incImageView;
      ImageView incImageView = ViewBindings.findChildViewById(rootView, id);
      if (incImageView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.instructionButton;
      MaterialButton instructionButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionButton == null) {
        break missingId;
      }

      id = R.id.loadingErrorContainer;
      FrameLayout loadingErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContainer == null) {
        break missingId;
      }

      // The map is required like every other view: a layout without this id makes bind throw even
      // though the rest of the screen could be shown.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.myPositionImageView;
      ImageView myPositionImageView = ViewBindings.findChildViewById(rootView, id);
      if (myPositionImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nameTextViewShimmer;
      ShimmerFrameLayout nameTextViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nameTextViewShimmer == null) {
        break missingId;
      }

      id = R.id.nowShimmer;
      ShimmerFrameLayout nowShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nowShimmer == null) {
        break missingId;
      }

      id = R.id.nowTextView;
      TextView nowTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.storyCardView;
      MaterialCardView storyCardView = ViewBindings.findChildViewById(rootView, id);
      if (storyCardView == null) {
        break missingId;
      }

      id = R.id.toAddressActionShimmer;
      ShimmerFrameLayout toAddressActionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toAddressActionShimmer == null) {
        break missingId;
      }

      id = R.id.toAddressActionTextView;
      TextView toAddressActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (toAddressActionTextView == null) {
        break missingId;
      }

      id = R.id.toAddressImageShimmer;
      ShimmerFrameLayout toAddressImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toAddressImageShimmer == null) {
        break missingId;
      }

      id = R.id.toAddressImageView;
      ImageView toAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (toAddressImageView == null) {
        break missingId;
      }

      id = R.id.toAddressShimmer;
      ShimmerFrameLayout toAddressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toAddressShimmer == null) {
        break missingId;
      }

      id = R.id.toAddressTextView;
      TextView toAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTextView == null) {
        break missingId;
      }

      id = R.id.updateDataGroup;
      // A Group is a View subclass, so it is found by id the same way as the visible widgets.
      Group updateDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateDataGroup == null) {
        break missingId;
      }

      id = R.id.wrongStateTextView;
      // Last lookup. If only this view is missing, all 35 earlier lookups have already run before
      // the break.
      TextView wrongStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongStateTextView == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentChildPositionBinding((LinearLayout) rootView, addPersonZoneButton, allHistoryButton, avatarImageView, avatarImageViewShimmer, chargeTextView, childrenPositionToolbar, dateTextView, decImageView, directionImageView, emptyDataContainer, fromAddressActionShimmer, fromAddressActionTextView, fromAddressImageShimmer, fromAddressImageView, fromAddressShimmer, fromAddressTextView, incImageView, infoImageView, instructionButton, loadingErrorContainer, map, myPositionImageView, nameTextView, nameTextViewShimmer, nowShimmer, nowTextView, progress, storyCardView, toAddressActionShimmer, toAddressActionTextView, toAddressImageShimmer, toAddressImageView, toAddressShimmer, toAddressTextView, updateDataGroup, wrongStateTextView);
    }
    // Converts the numeric id left by the break into its resource name, of the form
    // package:id/entry, for example ending in id/map when the map view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. The message names the id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
