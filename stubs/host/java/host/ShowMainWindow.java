/*
 * Starts the app on the Android host (Robolectric) and prints what its first frame shows:
 *   mvn -q test -Dtest=ShowMainWindow
 */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowMainWindow {
    @Test
    public void show() {
        System.out.print(AndroidHost.start().screen());
    }
}
