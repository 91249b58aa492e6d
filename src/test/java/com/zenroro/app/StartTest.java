package com.zenroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.tool.ConverterFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsToConverterTabWithSavedThemeChecked() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("avro_theme", 0).edit().putString("mode", "DARK").commit();
        ((AvroApp) app).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(R.id.tab_converter, ((BottomNavigationView) activity.binding.bottomNav).getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab_converter") instanceof ConverterFragment);
        assertEquals(View.VISIBLE, activity.binding.actionFab.getVisibility());
        assertEquals(R.id.theme_dark, ((MaterialButtonToggleGroup) activity.binding.themeToggle).getCheckedButtonId());
    }
}
