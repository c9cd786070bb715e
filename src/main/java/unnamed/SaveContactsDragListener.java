/*
 * Handles the SD card target when contacts are saved to a file. A click opens a folder and file
 * picker, starting in the current folder, and a long click starts a drag carrying the view's tag.
 * When the dragged text is one of the SIM, sub-SIM or phone account names, a drop starts
 * SaveAsTask on the path built from the folder and file name fields. SaveResultListener receives
 * the result.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;

import java.io.File;

public class SaveContactsDragListener extends DragListenerBase
    implements android.view.View.OnLongClickListener, android.view.View.OnDragListener, android.view.View.OnClickListener
{

    public SaveContactsDragListener(Context context)
    {
        super(context);
    }

    @Override
    public void onClick(View view)
    {
        // The picker gets the current folder path and the accepted extensions, .csv and .txt. Its
        // result returns to the activity with request code 1024.
        Intent intent = new Intent("PICK_FOLDER_FILE_FOR_DRAG_CONTACTS");
        intent.putExtra("lock_initial_folder", false);
        intent.putExtra("file_path", UiState.folderPathEdit.getText().toString());
        intent.putExtra("accepted_file_extensions", StorageConfig.getFileExtensions());
        UiState.activity.startActivityForResult(intent, 1024);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragevent)
    {
        boolean flag = false;
        switch(dragevent.getAction())
        {
        default:
            // Events not listed below (entered, exited and ended) return false.
            return flag;

        case DragEvent.ACTION_DRAG_STARTED:
            VibrationHelper.vibrate(context, 100);
            flag = true;
            break;

        case DragEvent.ACTION_DRAG_LOCATION:
            flag = true;
            break;

        case DragEvent.ACTION_DROP:
            CharSequence charsequence = getDragText(dragevent);
            // simAccountName is null until StorageConfig.loadStrings runs, and equals(null) is
            // false, so before then only the sub-SIM and phone names match.
            if(charsequence.equals(StorageConfig.simAccountName) || charsequence.equals(StorageConfig.subsimAccountName) || charsequence.equals(StorageConfig.phoneAccountName))
            {
                String filePath = UiState.folderPathEdit.getText() + File.separator + FilePathUtils.normalize(UiState.fileNameEdit.getText().toString());
                DebugLog.logValue("", "filePath", filePath);
                (new SaveAsTask(UiState.context, filePath, new SaveResultListener(UiState.context))).execute(new String[] {
                    ""
                });
                DebugLog.logMessage("", "SaveAsTask.execute()");
                flag = true;
            } else
            {
                DebugLog.logMessage("", "Skip() because of no designed action");
                flag = true;
            }
            // Every drop removes the SD card tooltip, whichever branch ran above; this needs
            // sdcardTooltipView to have been set first.
            UiState.sdcardTooltipView.remove();
            break;
        }
        return flag;
    }

    @Override
    public boolean onLongClick(View view)
    {
        android.content.ClipData.Item item = new android.content.ClipData.Item((CharSequence)view.getTag());
        ClipData clipdata = new ClipData("ClipDataLabel", MimeTypes.plainTextMimeTypes, item);
        android.view.View.DragShadowBuilder dragshadowbuilder = new android.view.View.DragShadowBuilder(view);
        view.startDrag(clipdata, dragshadowbuilder, null, 0);
        return true;
    }
}
