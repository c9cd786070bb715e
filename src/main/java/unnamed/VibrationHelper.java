/*
 * Looks up the Vibrator system service through the given context and vibrates for the given number
 * of milliseconds.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {
	public static void vibrate(final Context androidContext, int milliseconds) {
		Vibrator v = (Vibrator)androidContext.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(milliseconds);
}

}
