/*
 * ReadCallback that does nothing with the Boolean result; the drag and dialog code passes it to
 * ReadFileTask.
 */
package unnamed;

import android.content.Context;

public class BooleanResultIgnorer
    implements ReadCallback
{

    private Context context;

    public BooleanResultIgnorer(Context context)
    {
        this.context = context;
    }

    @Override
    public void onRead(Boolean result)
    {
    }
}
