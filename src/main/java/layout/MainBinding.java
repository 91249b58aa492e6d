/*
 * The main screen's views that MainActivity keeps after inflating its layout.
 */
package layout;

import android.view.View;

public final class MainBinding {
    public View bottomNav;
    public View actionFab;
    public View themeToggle;
    public View toolbar;
}
