/*
 * Handles dragging between the SIM and SD card icons for the SIM target. A long click starts a
 * drag carrying the view's tag text. When the drag starts, the phone vibrates and a tooltip
 * appears on the SD card image. Dropping the SD card name reads a file into the SIM, either after
 * a confirmation dialog or directly. The drag-end event removes the tooltip shown at the start,
 * through the shared UiState.sdcardTooltipView field.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.DragEvent;
import android.view.View;

import com.nhaarman.supertooltips.ToolTip;
import com.yoel.dragcontacts.R;

import java.io.File;

public class FlashSimDragListener extends DragListenerBase
    implements android.view.View.OnLongClickListener, android.view.View.OnDragListener
{

    public FlashSimDragListener(Context context)
    {
        super(context);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragevent)
    {
        boolean flag = false;
        // Events not listed below (entered and exited) leave flag false.
        switch(dragevent.getAction())
        {
        default:
            break;
        
        case DragEvent.ACTION_DRAG_STARTED:
            VibrationHelper.vibrate(context, 100);
            // Removes the general tooltip before the SD card tooltip is shown.
            UiState.tooltipView.remove();
            // Replaces sdcardTooltipView on every drag start, and later events use the
            // replacement.
            UiState.sdcardTooltipView = UiState.tooltipLayout.showToolTipForViewResId(UiState.activity, (new ToolTip()).withText(R.string.tl_sim2).withColor(StorageConfig.highlightColor), R.id.img_sd);
            flag = true;
        	break;

        case DragEvent.ACTION_DRAG_ENDED:
            // This needs sdcardTooltipView to have been set by a DRAG_STARTED event of this
            // listener.
            UiState.sdcardTooltipView.remove();
            // fall through
        case DragEvent.ACTION_DRAG_LOCATION:
            flag = true;
            break;
        
        case DragEvent.ACTION_DROP:
	        CharSequence charsequence = getDragText(dragevent);
	        // Only a drop carrying the SD card name performs an action. The phone name and any
	        // other text are accepted but only logged.
	        if(charsequence.equals(StorageConfig.sdcardName)) {
		        flag = true;
		        // Builds the file path from the folder field, a separator and the normalized file
		        // name; for example, folder "/sdcard" and name "a.csv" give "/sdcard/a.csv", if
		        // normalize leaves the name as it is.
		        String filePath = UiState.folderPathEdit.getText() + File.separator + FilePathUtils.normalize(UiState.fileNameEdit.getText().toString());
		        // With the flash option checked, the read waits for FlashSimDialog, which passes
		        // true. Otherwise it runs at once, passing false.
		        if(UiState.flashRadio.isChecked()) {
		        	DialogFragment dialogfragment = FlashSimDialog.newInstance(filePath);
		        	dialogfragment.show(UiState.fragmentManager, "ComfirmSimFlahDialog");
		        } else {
		        	(new ReadFileTask(UiState.context, filePath, false, new BooleanResultIgnorer(UiState.context))).execute(new String[] {
		        		""
		        	});
		        }
		        DebugLog.logMessage("", (String)view.getTag() + "<--" + filePath);
	        } else if(charsequence.equals(StorageConfig.phoneAccountName)) {
	        	DebugLog.logMessage("", "sim<--phone");
            	flag = true;
				break;
    	    } else {
	            DebugLog.logMessage("", "Skip() because of no designed action");
    	        flag = true;
    	    	break;
	        }
        }
        return flag;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // The view's tag becomes the dragged text, and a drop target compares it with the names in
        // StorageConfig.
        android.content.ClipData.Item item = new android.content.ClipData.Item((CharSequence)view.getTag());
        ClipData clipdata = new ClipData("ClipDataLabel", MimeTypes.plainTextMimeTypes, item);
        android.view.View.DragShadowBuilder dragshadowbuilder = new android.view.View.DragShadowBuilder(view);
        view.startDrag(clipdata, dragshadowbuilder, null, 0);
        return true;
    }
}
