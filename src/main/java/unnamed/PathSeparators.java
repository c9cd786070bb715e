/*
 * Builds two strings from the platform separator: the separator doubled, and ".." followed by it.
 */
package unnamed;

import java.io.File;

public class PathSeparators {
    public static final String doubleSeparator = File.separator + File.separator;
    public static final String parentDirectoryPath = ".." + File.separator;
}
