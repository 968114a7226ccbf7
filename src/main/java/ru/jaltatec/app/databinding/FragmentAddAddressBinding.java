/*
 * Gives typed access to the fragment_add_address layout: a ConstraintLayout root holding a
 * toolbar, a map, a search bar and search view, a RecyclerView, a LinearLayout, an image and a
 * button. Both inflate overloads finish in bind, which resolves the eight children by id before
 * the private constructor runs, so a returned binding never holds a null field. The binding only
 * stores references; it does not configure or drive any of the views.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import ru.jaltatec.app.R;

public final class FragmentAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an alias of the private rootView; both refer to the inflated root.
   */
  @NonNull
  public final ConstraintLayout addAddressFragmentRoot;

  @NonNull
  public final Toolbar addPlaceToolbar;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final LinearLayout addressRoot;

  @NonNull
  public final MaterialButton furtherButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MapView map;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final SearchView searchView;

  private FragmentAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAddressFragmentRoot, @NonNull Toolbar addPlaceToolbar,
      @NonNull RecyclerView addressRecyclerView, @NonNull LinearLayout addressRoot,
      @NonNull MaterialButton furtherButton, @NonNull ImageView icon, @NonNull MapView map,
      @NonNull SearchBar searchBar, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.addAddressFragmentRoot = addAddressFragmentRoot;
    this.addPlaceToolbar = addPlaceToolbar;
    this.addressRecyclerView = addressRecyclerView;
    this.addressRoot = addressRoot;
    this.furtherButton = furtherButton;
    this.icon = icon;
    this.map = map;
    this.searchBar = searchBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, because there is no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below is the single place where
    // the root is attached.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Taken first, before any lookup, because the root carries this id. If the root is not a
      // ConstraintLayout, the ClassCastException comes before any missing-view check.
      ConstraintLayout addAddressFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.addPlaceToolbar;
      Toolbar addPlaceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceToolbar == null) {
        break missingId;
      }

      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressRoot;
      LinearLayout addressRoot = ViewBindings.findChildViewById(rootView, id);
      if (addressRoot == null) {
        break missingId;
      }

      id = R.id.furtherButton;
      MaterialButton furtherButton = ViewBindings.findChildViewById(rootView, id);
      if (furtherButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The resource id is search_bar while the field is searchBar. A missing view is reported by
      // its resource name, which ends in id/search_bar.
      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all eight lookups found their views. The root goes in twice: as
      // rootView and as addAddressFragmentRoot.
      return new FragmentAddAddressBinding((ConstraintLayout) rootView, addAddressFragmentRoot,
          addPlaceToolbar, addressRecyclerView, addressRoot, furtherButton, icon, map, searchBar,
          searchView);
    }
    // Runs only after a break, so id holds the first id in the order above whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
