/*
 * Binds the item_member layout: a ConstraintLayout root holding two TextViews and two ImageViews,
 * each looked up by id and kept in a public final field. inflate creates the tree and delegates to
 * bind. bind resolves every child in a fixed order and either builds the binding or throws for the
 * first id it cannot find.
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

public final class ItemMemberBinding implements ViewBinding {
    @NonNull
    public final TextView classTeacher;

    @NonNull
    public final ImageView contactAvatar;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final ImageView onlineMarkerImageView;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemMemberBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView classTeacher,
        @NonNull ImageView contactAvatar,
        @NonNull TextView contactName,
        @NonNull ImageView onlineMarkerImageView) {
        this.rootView = rootView;
        this.classTeacher = classTeacher;
        this.contactAvatar = contactAvatar;
        this.contactName = contactName;
        this.onlineMarkerImageView = onlineMarkerImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater uses parent only for layout params. Attaching
        // happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in the order classTeacher, contactAvatar, contactName,
            // onlineMarkerImageView. If contactAvatar and contactName are both absent, only
            // contactAvatar is reported, because the block exits on the first null.
            id = R.id.classTeacher;
            TextView classTeacher = ViewBindings.findChildViewById(rootView, R.id.classTeacher);
            if (classTeacher == null) {
                break missingId;
            }

            id = R.id.contactAvatar;
            ImageView contactAvatar = ViewBindings.findChildViewById(rootView, R.id.contactAvatar);
            if (contactAvatar == null) {
                break missingId;
            }

            id = R.id.contactName;
            TextView contactName = ViewBindings.findChildViewById(rootView, R.id.contactName);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.onlineMarkerImageView;
            ImageView onlineMarkerImageView = ViewBindings.findChildViewById(rootView, R.id.onlineMarkerImageView);
            if (onlineMarkerImageView == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            return new ItemMemberBinding((ConstraintLayout) rootView, classTeacher, contactAvatar, contactName,
                onlineMarkerImageView);
        }
        // Reached only through a break, so id holds the last id assigned. getResourceName turns
        // that id into its full package:type/entry resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
