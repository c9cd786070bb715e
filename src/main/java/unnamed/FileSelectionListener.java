/*
 * Keeps one File's membership in its FileSelectionAdapter's selectedFiles in step with a checkbox:
 * checking adds the file, unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import java.io.File;

class FileSelectionListener implements CompoundButton.OnCheckedChangeListener {
    private final File file;
    final FileSelectionAdapter owner;

    FileSelectionListener(final FileSelectionAdapter owner, final File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            // The contains check stops a repeated check event from adding the file twice.
            if (!owner.selectedFiles.contains(file)) {
                owner.selectedFiles.add(file);
            }
        } else {
            owner.selectedFiles.remove(file);
        }
    }
}
