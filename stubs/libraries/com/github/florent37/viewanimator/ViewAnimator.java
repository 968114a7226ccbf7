// Stand-in for florent37 viewanimator (com.github.florent37.viewanimator), a library no registry
// serves. Written from this project's call sites: animate(view).bounce().duration(ms).start().
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.view.View;

/** Builds a property animation of one view and runs it with Android's ObjectAnimator. */
public class ViewAnimator {
    private final View view;
    private float[] translationY = {0f};
    private long duration = 300;
    private ObjectAnimator animator;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /** The view jumps up and falls back twice, the second jump lower (in dp), along its y translation. */
    public ViewAnimator bounce() {
        translationY = new float[] {0f, 0f, -30f, 0f, -15f, 0f, 0f};
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        if (animator != null) animator.cancel();
        float density = view.getResources().getDisplayMetrics().density;
        float[] values = new float[translationY.length];
        for (int i = 0; i < values.length; i++) values[i] = translationY[i] * density;
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values);
        animator.setDuration(duration);
        animator.start();
        return this;
    }
}
