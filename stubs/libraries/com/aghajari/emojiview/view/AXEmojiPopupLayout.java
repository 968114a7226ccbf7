// Stand-in for AXEmojiView (com.aghajari.emojiview), a library no registry serves. The project only
// inflates this view (layout send_view): a plain container.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The place the emoji keyboard would open in; it holds whatever is put into it. */
public class AXEmojiPopupLayout extends FrameLayout {
    public AXEmojiPopupLayout(Context context) {
        super(context);
    }

    public AXEmojiPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
