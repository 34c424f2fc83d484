/*
 * Three static entry points drive the device vibrator, each looking up the system Vibrator service
 * and returning early when it is absent. On API 26 and above they go through VibrationEffect, and
 * below that through the older vibrate overloads.
 */
package welveRa;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Vibration for the game: a one-shot, a waveform of comma-separated off/on milliseconds, and cancel. */
public class welnoVel_2 {

    private static Vibrator vibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void rS03Ejg_garvofen(Context context, int milliseconds, int amplitude) {
        Vibrator vibrator = vibrator(context);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
        } else {
            // Older devices take only a duration, so amplitude has no effect here.
            vibrator.vibrate(milliseconds);
        }
    }

    public static void DrataVex(Context context, String pattern, int repeat) {
        Vibrator vibrator = vibrator(context);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // For example, " 0, 200,100" parses to [0, 200, 100]. Any non-numeric part throws
        // NumberFormatException before vibration starts.
        String[] parts = pattern.split(",");
        long[] timings = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            timings[i] = Long.parseLong(parts[i].trim());
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // repeat is an index into timings to loop from, or -1 to play once.
            vibrator.vibrate(VibrationEffect.createWaveform(timings, repeat));
        } else {
            vibrator.vibrate(timings, repeat);
        }
    }

    public static void elVB8Hy_garvofen(Context context) {
        Vibrator vibrator = vibrator(context);
        // Stops any running effect, including a looping waveform.
        if (vibrator != null) vibrator.cancel();
    }
}
