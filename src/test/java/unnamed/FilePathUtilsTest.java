/*
 * Fixes the string rules of FilePathUtils with literal paths and no disk access: normalize, the
 * root length and root text of each prefix form, and the parent and name split used on the
 * picker's result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Paths as the drop code and the picker's result use them. */
public class FilePathUtilsTest {
    @Test
    public void normalizeFoldsSeparatorsDotsAndParents() {
        // "//" collapses, "./" drops out, and "c/.." cancels with its folder.
        assertEquals("/a/b/d", FilePathUtils.normalize("/a//b/./c/../d"));
        // A trailing "." leaves the trailing separator in place.
        assertEquals("/a/", FilePathUtils.normalize("/a/."));
        // Backslashes come out as forward slashes.
        assertEquals("/a/b", FilePathUtils.normalize("\\a\\b"));
        // A relative path stays relative after ".." cancels.
        assertEquals("b", FilePathUtils.normalize("a/../b"));
        assertEquals("contacts.csv", FilePathUtils.normalize("contacts.csv"));
        // Empty stays empty and null maps to null.
        assertEquals("", FilePathUtils.normalize(""));
        assertNull(FilePathUtils.normalize(null));
        // A ".." that would climb past the root or the start of a relative path gives null instead
        // of a path.
        assertNull(FilePathUtils.normalize("/../a"));
        assertNull(FilePathUtils.normalize("../a"));
    }

    @Test
    public void rootsOfEachForm() {
        // The count covers the prefix: 0 for relative, 1 for "/", 3 for "C:\", 2 for a bare "C:",
        // 6 for "//srv/", 3 for "~u/".
        assertEquals(0, FilePathUtils.getRootLength("a/b"));
        assertEquals(1, FilePathUtils.getRootLength("/a"));
        assertEquals(3, FilePathUtils.getRootLength("C:\\x"));
        assertEquals(2, FilePathUtils.getRootLength("C:"));
        assertEquals(6, FilePathUtils.getRootLength("//srv/x"));
        assertEquals(3, FilePathUtils.getRootLength("~u/x"));
        // -1 marks a bad prefix: "//" with no server, a colon with nothing or a digit before it.
        assertEquals(-1, FilePathUtils.getRootLength("//"));
        assertEquals(-1, FilePathUtils.getRootLength(":x"));
        assertEquals(-1, FilePathUtils.getRootLength("1:x"));
        // A bare "~user" or "~" gets a separator added to its root.
        assertEquals("~user/", FilePathUtils.getRoot("~user"));
        assertEquals("~/", FilePathUtils.getRoot("~"));
        assertEquals("//srv/", FilePathUtils.getRoot("//srv/x"));
        assertEquals("", FilePathUtils.getRoot("b.txt"));
        // A bad prefix gives a null root, matching the -1 length.
        assertNull(FilePathUtils.getRoot(":"));
    }

    @Test
    public void parentAndNameSplitAPath() {
        // The parent keeps its trailing separator, so parent plus name rebuilds the path.
        assertEquals("/a/", FilePathUtils.getParent("/a/b.txt"));
        assertEquals("b.txt", FilePathUtils.getName("/a/b.txt"));
        assertEquals("/", FilePathUtils.getParent("/a"));
        // The root is its own parent.
        assertEquals("/", FilePathUtils.getParent("/"));
        // With no separator the parent is empty and the name is the whole path.
        assertEquals("", FilePathUtils.getParent("b.txt"));
        assertEquals("b.txt", FilePathUtils.getName("b.txt"));
        // A trailing separator leaves an empty name.
        assertEquals("", FilePathUtils.getName("/a/"));
        assertNull(FilePathUtils.getParent(null));
    }
}
