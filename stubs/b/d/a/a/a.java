/*
 * Stand-in for the screen-capture helper's notification engine (see b.d.a.b.b_2).
 */
package b.d.a.a;

import android.app.Notification;

public interface a {
    /** The notification shown while the screen is captured. */
    Notification a();
}
