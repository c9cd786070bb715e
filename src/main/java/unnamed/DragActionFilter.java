package unnamed;

import android.view.DragEvent;
import android.view.View;

/**
 * Accepts drag start, location changes and drops. Any other action returns false.
 */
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

        // drag started, location changed, drop
        case 1:
        case 2:
        case 3:
            break;
        }
        return handled;
    }
}
