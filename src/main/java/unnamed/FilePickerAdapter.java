/*
 * Adapts a list of File objects to picker rows, each showing the file's name and a file or folder
 * icon. getView reuses a recycled row when the list supplies one, or inflates
 * file_picker_list_item, then fills the row from the File at that position in the stored list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yoel.io.file.activity.FilePickerActivity;

import java.io.File;
import java.util.List;

public class FilePickerAdapter extends ArrayAdapter {
    final FilePickerActivity activity;

    public FilePickerAdapter(final FilePickerActivity activity, final Context context,
                             final List objects) {
        super(context, FilePickerLayouts.file_picker_list_item, android.R.id.text1, objects);
        this.activity = activity;
        files = objects;
    }

    private List files;

    @Override
    public View getView(final int listPosition, View convertView, final ViewGroup parent) {
        convertView = getOrCreateView(convertView, parent);
        final File file = (File) files.get(listPosition);
        final ImageView imageView = (ImageView) convertView
                .findViewById(FilePickerIds.file_picker_image);
        final TextView textView = (TextView) convertView.findViewById(FilePickerIds.file_picker_text);
        textView.setSingleLine(true);
        textView.setText(file.getName());
        // Creating the image
        if (file.isFile()) {
            imageView.setImageResource(FileIconResources.file);
        } else {
            imageView.setImageResource(FileIconResources.folder);
        }
        return convertView;
    }

    private View getOrCreateView(View convertView, final ViewGroup parent) {
        if (convertView == null) {
            final LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with false gives the row the list's layout parameters without
            // attaching it; the list adds the row itself.
            convertView = li.inflate(FilePickerLayouts.file_picker_list_item, parent, false);
        }
        return convertView;
    }

}
