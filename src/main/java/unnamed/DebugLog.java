/*
 * Static debug helpers. showToast shows a short toast only while toastEnabled is true. Every log
 * method ends in printMessage or printException, and these write to the Android debug log only
 * while debugEnabled is true. Each entry's log tag is the method name, then " @", then the tag
 * field.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugLog {
	/**
	 * Starts false, so nothing is logged until a caller sets it. Toasts, in contrast, are on by
	 * default.
	 */
	public static boolean debugEnabled = false; 
	public static boolean toastEnabled = true;

	public static String tag = "NORVIK";
	public static String separatorTop = "VVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVVV";
	public static String separatorLine = "----------------------------------------------------------------";
	public static String separatorWave = "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~";
	public static String bannerOpen = "==={";
	public static String bannerClose = "}===";


	public static void showToast(final CharSequence text, final Context context) {
		if (toastEnabled) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}

	public static void logException(final String methodName, final Exception e) {
		printException(methodName,e);
	}

	public static void logMessage(final String methodName, final String message) {
		printMessage(methodName, message);
	}

	public static void logValue(final String methodName, final String action, final Object value) {
		// Produces a message such as "$: action = value". A null value prints as "null".
		printMessage(methodName, String.format("$: %s = %s", action, value));
	}

	public static void logFormatted(final String methodName, final String formatString, final Object...values) {
		// The string is formatted before printMessage checks debugEnabled. So the formatting cost,
		// and any exception from a format string that does not fit the values, happen even when
		// logging is off.
		printMessage(methodName, "$: "+String.format(formatString, values));

	}
	private static void printException(final String methodName, final Exception e) {
		if (debugEnabled)
			Log.d(String.format("%s @%s", methodName, tag), Log.getStackTraceString(e));
	}
	
	public static void printMessage(final String methodName, final String message) {
		if (debugEnabled){
			// Log only the simple name when a qualified name is given
			int i = methodName.lastIndexOf('.') + 1;
			if (i > 0) {
				Log.d(String.format("%s @%s", methodName.substring(i), tag), message);
			} else{
				Log.d(String.format("%s @%s", methodName, tag), message);
			}
		}
	}
}
