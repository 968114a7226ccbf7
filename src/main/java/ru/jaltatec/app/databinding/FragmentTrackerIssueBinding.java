/*
 * Binds the fragment_tracker_issue layout, a FrameLayout holding a WebView and a ProgressBar. The
 * inflate overloads pass through bind, which resolves both children by id. bind throws a
 * NullPointerException naming the first id not found.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class FragmentTrackerIssueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView fixIssueWebView;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentTrackerIssueBinding(@NonNull FrameLayout rootView,
            @NonNull WebView fixIssueWebView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.fixIssueWebView = fixIssueWebView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrackerIssueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackerIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params. Attaching happens below so the
        // returned hierarchy starts at the FrameLayout.
        View root = inflater.inflate(R.layout.fragment_tracker_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrackerIssueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // fixIssueWebView is checked first, so if both views are missing, only its id appears
            // in the message.
            id = R.id.fixIssueWebView;
            WebView fixIssueWebView = ViewBindings.findChildViewById(rootView, id);
            if (fixIssueWebView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The top view must be a FrameLayout; any other type throws ClassCastException at this
            // cast.
            return new FragmentTrackerIssueBinding((FrameLayout) rootView, fixIssueWebView,
                    progressBar);
        }
        // Reached only through a break, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
