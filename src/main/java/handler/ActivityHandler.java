/*
 * MainActivity's bottom-navigation listener, which shows each tab's fragment through showTab, and
 * ChatActivity's file-chooser result, which goes to the page's pending valueCallback.
 */
package handler;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.zenroro.app.ChatActivity;
import com.zenroro.app.MainActivity;
import com.zenroro.app.R;

import app.tool.FragmentSupplier;

/**
 * One object serves two screens. As a navigation listener it casts its activity to MainActivity,
 * and as a result callback it casts it to ChatActivity. Each instance therefore works only in the
 * role that matches its activity; in the other role the cast throws ClassCastException.
 */
public final class ActivityHandler implements NavigationBarView.OnItemSelectedListener,
        ActivityResultCallback<ActivityResult> {
    public final Activity activity;

    public ActivityHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainActivity main = (MainActivity) activity;
        int id = item.getItemId();
        // The FragmentSupplier numbers do not follow the menu order: the converter tab is 0, tools
        // is 1 and docx is 2. Each tag string names its fragment, and ConverterTest finds the
        // converter fragment by tab_converter.
        if (id == R.id.tab_converter) {
            main.showTab("tab_converter", new FragmentSupplier(0));
        } else if (id == R.id.tab_docx) {
            main.showTab("tab_docx", new FragmentSupplier(2));
        } else if (id == R.id.tab_tools) {
            main.showTab("tab_tools", new FragmentSupplier(1));
        } else {
            // Returning false for an unknown item tells the navigation bar not to select it.
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ChatActivity chat = (ChatActivity) activity;
        ValueCallback callback = chat.valueCallback;
        // With no chooser pending there is no one to answer, so the result is dropped.
        if (callback == null) {
            return;
        }
        Uri[] picked = null;
        Intent data = result.getData();
        // When the chooser is cancelled or returns no data, picked stays null, and null is still
        // passed on so the page's pending chooser call ends.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // A multi-selection arrives as ClipData and takes precedence over the single data URI;
            // three chosen files give an array of three URIs.
            if (clip != null) {
                picked = new Uri[clip.getItemCount()];
                for (int i = 0; i < picked.length; i++) {
                    picked[i] = clip.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                picked = new Uri[] {data.getData()};
            }
        }
        callback.onReceiveValue(picked);
        // Cleared after the one answer, so a later result without a new chooser stops at the null
        // check.
        chat.valueCallback = null;
    }
}
