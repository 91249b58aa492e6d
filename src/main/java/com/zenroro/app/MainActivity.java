/*
 * Main screen with a toolbar, a floating action button, a theme toggle group and bottom-navigation
 * tabs. onCreate inflates the layout, checks that each required view exists and keeps four of them
 * in MainBinding. It then checks the toggle button that matches the saved theme mode and wires the
 * toggle and navigation listeners. Every tab is a fragment in one container, switched by showTab,
 * which adds a fragment under its tag on first use and hides the others. On recreation, the
 * selected navigation item is mapped back to a tag so the existing fragment is shown again.
 */
package com.zenroro.app;

import layout.MainBinding;

import listener.FabClickListener;

import handler.ActivityHandler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import app.tool.ThemeMode;
import app.tool.HomeFragmentFactory;
import app.tool.ChoiceChangeListener;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public MainBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and inflation, so the inflated views use its
        // attributes.
        setTheme(R.style.Theme_Avro);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The lookups are nested so that the first missing view falls straight through to the
        // throw at the end.
        int i = R.id.bottom_nav;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_nav);
        if (bottomNav != null) {
            i = R.id.chat_fab;
            ExtendedFloatingActionButton actionFab =
                    (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.chat_fab);
            if (actionFab != null) {
                i = R.id.nav_host_fragment;
                // The container and some buttons are only checked for presence and are not kept in
                // the binding. A missing one still aborts with its id.
                if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment) != null) {
                    i = R.id.theme_dark;
                    if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.theme_dark) != null) {
                        i = R.id.theme_toggle;
                        MaterialButtonToggleGroup themeToggle =
                                (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, R.id.theme_toggle);
                        if (themeToggle != null) {
                            i = R.id.theme_light;
                            if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.theme_light) != null) {
                                i = R.id.theme_system;
                                if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.theme_system) != null) {
                                    i = R.id.toolbar;
                                    MaterialToolbar toolbar =
                                            (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        LinearLayout layout = (LinearLayout) view;
                                        // Only bottomNav, actionFab, themeToggle and toolbar are
                                        // stored, which are the views used later in this class.
                                        MainBinding newBinding = new MainBinding();
                                        newBinding.bottomNav = bottomNav;
                                        newBinding.actionFab = actionFab;
                                        newBinding.themeToggle = themeToggle;
                                        newBinding.toolbar = toolbar;
                                        this.binding = newBinding;
                                        setContentView(layout);
                                        setSupportActionBar((MaterialToolbar) this.binding.toolbar);

                                        ((ExtendedFloatingActionButton) this.binding.actionFab)
                                                .setOnClickListener(new FabClickListener(4, this));

                                        // This uses the same preference file, key and default as
                                        // AvroApp, so the toggle shows the mode that was already
                                        // applied at startup.
                                        SharedPreferences prefs =
                                                getSharedPreferences("avro_theme", MODE_PRIVATE);
                                        String savedMode = prefs.getString("mode", "SYSTEM");
                                        List<ThemeMode> candidates = ThemeMode.entries;
                                        Object obj = null;
                                        Iterator<ThemeMode> it = candidates.iterator();
                                        while (true) {
                                            if (!it.hasNext()) {
                                                break;
                                            }
                                            Object next = it.next();
                                            if (Objects.equals(((ThemeMode) next).name(), savedMode)) {
                                                obj = next;
                                                break;
                                            }
                                        }
                                        ThemeMode mode = (ThemeMode) obj;
                                        if (mode == null) {
                                            mode = ThemeMode.SYSTEM;
                                        }
                                        // Each theme mode has its own button in the toggle group
                                        int checkId;
                                        // The button is chosen by the constant's declaration
                                        // position. Positions 0, 1 and 2 each map to one toggle
                                        // button id, and any further constant reaches the default
                                        // case and throws.
                                        switch (mode.ordinal()) {
                                            case 0:
                                                checkId = R.id.theme_light;
                                                break;
                                            case 1:
                                                checkId = R.id.theme_dark;
                                                break;
                                            case 2:
                                                checkId = R.id.theme_system;
                                                break;
                                            default:
                                                throw new RuntimeException();
                                        }
                                        ((MaterialButtonToggleGroup) this.binding.themeToggle).check(checkId);
                                        ((MaterialButtonToggleGroup) this.binding.themeToggle)
                                                .addOnButtonCheckedListener(new ChoiceChangeListener(0, this));

                                        ((BottomNavigationView) this.binding.bottomNav)
                                                .setOnItemSelectedListener(new ActivityHandler(this));

                                        // On a fresh start the converter item is selected through
                                        // the view, which goes through the item-selected listener
                                        // set just above, so that listener must be added first.
                                        // After recreation the view's current selection is turned
                                        // into a tag and shown directly.
                                        if (savedInstanceState == null) {
                                            ((BottomNavigationView) this.binding.bottomNav).setSelectedItemId(
                                                    com.zenroro.app.R.id.tab_converter);
                                        } else {
                                            int selectedItemId =
                                                    ((BottomNavigationView) this.binding.bottomNav).getSelectedItemId();
                                            // Any id other than the two checked falls through to
                                            // "tab_converter". For example, R.id.tab_docx gives
                                            // "tab_docx" and R.id.tab_tools gives "tab_tools".
                                            showTab(selectedItemId == R.id.tab_tools ? "tab_tools"
                                                            : selectedItemId == R.id.tab_docx ? "tab_docx" : "tab_converter",
                                                    new HomeFragmentFactory(this, 1));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that could not be found
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate when state exists, so showTab is reached a second time with the
        // same tag. The fragment is then found by tag, the factory is not used, and the
        // transaction just hides the others and shows it again.
        int selectedItemId = ((BottomNavigationView) this.binding.bottomNav).getSelectedItemId();
        showTab(selectedItemId == R.id.tab_tools ? "tab_tools"
                        : selectedItemId == R.id.tab_docx ? "tab_docx" : "tab_converter",
                new HomeFragmentFactory(this, 0));
    }

    // Shows the tab fragment with the given tag, creating it on first use, and hides all others
    public final void showTab(String tag, Function0 factory) {
        // Each call builds and commits one transaction. Fragments are never removed here, only
        // hidden, so every tab keeps its state while the activity lives.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only enter and exit animations are given, and pop animations are 0 because this
        // transaction is never added to the back stack.
        transaction.setCustomAnimations(R.anim.tab_enter, R.anim.tab_exit, 0, 0);
        Fragment target = manager.findFragmentByTag(tag);
        // The lookup by tag comes first, so fragments restored by the manager or added earlier are
        // reused. The factory runs only when no fragment with that tag exists.
        if (target == null) {
            target = (Fragment) factory.invoke();
            transaction.add(com.zenroro.app.R.id.nav_host_fragment, target, tag);
        }
        // A fragment added just above is not yet in getFragments because the transaction is
        // uncommitted. This loop therefore hides only the fragments that were already there.
        for (Fragment fragment : manager.getFragments()) {
            if (!Objects.equals(fragment, target)) {
                transaction.hide(fragment);
            }
        }
        transaction.show(target);
        // commit applies the change asynchronously on the main thread and throws if it is called
        // after the activity's state has been saved.
        transaction.commit();
    }
}
