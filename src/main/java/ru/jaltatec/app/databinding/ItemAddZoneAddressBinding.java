/*
 * Binds the item_add_zone_address layout: a ConstraintLayout holding an address text and two image
 * views. inflate creates the hierarchy and passes it to bind. bind exposes the root twice, through
 * getRoot and addZoneAddressRoot, then resolves each child by id. It throws a NullPointerException
 * for the first child it cannot find.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemAddZoneAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of rootView, produced by the cast in bind rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout addZoneAddressRoot;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final ImageView pinImageView;

    @NonNull
    public final ImageView upAddressImageView;

    private ItemAddZoneAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addZoneAddressRoot, @NonNull TextView addressTextView,
            @NonNull ImageView pinImageView, @NonNull ImageView upAddressImageView) {
        this.rootView = rootView;
        this.addZoneAddressRoot = addZoneAddressRoot;
        this.addressTextView = addressTextView;
        this.pinImageView = pinImageView;
        this.upAddressImageView = upAddressImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddZoneAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddZoneAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets bind receive the item's own top view. With attachToParent true,
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_add_zone_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddZoneAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a top view that is not a ConstraintLayout throws
            // ClassCastException before any child is checked.
            ConstraintLayout addZoneAddressRoot = (ConstraintLayout) rootView;

            // Checks run addressTextView, pinImageView, upAddressImageView. With pinImageView and
            // upAddressImageView both absent, the message names pinImageView.
            id = R.id.addressTextView;
            TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.pinImageView;
            ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
            if (pinImageView == null) {
                break missingId;
            }

            id = R.id.upAddressImageView;
            ImageView upAddressImageView = ViewBindings.findChildViewById(rootView, id);
            if (upAddressImageView == null) {
                break missingId;
            }

            return new ItemAddZoneAddressBinding((ConstraintLayout) rootView, addZoneAddressRoot,
                    addressTextView, pinImageView, upAddressImageView);
        }
        // id names the failed lookup, because each break directly follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
