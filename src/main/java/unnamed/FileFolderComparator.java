package unnamed;

import com.yoel.io.file.activity.FileFolderPickerActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders picker entries: the current directory's parent first, then directories, then files, each
 * group by case-insensitive name.
 */
public class FileFolderComparator implements Comparator {
    final FileFolderPickerActivity activity;

    public FileFolderComparator(final FileFolderPickerActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * A path that is neither a file nor a directory, such as a missing one, is ordered by name
     * alone.
     */
    public int compareFiles(final File file1, final File file2) {
        if ((file1 == null) || (file2 == null)){
            return -1;
        }

        // The parent entry stands for "..". It is checked before every other rule, so it sorts
        // first in either argument position.
        if (activity.currentDirectory != null && (activity.currentDirectory.getParentFile() != null)
                && (activity.currentDirectory.getParentFile().getAbsoluteFile() != null)
                && activity.currentDirectory.getParentFile().getAbsoluteFile().equals(file1)) {
            // File 1 is really ".." (the parent folder). It needs to be
            // at the top (less than) file 2
            return -1;
        } else if (activity.currentDirectory != null && activity.currentDirectory.getParentFile() != null
                && (activity.currentDirectory.getParentFile().getAbsoluteFile() != null)
                && activity.currentDirectory.getParentFile().getAbsoluteFile().equals(file2)) {
            // File 2 is really ".." (the parent folder). It needs to be
            // at the top (less than) file 1
            return 1;
        } else if (file1 == file2) {
            // The two objects are actually the same, so they are equals.
            return 0;
        } else if (file1.isDirectory() && file2.isFile()) {
            // Directories go before files
            return -1;
        } else if (file1.isFile() && file2.isDirectory()) {
            // Files go after directories
            return 1;
        } else {
            // For anything else, just compare the names
            return file1.getName().compareToIgnoreCase(file2.getName());
        }
    }

    /*
     *
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(final Object object1, final Object object2) {
        // Arguments that are not File objects fail the cast.
        return compareFiles((File) object1, (File) object2);

    }

}
