/*
 * View identifiers. FilePickerAdapter finds each row's image and text views through
 * file_picker_image and file_picker_text.
 */
package unnamed;

public final class FilePickerIds {
    public static final int file_picker_checkbox = 2131296336;
    public static final int file_picker_image = 2131296334;
    public static final int file_picker_text = 2131296335;
    public static final int ok = 2131296333;
}
