/*
 * Layout resource identifiers. FilePickerAdapter hands file_picker_list_item to ArrayAdapter and
 * inflates it for each new row.
 */
package unnamed;

public final class FilePickerLayouts {

    public static final int file_folder_picker_empty_view = 2130903066;
    public static final int file_folder_picker_list_holder = 2130903067;
    public static final int file_folder_picker_list_item = 2130903068;
    public static final int file_picker_empty_view = 2130903069;
    public static final int file_picker_list_item = 2130903070;
}
