/*
 * Robolectric tests that run ToolActivity tools against a local ToolsServer started for each test,
 * with the tools.base.url system property pointing the app at it. Files are picked with
 * PickFilesTest's helpers, text fields are filled through TextInputLayout children of the form
 * container, and a click on the action button starts the run. Results are read from the result
 * card, from Snackbars found by walking the view tree, from ShadowDialog, and from the activity's
 * currentJob, which holds the running job and is null when none runs. Saved downloads are caught
 * by output streams registered for the first three MediaStore download ids.
 */
package com.zenroro.app;

import static com.zenroro.app.PickFilesTest.pickAndWait;
import static com.zenroro.app.PickFilesTest.waitFor;
import static com.zenroro.app.ToolFormTest.build;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.ToolsServer;

@RunWith(RobolectricTestRunner.class)
public class RunToolTest {
    private ToolsServer server;
    /**
     * One buffer serves every registered download URI, so bytes from more than one save in a test
     * would be concatenated.
     */
    private final ByteArrayOutputStream saved = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; baseUrl gives the address handed to the app.
        server = ToolsServer.start(0);
        System.setProperty("tools.base.url", server.baseUrl());
        PickFilesTest.registerProvider();
        // Downloads inserted through MediaStore get ids 1, 2, ...; their bytes land in `saved`.
        for (int id = 1; id <= 3; id++) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerOutputStreamSupplier(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/" + id), () -> saved);
        }
    }

    @After
    public void tearDown() {
        // Cleared so this value, or one a test set, does not carry into later tests in the same
        // JVM.
        System.clearProperty("tools.base.url");
        server.stop();
    }

    /**
     * index is a child of the form container that must be a TextInputLayout holding an EditText.
     */
    static void type(ToolActivity a, int index, String text) {
        ((TextInputLayout) a.binding.formContainer.getChildAt(index)).getEditText().setText(text);
    }

    /**
     * The field's shown error text, or null when no error is set.
     */
    static String error(ToolActivity a, int index) {
        CharSequence e = ((TextInputLayout) a.binding.formContainer.getChildAt(index)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * The text of the newest Snackbar on the screen. It is then let time out, so none is left showing:
     * Material holds a Snackbar queued behind a showing one only weakly, and a garbage collection
     * could drop it.
     */
    static String snackbar(ToolActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        String text = lastSnackbar(a.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return text;
    }

    /**
     * Visits a view before its children, in child order, and keeps the last match, so a later
     * match in the tree replaces an earlier one; null when there is none.
     */
    private static String lastSnackbar(View v) {
        String found = null;
        if (v.getId() == com.google.android.material.R.id.snackbar_text) found = ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String inner = lastSnackbar(((ViewGroup) v).getChildAt(i));
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    static void run(ToolActivity a) {
        a.binding.actionButton.performClick();
    }

    @Test
    public void runUploadsPickedFileAndShowsSavedResult() {
        ToolActivity a = build("split").get();
        pickAndWait(a, 0, "a.pdf");
        // For split, child 2 is the pages field; child 1 holds the mode dropdown.
        type(a, 2, "1-3");
        run(a);
        // While the run is active the button is disabled and the progress bar shows; both revert
        // once the result card appears.
        assertFalse(a.binding.actionButton.isEnabled());
        assertEquals(View.VISIBLE, a.binding.progressBar.getVisibility());
        waitFor(() -> a.binding.resultCard.getVisibility() == View.VISIBLE);

        // The saved name is the picked name's stem plus _split.zip; the detail opens with the
        // size, 5 B for the five-byte file, and the location, followed by lines naming the tool,
        // each field and each uploaded file.
        assertEquals(a.getString(R.string.saved_title, "a_split.zip"), a.binding.tvResultTitle.getText().toString());
        String detail = a.binding.tvResultDetail.getText().toString();
        assertTrue(detail, detail.startsWith("5 B  |  " + a.getString(R.string.location_downloads) + "\n\nTool: split\n"));
        assertTrue(detail, detail.contains("\nFields: Mode: ranges\n"));
        assertTrue(detail, detail.contains("\nFields: Pages: 1-3\n"));
        assertTrue(detail, detail.contains("\nFiles 1: Field: document\nFiles 1: Name: a.pdf\nFiles 1: Type: application/pdf\nFiles 1: Size: 5\n"));
        // The saved download holds the uploaded file's bytes, which are its name.
        assertEquals("a.pdf", saved.toString());
        assertTrue(a.binding.actionButton.isEnabled());
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertEquals(View.GONE, a.binding.btnCopy.getVisibility());

        // Clears intents left by earlier steps, such as the picker request, so the next pop is the
        // one Open starts.
        shadowOf(a).clearNextStartedActivities();
        a.binding.btnOpen.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Open and Share are each wrapped in a chooser; the inner intents must point at the same
        // saved URI, with the file name as the share subject.
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/zip", open.getType());
        a.binding.btnShare.performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(open.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("a_split.zip", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void checksStopTheRunBeforeAnyUpload() {
        ToolActivity a = build("split").get();
        run(a);
        // Each check reports through a Snackbar or a field error and leaves currentJob null;
        // meeting one check reveals the next: file missing, then pages, then, after the dropdown
        // moves to its second option, the every value.
        assertEquals(a.getString(R.string.pick_file_missing, a.tool.fileLabel), snackbar(a));
        pickAndWait(a, 0, "a.pdf");
        run(a);
        assertEquals(a.getString(R.string.split_needs_pages), snackbar(a));
        ToolFormTest.choose(ToolFormTest.dropdown(a, 1), 1);
        run(a);
        assertEquals(a.getString(R.string.split_needs_every), snackbar(a));
        assertNull(a.currentJob);

        // merge with one file fails its minimum of 2 files.
        a = build("merge").get();
        pickAndWait(a, 0, "a.pdf");
        run(a);
        assertEquals(a.getString(R.string.min_files, 2), snackbar(a));

        // compare needs a second file, named in the message by secondFileLabel.
        a = build("compare").get();
        pickAndWait(a, 0, "a.pdf");
        run(a);
        assertEquals(a.getString(R.string.pick_file_missing, a.tool.secondFileLabel), snackbar(a));

        a = build("protect").get();
        pickAndWait(a, 0, "a.pdf");
        run(a);
        // protect's first field sits at form child 1, after the picker; it is required and needs
        // at least 8 characters, and both errors show on the field, not in a Snackbar.
        String label = ((app.tool.FieldDef) a.tool.fields.get(0)).label;
        assertEquals(a.getString(R.string.field_required, label), error(a, 1));
        type(a, 1, "abc");
        run(a);
        assertEquals(a.getString(R.string.field_too_short, label, 8), error(a, 1));
        assertNull(a.currentJob);

        a = build("remove-pages").get();
        pickAndWait(a, 0, "a.pdf");
        run(a);
        assertEquals(a.getString(R.string.remove_pages_needs_pages), snackbar(a));

        a = build("redact").get();
        pickAndWait(a, 0, "a.pdf");
        run(a);
        assertEquals(a.getString(R.string.redact_needs_target), snackbar(a));

        a = build("organize").get();
        pickAndWait(a, 0, "a.pdf");
        run(a);
        assertEquals(a.getString(R.string.organize_needs_action), snackbar(a));
        assertNull(a.currentJob);
    }

    @Test
    public void redactPreviewShowsTheCheckSummary() {
        ToolActivity a = build("redact").get();
        pickAndWait(a, 0, "a.pdf");
        ToolFormTest.checkBox(a, 2).performClick(); // email
        ToolFormTest.checkBox(a, 3).performClick(); // phone
        // Preview reports the tool as redact-preview under the check title, joins the chosen
        // patterns with a comma in one field line, and hides the open and share buttons.
        a.binding.previewButton.performClick();
        waitFor(() -> a.binding.resultCard.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.check_result_title), a.binding.tvResultTitle.getText().toString());
        String detail = a.binding.tvResultDetail.getText().toString();
        assertTrue(detail, detail.startsWith("Tool: redact-preview\n"));
        assertTrue(detail, detail.contains("\nFields: Pattern: email,phone\n"));
        assertFalse(detail, detail.contains("Pattern email"));
        assertEquals(View.GONE, a.binding.btnOpen.getVisibility());
        assertEquals(View.GONE, a.binding.btnShare.getVisibility());
    }

    @Test
    public void failureOpensDialogWhoseRetryRunsAgain() {
        // Sends the split upload to the JPG to PDF path (the rest becomes the query): the stand-in
        // reads it and, finding no "image" file, answers 400 with its error page.
        System.setProperty("tools.base.url", server.baseUrl() + "/convert/tools/jpg-to-pdf?p=");
        ToolActivity a = build("split").get();
        pickAndWait(a, 0, "a.pdf");
        type(a, 2, "1");
        run(a);
        // After the failure the dialog shows, the action button is enabled again and no result
        // card is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\u09AB\u09BE\u0987\u09B2 \u09AA\u09BE\u0993\u09AF\u09BC\u09BE \u09AF\u09BE\u09AF\u09BC\u09A8\u09BF",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(a.binding.actionButton.isEnabled());
        assertEquals(View.GONE, a.binding.resultCard.getVisibility());

        // Restoring the base URL before retry makes the second run succeed, showing that retry
        // starts a new request that reads the property again.
        System.setProperty("tools.base.url", server.baseUrl());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.binding.resultCard.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.saved_title, "a_split.zip"), a.binding.tvResultTitle.getText().toString());
    }

    @Test
    public void cancelAndBackStopARunningJob() throws Exception {
        ToolActivity a = build("split").get();
        pickAndWait(a, 0, "a.pdf");
        type(a, 2, "1");
        run(a);
        // The click sets currentJob at once, so it can be captured before cancelling.
        Job job = a.currentJob;
        assertEquals(View.VISIBLE, a.binding.cancelButton.getVisibility());
        // Cancel cancels the job, clears currentJob, shows the cancelled Snackbar, enables the
        // action button and hides the cancel button.
        a.binding.cancelButton.performClick();
        assertTrue(job.isCancelled());
        assertNull(a.currentJob);
        assertEquals(a.getString(R.string.job_cancelled), snackbar(a));
        assertTrue(a.binding.actionButton.isEnabled());
        assertEquals(View.GONE, a.binding.cancelButton.getVisibility());

        run(a);
        job = a.currentJob;
        // During a run the first back press cancels the job instead of leaving, so the activity
        // stays open.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(job.isCancelled());
        assertFalse(a.isFinishing());
        assertNull(a.currentJob);
        assertEquals(a.getString(R.string.job_cancelled), snackbar(a));
        // Gives the cancelled run about half a second (25 rounds of 20 ms) to post anything late;
        // neither a result card nor a showing dialog may appear.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, a.binding.resultCard.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        // With no job running, back closes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
