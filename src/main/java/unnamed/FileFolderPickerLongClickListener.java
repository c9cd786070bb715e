/*
 * Handles long presses on the picker list. Depending on the activity's selectionMode, it toggles
 * the pressed File in the activity's adapter, or in mode 1 it opens a pressed directory by setting
 * currentDirectory and refreshing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.yoel.io.file.activity.FileFolderPickerActivity;

import java.io.File;

public class FileFolderPickerLongClickListener implements AdapterView.OnItemLongClickListener {
    final FileFolderPickerActivity activity;

    public FileFolderPickerLongClickListener(final FileFolderPickerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView parent, final View view,
                                   final int position, final long id) {
        final File file = (File) parent.getItemAtPosition(position);
        // Because && binds tighter than ||, this means: mode 0 with any item, mode 1 with a file,
        // or mode 2 with a directory. A file in mode 2 matches neither branch and is ignored.
        if (activity.selectionMode == 0 || activity.selectionMode == 1
                && file.isFile() || activity.selectionMode == 2
                && file.isDirectory()) {
            // Add/remove the file to the selection
            activity.adapter.toggleSelection(file);
            if (activity.singleSelection) {
                FileFolderPickerActivity.returnResult(activity);
            } else {
                // Redraw the list to show the checked items
                activity.adapter.notifyDataSetChanged();
            }
        } else if (activity.selectionMode == 1
                && file.isDirectory()) {
            // Open the directory
            activity.currentDirectory = file;
            activity.refreshFileList();
        }
        // Returns true in every case, so the long press is always consumed.
        return true;
    }

}
