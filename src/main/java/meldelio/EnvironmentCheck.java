/*
 * Reports whether an Android context is restricted, answering false when the context is null.
 */
package meldelio;

import android.content.Context;

public class EnvironmentCheck {
    /** Whether the context is restricted (a missing context is left to the caller). */
    public static boolean isRestricted(Context context) {
        return context != null && context.isRestricted();
    }
}
