/*
 * Holds the account and storage names, file extensions and highlight color in static fields that
 * other classes share. Three of the names start with built-in defaults, and loadStrings replaces
 * them, and sets the rest, from resources. loadColors does the same for the color, so both need a
 * Context and should run before the drag handlers compare names or show tooltips.
 */
package unnamed;

import android.content.Context;

import com.yoel.dragcontacts.R;

import java.util.ArrayList;

public class StorageConfig
{

    /**
     * Stays null until loadStrings runs, unlike the three names below that have defaults.
     */
    public static String simAccountName;
    public static String subsimAccountName = "SUBSIM";
    public static String phoneAccountName = "pcsc";
    public static String sdcardName = "sdcard";
    public static String simTypeName;
    public static String subsimTypeName;
    public static String phoneTypeName;
    public static ArrayList fileExtensions;
    /**
     * Stays 0 until loadColors runs; tooltips in FlashSimDragListener use it.
     */
    public static int highlightColor;

    public static ArrayList getFileExtensions()
    {
        // The list is built on first use and the same instance is returned afterwards, so callers
        // that change it change it for everyone.
        if(fileExtensions == null)
        {
            fileExtensions = new ArrayList();
            fileExtensions.add(".csv");
            fileExtensions.add(".txt");
        }
        return fileExtensions;
    }

    public static void loadColors(Context context)
    {
        highlightColor = context.getResources().getColor(R.color.holo_orange);
    }

    public static void loadStrings(Context context)
    {
        simAccountName = context.getString(R.string.STR_ANAME_SIM);
        subsimAccountName = context.getString(R.string.STR_ANAME_SUBSIM);
        phoneAccountName = context.getString(R.string.STR_ANAME_PHONE);
        sdcardName = context.getString(R.string.STR_SDCARD);
        simTypeName = context.getString(R.string.STR_TYPE_SIM);
        subsimTypeName = context.getString(R.string.STR_TYPE_SUBSIM);
        phoneTypeName = context.getString(R.string.STR_TYPE_PHONE);
    }
}
