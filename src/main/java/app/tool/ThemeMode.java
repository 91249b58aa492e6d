/*
 * The three theme choices, in the order MainActivity's toggle buttons are matched by ordinal. Each
 * carries the AppCompatDelegate night mode it applies.
 */
package app.tool;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ThemeMode {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    public static final List<ThemeMode> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int nightMode;

    ThemeMode(int nightMode) {
        this.nightMode = nightMode;
    }
}
