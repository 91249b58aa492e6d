package com.zenroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Collection;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.tool.ConverterFragment;
import app.tool.ToolsFragment;
import app.tool.ToolsMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndTabsTest {
    // AppCompat keeps every undestroyed activity of earlier tests in one static set and recreates
    // them all on a night mode change; their restored toggles would then save their own stale
    // choice. Forgetting them keeps each test to its own activities.
    @Before
    @After
    public void forgetOtherActivities() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int checkedTheme(MainActivity activity) {
        return ((MaterialButtonToggleGroup) activity.binding.themeToggle).getCheckedButtonId();
    }

    @Test
    public void themeChoiceIsSavedAppliedAndCheckedOnNextStart() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("avro_theme", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.id.theme_system, checkedTheme(controller.get()));

        tap(controller.get(), R.id.theme_dark);
        assertEquals("DARK", prefs.getString("mode", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.id.theme_dark, checkedTheme(controller.get()));
        tap(controller.get(), R.id.theme_light);
        assertEquals("LIGHT", prefs.getString("mode", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        controller.pause().stop().destroy();
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.id.theme_light, checkedTheme(next.get()));
        tap(next.get(), R.id.theme_system);
        assertEquals("SYSTEM", prefs.getString("mode", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // Checking the mode that is already saved applies no night mode again.
        prefs.edit().putString("mode", "DARK").commit();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        tap(next.get(), R.id.theme_dark);
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void tabsReuseTheirFragmentsAndTheSelectedTabSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment converter = fm.findFragmentByTag("tab_converter");
        assertTrue(converter instanceof ConverterFragment);

        tap(activity, R.id.tab_docx);
        Fragment docx = fm.findFragmentByTag("tab_docx");
        assertTrue(docx instanceof ToolsMenuFragment);
        assertTrue(converter.isHidden());
        assertFalse(docx.isHidden());

        tap(activity, R.id.tab_tools);
        Fragment tools = fm.findFragmentByTag("tab_tools");
        assertTrue(tools instanceof ToolsFragment);
        assertTrue(docx.isHidden());
        assertFalse(tools.isHidden());

        tap(activity, R.id.tab_converter);
        assertSame(converter, fm.findFragmentByTag("tab_converter"));
        assertFalse(converter.isHidden());
        assertTrue(tools.isHidden());
        tap(activity, R.id.tab_docx);
        assertSame(docx, fm.findFragmentByTag("tab_docx"));
        assertFalse(docx.isHidden());
        assertEquals(3, fm.getFragments().size());

        tap(activity, R.id.tab_tools);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity again = controller.get();
        assertEquals(R.id.tab_tools, ((BottomNavigationView) again.binding.bottomNav).getSelectedItemId());
        FragmentManager fm2 = again.getSupportFragmentManager();
        assertEquals(3, fm2.getFragments().size());
        assertTrue(fm2.findFragmentByTag("tab_tools") instanceof ToolsFragment);
        assertFalse(fm2.findFragmentByTag("tab_tools").isHidden());
        assertTrue(fm2.findFragmentByTag("tab_converter").isHidden());
        assertTrue(fm2.findFragmentByTag("tab_docx").isHidden());
    }
}
