package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Same order as FileFolderComparator without the parent rule: directories before files, then
 * case-insensitive names.
 */
public class FileNameComparator implements Comparator {
    public int compareFiles(final File file1, final File file2) {
        // Both arguments must be non-null. A path that is neither a file nor a directory is
        // ordered by name alone.
        if (file1 == file2) {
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
