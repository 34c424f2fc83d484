/*
 * Shows at most one prompt dialog at a time over the activity held by BridgeState, and only after
 * its initCalled flag is set. The dialog has a message, a button that opens a target app or link,
 * and a button that can end the process. show builds the dialog, and its positive-button listener
 * calls openTarget, which tries a package name first, then a URL, then a package name read from
 * the application context. The cancelled flag carries over between calls: once a dialog that does
 * not exit is cancelled, every later show call returns at once, and nothing in this class clears
 * the flag.
 */
package dorreMex;

import CalvoLin.BridgeState;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.URPleZI_garvofen_2;

public class PromptDialogManager {
    /**
     * Created eagerly, so every caller shares the same dialog references and cancelled flag.
     */
    private static final PromptDialogManager INSTANCE = new PromptDialogManager();
    /**
     * Kept only so a second show call can see that a dialog is still on screen and refuse to stack
     * another.
     */
    private Dialog dialog = null;
    private AppCompatDialog appCompatDialog = null;
    /**
     * Set only by the cancel listener when exitOnClose is false.
     */
    private boolean cancelled = false;

    public static PromptDialogManager getInstance() {
        return INSTANCE;
    }

    private PromptDialogManager() {
    }

    /**
     * 按包名或链接打开目标，二者都为空时使用本应用包名
     */
    private void openTarget(Activity activity, String packageName, String url) {
        // Any failure while opening, such as no app able to handle the intent, is printed and
        // swallowed, so a button click never crashes the host.
        try {
            if (!TextUtils.isEmpty(packageName)) {
                // A non-empty package name wins even when a URL is also given, and the advertising
                // id is passed along with it.
                welveRa.AppUtils.openAppOrWeb(activity, packageName, sdk.SdkFacade.getInstance().getAdvertisingId());
            } else if (!TextUtils.isEmpty(url)) {
                // Reached only when the package name is empty and the URL is not; the URL is
                // parsed and handed to an intent.
                activity.startActivity(new Intent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), Uri.parse(url)));
            } else {
                welveRa.AppUtils.openAppOrWeb(activity, welveRa.rS03Ejg_garvofen_2.getPackageName(URPleZI_garvofen_2.getContext()), sdk.SdkFacade.getInstance().getAdvertisingId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(final String text, final boolean exitOnClose, final String packageName, final String url) {
        if (!BridgeState.getInstance().initCalled){
            return;
        }
        if (cancelled) return;
        // Null or empty text is replaced by a default message from the string helper.
        String showText = TextUtils.isEmpty(text) ? rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "") : text;
        final Activity activity = BridgeState.getInstance().getActivity();
        // A missing or destroyed activity cannot host a dialog, so the call is dropped silently.
        if (activity == null || activity.isDestroyed()) return;
        if (activity instanceof Activity) {
            // A repeat call while a dialog is showing is ignored rather than queued.
            if (dialog != null && dialog.isShowing()) return;
            if (appCompatDialog != null && appCompatDialog.isShowing()) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(showText);
            builder.setPositiveButton(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // AlertDialog dismisses itself after a button click, so a later show call can
                    // prompt again.
                    openTarget(activity, packageName, url);
                }
            });
            builder.setNeutralButton(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With exitOnClose false, this button only dismisses the dialog. A button
                    // dismissal does not fire the cancel listener, so cancelled stays false.
                    if (exitOnClose) System.exit(0);
                }
            });
            // Cancel comes from the back key or a touch outside, not from the buttons.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnClose) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            // Stored before show so the isShowing guards above see this dialog on the next call.
            dialog = builder.create();
            dialog.show();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(showText);
            builder.setPositiveButton(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openTarget(activity, packageName, url);
                }
            });
            builder.setNeutralButton(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (exitOnClose) System.exit(0);
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnClose) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            appCompatDialog = builder.create();
            appCompatDialog.show();
        }
    }
}
