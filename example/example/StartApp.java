/*
 * The README's start: runs the app under Robolectric, its host here, outside the test suite. It
 * starts the stand-in servers from stubs/, points the app's server settings at them, launches
 * AvroApp and MainActivity as Android does, prints the texts the main screen shows and writes a
 * PNG of it to target/main-screen.png.
 */
package example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.app.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubs.ConverterServer;
import stubs.ToolsServer;

public final class StartApp {
    public static void main(String[] args) throws Exception {
        ConverterServer converter = ConverterServer.start(0);
        ToolsServer tools = ToolsServer.start(0);
        // Set before runClasses, so the app started inside the run reads these addresses under the
        // same keys ConverterTest uses.
        System.setProperty("converter.base.url", converter.baseUrl());
        System.setProperty("tools.base.url", tools.baseUrl());
        System.out.println("converter stand-in: " + converter.baseUrl() + ", tools stand-in: " + tools.baseUrl());
        // Runs MainScreen with the runner named in its RunWith annotation and returns only after
        // the whole run ends.
        Result result = JUnitCore.runClasses(MainScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        converter.stop();
        tools.stop();
        // An exit status of 0 or 1 reports the result, and System.exit ends the JVM even if other
        // threads are still alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class MainScreen {
        @Test
        public void show() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Drains the tasks that setup posted to the main looper, so the content is laid out
            // before the tree is read and drawn.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The size comes from the finished layout; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/main-screen.png");
        }

        /**
         * Walks the tree depth first, in child order; a view that is not VISIBLE is skipped
         * together with its whole subtree.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // A TextView prints its text, or its hint in brackets when the text is empty; a view
            // with neither prints nothing.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
                System.out.println("  [" + ((TextView) view).getHint() + "]");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
