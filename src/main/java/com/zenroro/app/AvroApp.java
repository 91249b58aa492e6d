/*
 * Applies the saved theme before any screen is built. It reads the "mode" string from the
 * "avro_theme" preferences, defaulting to "SYSTEM", and finds the ThemeMode constant with that
 * exact name. It then passes that constant's nightMode value to AppCompatDelegate as the app-wide
 * default.
 */
package com.zenroro.app;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.tool.ThemeMode;

public final class AvroApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences("avro_theme", 0);
        String savedMode = prefs.getString("mode", "SYSTEM");
        List<ThemeMode> candidates = ThemeMode.entries;
        Object obj = null;
        Iterator<ThemeMode> it = candidates.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The match is exact and case-sensitive on the constant name, and the first hit stops
            // the scan.
            if (Objects.equals(((ThemeMode) next).name(), savedMode)) {
                obj = next;
                break;
            }
        }
        ThemeMode mode = (ThemeMode) obj;
        // Unknown or missing saved value falls back to the system setting
        if (mode == null) {
            mode = ThemeMode.SYSTEM;
        }
        int i = mode.nightMode;
        AppCompatDelegate.setDefaultNightMode(i);
    }
}
