// Stand-in for AXEmojiView (com.aghajari.emojiview), a library no registry serves. The project only
// inflates this view (layout send_view): a plain text field.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The message field; emoji are typed as ordinary text. */
public class AXEmojiEditText extends EditText {
    public AXEmojiEditText(Context context) {
        super(context);
    }

    public AXEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
