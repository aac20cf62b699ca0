/*
 * Stand-in for LitePal's model base class (see org.litepal.LitePal): save() stores the model as a
 * new row.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Always inserts, unlike LitePal, which updates an already saved model.
     */
    public boolean save() {
        return LitePal.save(this);
    }
}
