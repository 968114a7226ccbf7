/*
 * Adds a click action to an entry on the host app's menu screen that opens a fixed link in
 * whichever app handles it. setModInfo finds a LinearLayout by the id held in modAuthor inside the
 * fragment's view and attaches an initModInfo listener to it. On a click, the listener turns the
 * bytes from getURL into a Base64 string and decodes it. It then parses the result as a Uri and
 * sends a VIEW intent through the application context, which it fetches by reflection.
 */
package com.alvolio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import ru.jaltatec.app.ui.main.sections.menu.views.MenuFragment;

public class DnevnikPatch {
    /**
     * View id used with findViewById to locate the clickable menu entry.
     */
    public static final int modAuthor;

    static {
        modAuthor = 2131296746;
    }

    public static byte[] getURL() {
        // ASCII characters of the Base64 text for the link; onClick decodes them on every click.
        return new byte[]{97, 72, 82, 48, 99, 68, 111, 118, 76, 122, 82, 119, 90, 71, 69, 117, 99, 110, 85, 118, 90, 109, 57, 121, 100, 87, 48, 118, 97, 87, 53, 107, 90, 88, 103, 117, 99, 71, 104, 119, 80, 51, 78, 111, 98, 51, 100, 49, 99, 50, 86, 121, 80, 84, 77, 51, 79, 68, 85, 122, 77, 122, 89, 61};
    }

    /**
     * Must run after the fragment's view exists, because both getView() and the id lookup assume
     * the entry is present.
     */
    public static void setModInfo(final MenuFragment menuFragment) {
        final LinearLayout modAuthorElement = (LinearLayout) menuFragment.getView().findViewById(modAuthor);
        modAuthorElement.setOnClickListener((View.OnClickListener) new initModInfo(menuFragment));
    }

    public static final class initModInfo implements View.OnClickListener {
        final MenuFragment fragment;

        public initModInfo(MenuFragment fragment) {
            this.fragment = fragment;
        }

        private static Context getContext() {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                // Calls the static ActivityThread.currentApplication through reflection, so no
                // Context has to be passed in; any failure is rethrown unchecked.
                Object currentApplication = activityThreadClass.getDeclaredMethod("currentApplication").invoke(null);
                Context context = ((Application) currentApplication).getApplicationContext();
                return context;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public final void onClick(View v) {
            byte[] encoded = getURL();
            // Flag 1 is Base64.NO_PADDING, an encoder option, so decoding still accepts the text
            // as given.
            byte[] decoded = Base64.decode(new String(encoded), 1);
            String string = new String(decoded);
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it.
            getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        // Rethrows the original throwable unchanged, bypassing checked-exception rules
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
