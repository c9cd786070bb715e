/*
 * Binds the folder picker's files list to rows of icon, label and checkbox and owns selectedFiles,
 * which returnResult and the tests read. getView labels by comparing each File with the parent of
 * activity.currentDirectory, so the labels follow the activity's current folder. Each checkbox
 * gets a FileSelectionListener bound to its row's File; the tests show checking adds that file and
 * unchecking removes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yoel.io.file.activity.FileFolderPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per File, with its icon, its name (".." for the parent folder) and a checkbox
 * that keeps selectedFiles up to date.
 */
public class FileSelectionAdapter extends ArrayAdapter {
    final FileFolderPickerActivity activity;
    /**
     * contains and remove go by File.equals, so a File with the same path string counts as the
     * same entry.
     */
    public final ArrayList selectedFiles = new ArrayList();
    /**
     * The activity's own list, so its in-place refreshes show here after notifyDataSetChanged.
     */
    private List files;

    public FileSelectionAdapter(final FileFolderPickerActivity activity, final List objects) {
        super(activity, FilePickerLayouts.file_folder_picker_list_item, FilePickerIds.file_picker_text, objects);
        this.activity = activity;
        files = objects;
    }

    /**
     * remove returns false when the file was absent, so one call adds and a second call for the
     * same File removes it; no file is added twice this way.
     */
    public void toggleSelection(final File file) {
        if (!selectedFiles.remove(file)) {
            selectedFiles.add(file);
        }
    }

    @Override
    public View getView(final int listPosition, View convertView, final ViewGroup parent) {
        // A recycled row is reused as is; only a first-time row is inflated.
        if (convertView == null) {
            final LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(FilePickerLayouts.file_folder_picker_list_item, parent, false);
        }
        final File file = (File) files.get(listPosition);
        // Recomputed per row from the activity, so after opening folder b the row for its parent
        // reads "..".
        final File parentFolder = activity.currentDirectory.getParentFile();
        ((ImageView) convertView.findViewById(FilePickerIds.file_picker_image))
                .setImageResource(file.isFile() ? FileIconResources.file : FileIconResources.folder);
        ((TextView) convertView.findViewById(FilePickerIds.file_picker_text))
                .setText(file.equals(parentFolder) ? ".." : file.getName());
        final CheckBox checkBox = (CheckBox) convertView.findViewById(FilePickerIds.file_picker_checkbox);
        // A recycled row still holds the listener of its old file: drop it before the check is set.
        checkBox.setOnCheckedChangeListener(null);
        // Restored from selectedFiles because a recycled row may still show another file's check.
        checkBox.setChecked(selectedFiles.contains(file));
        checkBox.setOnCheckedChangeListener(new FileSelectionListener(this, file));
        return convertView;
    }
}
