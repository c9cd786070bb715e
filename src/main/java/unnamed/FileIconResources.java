/*
 * Integer image resource identifiers. FilePickerAdapter passes file for regular files and folder
 * for everything else to ImageView.setImageResource.
 */
package unnamed;

public final class FileIconResources {
    public static final int file = 2130837615;
    public static final int file_audio = 2130837616;
    public static final int file_compressed = 2130837617;
    public static final int file_image = 2130837618;
    public static final int file_plain_text = 2130837619;
    public static final int file_video = 2130837620;
    public static final int folder = 2130837621;
}
