/*
 * An icon network that adds nothing to IconProvider except a public constructor.
 */
package provider_garvofen;

import android.content.Context;

/** The OkSpin icon network of the icon config. */
public class OkSpinProvider extends IconProvider {
    public OkSpinProvider(Context context, String name) {
        super(context, name);
    }
}
