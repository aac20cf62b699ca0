/*
 * Stand-in for the screen-capture helper's callback (see b.d.a.b.b_2).
 */
package b.d.a.a;

import java.io.File;

public class b_2 {
    /** Called with the recorded file once capture stops. */
    public void b(File file) {
    }
}
