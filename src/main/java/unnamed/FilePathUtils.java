/*
 * Pure string routines for file paths, with no state that changes after class loading.
 * getRootLength is the core: it measures the root prefix (a separator, a drive letter, a UNC
 * server or a '~' part), or returns -1 for forms it rejects. normalize, getRoot and getParent all
 * build on it. normalize switches separators to the platform's own, then rewrites a char array in
 * passes that close up doubled separators and drop "." and ".." segments.
 */
package unnamed;

import java.io.File;

public class FilePathUtils {
    public static final String dotString = Character.toString('.');
    private static final char systemSeparator = File.separatorChar;
    private static char normalizedSeparator;
    static {
        // Sets normalizedSeparator to the separator the platform does not use. normalize treats it
        // as the wrong separator and converts it.
        if (isWindows())
        {
            normalizedSeparator = '/';
        } else
        {
            normalizedSeparator = '\\';
        }
    }

    static boolean isWindows()
    {
        return File.separatorChar == '\\';
    }


    /**
     * Returns null for null input or a rejected root, and an empty string unchanged. On a '/'
     * platform, "/a/./b" gives "/a/b". A trailing separator is kept only if the input ended with
     * one or its last segment was "." or "..".
     */
    public static String normalize(final String path) {
        return normalizeWithSeparator(path, systemSeparator, true);
    }

    private static String normalizeWithSeparator(final String path, final char separator,
                                                 final boolean includeSeparator) {
        if (path == null) {
            return null;
        }

        int len = path.length();
        if (len == 0) {
            return path;
        }
        final int rootLength = getRootLength(path);
        if (rootLength < 0) {
            return null;
        }

        final char[] array = new char[len + 2];  // +1 for possible extra slash, +2 for arraycopy
        // Copy the path to a char array
        path.getChars(0, path.length(), array, 0);

        // Determine which is the wrong separator
        final char reverseSeparator = (separator == systemSeparator ? FilePathUtils.normalizedSeparator : systemSeparator);

        // Convert any wrong separators to the correct separator
        for (int i = 0; i < array.length; i++) {
            if (array[i] == reverseSeparator) {
                array[i] = separator;
            }
        }

        boolean lastIsDirectory = true;

        // Check for: ending with a slash (i.e. directory)
        if (array[len - 1] != separator) {
            // Appending a separator makes every segment, the last one included, end in one, so the
            // passes below can find segments by their closing separator.
            array[len++] = separator;
            lastIsDirectory = false;
        }

        // Condition 1: there must be no instances of
        // double separator, expect
        // for any in the rootLength
        for (int i = rootLength + 1; i < len; i++) {
            // Each doubled separator is closed up by shifting the tail left and re-testing the
            // same index, so "/a///b/" becomes "/a/b/". Scanning starts past the root, so
            // separators inside a root such as a UNC prefix are kept.
            if ((array[i] == separator) && (array[i - 1] == separator)) {
                System.arraycopy(array, i, array, i - 1, len - i);
                --len;
                i--;
            }
        }

        // 3: remove every "." segment
        for (int i = rootLength + 1; i < len; i++) {
            if ((array[i] == separator) && (array[i - 1] == '.')) {
                // A "." counts only as a whole segment, right after the root or after a separator,
                // so "a./" is left alone.
                if ((i == (rootLength + 1)) || (array[i - 2] == separator)) {
                    if (i == (len - 1)) {
                        lastIsDirectory = true;
                    }
                    // Shifting from i + 1 to i - 1 removes "./": "/a/./b/" becomes "/a/b/".
                    System.arraycopy(array, i + 1, array, i - 1, len - i);
                    len = len - 2;
                    --i;
                }
            }
        }

        // 4: remove every ".." segment together with the name before it
        for (int i = rootLength + 2; i < len; i++) {
            if (array[i] == separator && (array[i - 1] == '.') && (array[i - 2] == '.')) {
                if ((i == (rootLength + 2)) || (array[i - 3] == separator)) {
                    if (i == (rootLength + 2)) {
                        // A ".." with no name before it cannot be resolved, so "../a" and "/.."
                        // give null.
                        return null;
                    }
                    if (i == (len - 1)) {
                        lastIsDirectory = true;
                    }

                    boolean matched = false;
                    // Find the parent directory name to remove
                    int j;
                    for (j = i - 4; j >= rootLength; --j) {
                        if (array[j] == separator) {
                            int dest = j + 1;
                            int src = i + 1;
                            // Removes "name/../" in one shift. In "/a/b/../c/" the separator at
                            // index 2 is found and indices 3 to 7 go, leaving "/a/c/".
                            System.arraycopy(array, src, array, dest, len - i);
                            len = len - (i + 1 - dest);
                            i = j + 1;
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        continue;
                    }
                    // With no separator found, the parent name starts at the root, so everything
                    // from there through the ".." separator goes: "a/../b/" becomes "b/".
                    int dest = rootLength;
                    final int src = i + 1;
                    System.arraycopy(array, src, array, dest, len - i);
                    len = len - (i + 1 - dest);
                    i = rootLength + 1;
                }
            }
        }
        if (len <= 0) {
            // Reached when every segment cancels out, as for "." or "a/..".
            return "";
        }
        if (len <= rootLength) {
            // only the root is left
            return new String(array, 0, len);
        }
        // keep the trailing separator only for a directory when it was asked for
        return new String(array, 0, (includeSeparator && lastIsDirectory ? len : len - 1));
    }

    /**
     * Returns everything up to the last separator, keeping that separator when includeSeparator is
     * true. A path that is only a root returns its root.
     */
    private static String getParentPath(final String fullPath, final boolean includeSeparator) {
        if (fullPath == null) {
            return null;
        }
        int rootLevel = FilePathUtils.getRootLength(fullPath);
        if (rootLevel < 0) {
            return null;
        }
        if (rootLevel >= fullPath.length()) {
            // root only case
            return includeSeparator ? FilePathUtils.getRoot(fullPath) : fullPath;
        }
        int lastSeparator = getLastSeparatorIndex(fullPath);
        if (lastSeparator < 0) {
            // With no separator past the root, "C:foo" gives "C:" and "foo" gives the empty
            // string.
            return fullPath.substring(0, rootLevel);
        } else {
            int endIndex = lastSeparator + (includeSeparator ? 1 : 0);
            // With the separator kept, "/a/b" gives "/a/" and "/a" gives "/". When the separator
            // is dropped at index 0, the extra step keeps "/" instead of an empty string.
            return fullPath.substring(0, endIndex != 0 ? endIndex : endIndex + 1);
        }
    }

    private static boolean isSeparator(final char c) {
        return (c == 0x2f) || (c == 0x5c);
    }

    /**
     * Returns 0 for a relative path and -1 for null, a leading ':' or a malformed drive or UNC
     * root. For '~' forms the result can exceed the input length, which tells getRoot and
     * normalize to add a separator.
     */
    public static int getRootLength(final String fullPath){
        if (fullPath == null) {
            return -1;
        }
        final int fullPathLength = fullPath.length();
        if (fullPathLength == 0) {
            return 0;
        }
        char firstChar = fullPath.charAt(0);
        if (firstChar == ':')
        {
            return -1;
        }

        if (fullPathLength == 1)
        {
            if (firstChar == '~')
            {
                return 2; // return a length greater than the input
            } else
                return isSeparator(firstChar) ? 1 : 0;
        }
        if (firstChar == '~')
        {
            // search for next separator
            int i = fullPath.indexOf('/', 1);
            int j = fullPath.indexOf('\\', 1);
            if ((i == -1) && (j == -1))
            {
                return fullPathLength + 1; // root is whole string + separator
            } else
            {
                int k = i == -1 ? j : i;
                int m = j == -1 ? i : j;
                // The root runs through the first '/' or '\\' after the '~', so "~user/docs" gives
                // 6. The two ternaries swap in whichever index exists before taking the minimum.
                return (Math.min(k, m) + 1);
            }
        }

        char secondChar = fullPath.charAt(1);
        if (secondChar == ':')
        {
            firstChar = Character.toUpperCase(firstChar);
            if ((firstChar >= 'A') && (firstChar <= 'Z'))
            {
                // A letter then ':' is a drive root: "c:x" gives 2, "C:\\x" gives 3, and "1:"
                // gives -1.
                return ((fullPathLength == 2) || (!isSeparator(fullPath.charAt(2))) ? 2 : 3);
            }
            return -1;
        }
        if (isSeparator(firstChar) && isSeparator(secondChar))
        {
            // UNC name - index of next separator is end of machine name
            int offset = 2;
            // first slash, search for second
            int i = fullPath.indexOf('/', offset);
            int j = fullPath.indexOf('\\', offset);
            // The root ends after the separator that closes the server name, so "//srv/share"
            // gives 6, while "//srv" and "///x" give -1.
            if ((i == -1 && j == -1) ||
                    (i == offset) ||
                    (j == offset))
            {
                return -1; // invalid format missing second slash or empty machine name
            } else
            {
                // there is an existing separator
                int k = i == -1 ? j : i;
                int m = j == -1 ? i : j;
                return Math.min(k, m) + 1;
            }
        }
        return (isSeparator(firstChar)) ? 1 : 0;
    }

    public static int getLastSeparatorIndex(final String fullPath)
    {
        // returns -1 if fullPath is null
        return fullPath == null ? -1 : Math.max(fullPath.lastIndexOf('/'), fullPath.lastIndexOf('\\'));
    }

    public static String getRoot(final String fullPath)
    {
        String result = null;
        if (fullPath != null)
        {
            final int rootLength = getRootLength(fullPath);
            if (rootLength >= 0)
            {
                // A root longer than the path gets "/" appended, so "~" becomes "~/".
                result = rootLength > fullPath.length()
                        ? fullPath + "/"
                        : fullPath.substring(0, rootLength);
            }
        }

        return result;
    }

    public static String getParent(final String fullPath)
    {
        return FilePathUtils.getParentPath(fullPath, true);
    }

    public static String getName(final String fullPath)
    {
        if (fullPath == null)
        {
            return null;
        }
        int lastSeparator = getLastSeparatorIndex(fullPath);
        // "a/b.txt" gives "b.txt". A path without separators is returned whole.
        return fullPath.substring(lastSeparator + 1);
    }

}
