/*
 * Storage path helpers. externalStoragePath and logFilePattern are fixed when the class loads.
 * getStoragePath checks the mount state on every call and returns the external storage directory
 * when mounted, or the system root directory otherwise.
 */
package unnamed;

import android.os.Environment;

public class StorageUtil {
    public static Boolean storageFlag = false;
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Has one %s slot for String.format and points into the external storage directory.
     */
    public static final String logFilePattern = externalStoragePath + "/" + "sde_%s.txt";
    public static String getStoragePath(){
        boolean mExternalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(mExternalStorageAvailable){
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else{

            return Environment.getRootDirectory().getAbsolutePath();

        }

    }

}
