/*
 * Filters directory listings. Directories always pass. A file passes when its lower-cased name
 * ends with one of the extensions, or in every case when the array is null or empty.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class ExtensionFilter implements FilenameFilter {
    private String[] extensions;

    public ExtensionFilter(String[] extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File dir, String name) {
        boolean ret = false;
        if (new File(dir, name).isDirectory()) {
            ret = true;
        } else {
            if ((extensions != null) && (extensions.length > 0)) {
                for (int i = 0; i < extensions.length; i++) {
                    // Only the name is lower-cased, so extensions must be given in lower case:
                    // ".txt" matches "Notes.TXT", but ".TXT" matches nothing.
                    if (name.toLowerCase().endsWith(extensions[i])) {
                        ret = true;
                        break;
                    }
                }
            } else {
                ret = true;
            }
        }
        return ret;
    }
}
