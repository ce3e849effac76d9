/*
 * Looks a drawable up by its resource entry name within the app's own package, using
 * Resources.getIdentifier, and returns the numeric id.
 */
package app.device.info;

import android.content.Context;

/**
 * Finds a drawable of the app by its name; 0 when there is none.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    public static int resolveResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
