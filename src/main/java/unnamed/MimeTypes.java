/*
 * Holds a single MIME type, "text/plain", in a public array.
 */
package unnamed;

public class MimeTypes {

    public static final String[] plainTextMimeTypes = new String[] { "text/plain" };
}
