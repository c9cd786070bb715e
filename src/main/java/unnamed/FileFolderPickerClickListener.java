/*
 * Click listener that hands its FileFolderPickerActivity to the static
 * FileFolderPickerActivity.returnResult on every click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.yoel.io.file.activity.FileFolderPickerActivity;

public  class FileFolderPickerClickListener implements View.OnClickListener {
    final FileFolderPickerActivity activity;

    public FileFolderPickerClickListener(final FileFolderPickerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileFolderPickerActivity.returnResult(activity);
    }
}
