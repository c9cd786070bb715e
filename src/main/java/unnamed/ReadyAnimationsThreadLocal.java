/*
 * Gives each thread its own ArrayList, created empty by createList the first time that thread
 * calls get().
 */
package unnamed;

import java.util.ArrayList;

class ReadyAnimationsThreadLocal extends ThreadLocal {
    @Override
    protected Object initialValue() {
        return createList();
    }
    protected ArrayList createList() {
        return new ArrayList();
    }
}
