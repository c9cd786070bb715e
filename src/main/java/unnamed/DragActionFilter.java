/*
 * Drag listener that accepts a drag without acting on it. It reports true for the start, location
 * and drop events and false for all others.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public class DragActionFilter implements View.OnDragListener
{

    public DragActionFilter()
    {
    }

    @Override
    public boolean onDrag(View view, DragEvent dragevent)
    {
        boolean handled = true;
        switch(dragevent.getAction())
        {
        default:
            handled = false;
            break;

        // Returning true for ACTION_DRAG_STARTED is what makes Android keep sending this view the
        // later events of the drag.
        case DragEvent.ACTION_DRAG_STARTED:
        case DragEvent.ACTION_DRAG_LOCATION:
        case DragEvent.ACTION_DROP:
            break;
        }
        return handled;
    }
}
