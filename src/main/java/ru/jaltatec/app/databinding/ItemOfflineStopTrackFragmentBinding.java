/*
 * Binds the item_offline_stop_track_fragment layout. Its MaterialCardView root contains a button,
 * four TextViews, two ImageViews and an inner ConstraintLayout, all held in public final fields.
 * inflate creates the tree and delegates to bind. bind resolves each child by id in a fixed order
 * and either constructs the binding or throws a NullPointerException naming the first id it could
 * not find. The root is exposed twice, through getRoot() and as offlineStopTrackFragmentRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemOfflineStopTrackFragmentBinding implements ViewBinding {
    /**
     * Typed MaterialButton, so the view carrying this id must be one. The generic result of
     * findChildViewById is cast on assignment in bind, and a mismatched type throws
     * ClassCastException there.
     */
    @NonNull
    public final MaterialButton addPersonZoneButton;

    @NonNull
    public final TextView addressTextView;

    /**
     * A child ConstraintLayout found by id, distinct from the card root that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final TextView elapsedTimeTextView;

    @NonNull
    public final TextView messageTextView;

    /**
     * The same object as rootView. It gets no id lookup and so can never be reported as missing.
     */
    @NonNull
    public final MaterialCardView offlineStopTrackFragmentRoot;

    @NonNull
    public final TextView timeRangeTextView;

    @NonNull
    public final ImageView warningImageView;

    @NonNull
    public final ImageView zoneImageView;

    @NonNull
    private final MaterialCardView rootView;

    private ItemOfflineStopTrackFragmentBinding(
        @NonNull MaterialCardView rootView,
        @NonNull MaterialButton addPersonZoneButton,
        @NonNull TextView addressTextView,
        @NonNull ConstraintLayout contentRoot,
        @NonNull TextView elapsedTimeTextView,
        @NonNull TextView messageTextView,
        @NonNull MaterialCardView offlineStopTrackFragmentRoot,
        @NonNull TextView timeRangeTextView,
        @NonNull ImageView warningImageView,
        @NonNull ImageView zoneImageView) {
        this.rootView = rootView;
        this.addPersonZoneButton = addPersonZoneButton;
        this.addressTextView = addressTextView;
        this.contentRoot = contentRoot;
        this.elapsedTimeTextView = elapsedTimeTextView;
        this.messageTextView = messageTextView;
        this.offlineStopTrackFragmentRoot = offlineStopTrackFragmentRoot;
        this.timeRangeTextView = timeRangeTextView;
        this.warningImageView = warningImageView;
        this.zoneImageView = zoneImageView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineStopTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfflineStopTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params. Attaching is done separately and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_offline_stop_track_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineStopTrackFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in field order, and the first absent view ends the block, so later ids
            // are never checked. For example, if messageTextView and zoneImageView are both
            // absent, only messageTextView is reported.
            id = R.id.addPersonZoneButton;
            MaterialButton addPersonZoneButton = ViewBindings.findChildViewById(rootView, R.id.addPersonZoneButton);
            if (addPersonZoneButton == null) {
                break missingId;
            }

            id = R.id.addressTextView;
            TextView addressTextView = ViewBindings.findChildViewById(rootView, R.id.addressTextView);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.contentRoot;
            ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, R.id.contentRoot);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.elapsedTimeTextView;
            TextView elapsedTimeTextView = ViewBindings.findChildViewById(rootView, R.id.elapsedTimeTextView);
            if (elapsedTimeTextView == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
            if (messageTextView == null) {
                break missingId;
            }

            // The root is taken without a lookup and without assigning id. A root that is not a
            // MaterialCardView throws ClassCastException here, before the remaining children are
            // searched.
            MaterialCardView offlineStopTrackFragmentRoot = (MaterialCardView) rootView;

            id = R.id.timeRangeTextView;
            TextView timeRangeTextView = ViewBindings.findChildViewById(rootView, R.id.timeRangeTextView);
            if (timeRangeTextView == null) {
                break missingId;
            }

            id = R.id.warningImageView;
            ImageView warningImageView = ViewBindings.findChildViewById(rootView, R.id.warningImageView);
            if (warningImageView == null) {
                break missingId;
            }

            id = R.id.zoneImageView;
            ImageView zoneImageView = ViewBindings.findChildViewById(rootView, R.id.zoneImageView);
            if (zoneImageView == null) {
                break missingId;
            }

            // The same cast root is passed twice, as rootView and as offlineStopTrackFragmentRoot.
            return new ItemOfflineStopTrackFragmentBinding((MaterialCardView) rootView, addPersonZoneButton,
                addressTextView, contentRoot, elapsedTimeTextView, messageTextView, offlineStopTrackFragmentRoot,
                timeRangeTextView, warningImageView, zoneImageView);
        }
        // Reached only by a break. Because the root step assigns no id, id always names one of the
        // searched children, converted to its resource name by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
