/*
 * Shared static references to the activity, its context, its fragment manager, the tooltip views
 * and the input widgets, so listeners, dialogs and tasks can reach the screen without passing it
 * around. They are set elsewhere and read by the drag listeners and dialogs.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

public class UiState
{
	public static Context context;
	public static Activity activity;
	public static ContentResolver contentResolver;
	public static FragmentManager fragmentManager;
	public static ToolTipRelativeLayout tooltipLayout;
    public static ToolTipView tooltipView;
    /**
     * FlashSimDragListener replaces this on every drag start. Both drag listeners remove it, on
     * drag end or drop.
     */
    public static ToolTipView sdcardTooltipView;
    public static ImageView simImage;
    public static ImageView sdcardImage;
	public static RadioButton flashRadio;
	public static RadioButton addRadio;
	public static RadioButton overwriteRadio;
	public static RadioButton appendRadio;
	/**
	 * Read together with fileNameEdit to build the file path for reading or saving contacts.
	 */
	public static EditText folderPathEdit;
	public static EditText fileNameEdit;
}
