/*
 * Drives the converter tab end to end under Robolectric against a local ConverterServer that is
 * started fresh for each test and reached through the converter.base.url property. Each test opens
 * MainActivity, finds the tab's fragment by its tab_converter tag and clicks the binding's views
 * as a user would. Results arrive asynchronously, so await drains the main looper and sleeps in
 * turns until a condition holds. The tests cover both directions and recreation, input limits, the
 * failure dialog's retry, and the output buttons.
 */
package app.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.app.MainActivity;
import com.zenroro.app.R;
import com.zenroro.app.ToolActivity;

import converter.ConverterBinding;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.ConverterServer;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    /**
     * BIJOY and UNICODE are each other's expected conversion, and the tests use them as a pair in
     * both directions.
     */
    private static final String BIJOY = "Avwg evsjvq Mvb MvB";
    private static final String UNICODE =
            "\u0986\u09AE\u09BF \u09AC\u09BE\u0982\u09B2\u09BE\u09AF\u09BC \u0997\u09BE\u09A8 \u0997\u09BE\u0987";

    private ConverterServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // The property is set before open, so the fragment created later sends its requests to
        // this test's server.
        server = ConverterServer.start(0);
        System.setProperty("converter.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so no later test sees the address of a stopped server.
        System.clearProperty("converter.base.url");
        server.stop();
    }

    private ConverterBinding open() {
        // setup takes the activity through resume; the controller is kept so a test can recreate
        // it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return fragment().binding;
    }

    private ConverterFragment fragment() {
        // Looked up anew on each call, because recreate replaces the fragment and its binding; the
        // first test fetches the binding again after recreating.
        return (ConverterFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab_converter");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds with a 10 ms sleep each gives about 30 seconds before the test fails.
        // Idling first lets results posted to the main thread apply before the check.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    // A pooled connection can answer before the call suspends, so the run may end inside the click.
    private static void convert(ConverterBinding b, String input, String expected) throws InterruptedException {
        b.inputEditText.setText(input);
        b.convertButton.performClick();
        // Waits for the expected text as well as the visible card, because after an earlier
        // conversion the card is already visible while the old text is still showing.
        await(() -> b.outputCard.getVisibility() == View.VISIBLE
                && expected.equals(b.outputText.getText().toString()));
        // Once the run ends, the progress bar must be hidden and the button enabled again.
        assertEquals(View.GONE, b.progressBar.getVisibility());
        assertTrue(b.convertButton.isEnabled());
    }

    private static AlertDialog awaitDialog(AlertDialog old) throws InterruptedException {
        // Comparing against old keeps a retry from matching the previous dialog, which is still
        // the latest until the new one shows.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != old
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void convertsBothWaysAndKeepsOutputOnRecreate() throws Exception {
        ConverterBinding b = open();
        // The default direction is Bijoy to Unicode, as the hint shows.
        assertTrue(b.inputLayout.getHint().toString().startsWith("Bijoy"));
        convert(b, BIJOY, UNICODE);
        assertEquals(View.GONE, b.bijoyNotice.getVisibility());

        b.modeToggleGroup.findViewById(R.id.unicodeToBijoyButton).performClick();
        assertTrue(b.inputLayout.getHint().toString().startsWith("Unicode"));
        convert(b, UNICODE, BIJOY);
        // The notice appears only after converting toward Bijoy.
        assertEquals(View.VISIBLE, b.bijoyNotice.getVisibility());

        // After recreation, the output, the card and the notice are all restored from before.
        controller.recreate();
        b = fragment().binding;
        assertEquals(BIJOY, b.outputText.getText().toString());
        assertEquals(View.VISIBLE, b.outputCard.getVisibility());
        assertEquals(View.VISIBLE, b.bijoyNotice.getVisibility());

        b.modeToggleGroup.findViewById(R.id.bijoyToUnicodeButton).performClick();
        assertTrue(b.inputLayout.getHint().toString().startsWith("Bijoy"));
    }

    @Test
    public void inputMustBeFilledAndAtMostTenThousandChars() throws Exception {
        ConverterBinding b = open();
        // Empty input and whitespace-only input both get the same error.
        b.convertButton.performClick();
        assertEquals("\u09B2\u09C7\u0996\u09BE \u09A6\u09BF\u09A8", b.inputLayout.getError().toString());
        b.inputEditText.setText(" \n\t");
        b.convertButton.performClick();
        assertEquals("\u09B2\u09C7\u0996\u09BE \u09A6\u09BF\u09A8", b.inputLayout.getError().toString());

        b.inputEditText.setText("k".repeat(10_001));
        // 10001 characters are rejected before any request is made: the error names the count, no
        // progress is shown and converting stays false.
        b.convertButton.performClick();
        assertTrue(b.inputLayout.getError().toString().contains("10001"));
        assertEquals(View.GONE, b.progressBar.getVisibility());
        assertFalse(fragment().converting);

        // Exactly 10000 characters are accepted, so the limit is inclusive. The stub answers with
        // one output character for each input k.
        convert(b, "k".repeat(10_000), "\u09B6".repeat(10_000));
        assertNull(b.inputLayout.getError());
    }

    @Test
    public void failureOpensDialogWhoseRetryConvertsAgain() throws Exception {
        ConverterBinding b = open();
        // With the server stopped, the request fails at connection time, which gives the network
        // message.
        server.stop();
        b.inputEditText.setText(BIJOY);
        b.convertButton.performClick();
        AlertDialog dialog = awaitDialog(null);
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("\u0987\u09A8\u09CD\u099F\u09BE\u09B0\u09A8\u09C7\u099F")); // network message
        assertEquals(View.GONE, b.outputCard.getVisibility());
        assertTrue(b.convertButton.isEnabled());
        assertFalse(fragment().converting);

        server = ConverterServer.start(0);
        System.setProperty("converter.base.url", server.baseUrl() + "/missing"); // answers 404 with an error div
        // Retry runs the conversion again and reads the property anew, so the changed address
        // makes this attempt reach the stub's 404 page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog second = awaitDialog(dialog);
        assertTrue(((TextView) second.findViewById(android.R.id.message)).getText().toString()
                .startsWith("\u09AA\u09BE\u09A4\u09BE \u09AA\u09BE\u0993\u09AF\u09BC\u09BE \u09AF\u09BE\u09AF\u09BC\u09A8\u09BF"));

        // With the correct address restored, the second dialog's retry succeeds and the output
        // shows.
        System.setProperty("converter.base.url", server.baseUrl());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> b.outputCard.getVisibility() == View.VISIBLE);
        assertEquals(UNICODE, b.outputText.getText().toString());
    }

    @Test
    public void outputActionsCopyClearShareAndOpenTools() throws Exception {
        ConverterBinding b = open();
        convert(b, BIJOY, UNICODE);
        MainActivity activity = controller.get();

        b.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UNICODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        b.shareButton.performClick();
        // getNextStartedActivity returns started intents in order and removes each one, so every
        // call reads the intent started by the click just before it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(UNICODE, send.getStringExtra(Intent.EXTRA_TEXT));

        b.docxConverterButton.performClick();
        Intent docx = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolActivity.class.getName(), docx.getComponent().getClassName());
        assertEquals("docx-converter", docx.getStringExtra("extra_tool_slug"));
        b.pdfToDocxButton.performClick();
        assertEquals("pdf-to-docx", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_tool_slug"));

        // Clear empties both texts and hides the card.
        b.clearButton.performClick();
        assertEquals("", b.inputEditText.getText().toString());
        assertEquals("", b.outputText.getText().toString());
        assertEquals(View.GONE, b.outputCard.getVisibility());
    }
}
