/*
 * Stand-in for the device's GL check under Robolectric, which has no EGL: reports GL ES 2.0 as
 * present. Named in robolectric.properties.
 */
package host;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Gives no next() or column getters, unlike libGDX's DatabaseCursor, so rows cannot be read.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
