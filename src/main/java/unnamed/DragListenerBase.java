/*
 * Base for the drag listeners. It keeps a Context and pulls the text carried by a drop.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.view.DragEvent;

public class DragListenerBase
{

    protected Context context;

    public DragListenerBase(Context context)
    {
        this.context = context;
    }

    public static CharSequence getDragText(DragEvent dragevent)
    {
        // Starts from an empty string, so a missing first item gives "".
        CharSequence charsequence = "";
        // Only the first clip item is read; the long-click handlers put a view tag there as the
        // text.
        ClipData.Item item = dragevent.getClipData().getItemAt(0);
        if(item != null)
            charsequence = item.getText();
        DebugLog.logValue("", "dragData.toString()", charsequence.toString());
        return charsequence;
    }
}
