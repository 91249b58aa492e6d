package com.zenroro.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickFilesTest {
    /** Answers for content://picked/NAME[?size=N]: its name and its size (default: the name's length). */
    public static final class Picked extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored and one row is always returned; a size
         * query parameter, when present, must parse as a long.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            String size = uri.getQueryParameter("size");
            c.addRow(new Object[] {uri.getLastPathSegment(), size != null ? Long.parseLong(size) : uri.getLastPathSegment().length()});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void registerProvider() {
        // Called before picks in each test, because Robolectric sets up content providers afresh
        // for every test.
        Robolectric.setupContentProvider(Picked.class, "picked");
    }

    /** Clicks the choose button of picker section `section`, answers through the launcher with the names, returns the picker intent. */
    static Intent pick(ToolActivity a, int section, String... names) {
        ((ViewGroup) a.binding.formContainer.getChildAt(section)).getChildAt(0).performClick();
        // The click on the section's first child is expected to have launched a request for a
        // result; this pops that request.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        // Each name, query included, gets its own URI, but the supplier reads the last path
        // segment, so big.pdf?size=N serves the seven bytes of big.pdf while the provider reports
        // size N.
        for (String name : names) {
            // The file's bytes are its name.
            shadowOf(a.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://picked/" + name),
                    () -> new ByteArrayInputStream(Uri.parse("content://picked/" + name).getLastPathSegment().getBytes()));
        }
        // Multi-select requests get ClipData with names[0] first; single-select ones get only
        // names[0] as data, and the rest are ignored. names must not be empty either way.
        if (request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            ClipData clip = ClipData.newRawUri("", Uri.parse("content://picked/" + names[0]));
            for (int i = 1; i < names.length; i++) clip.addItem(new ClipData.Item(Uri.parse("content://picked/" + names[i])));
            data.setClipData(clip);
        } else {
            data.setData(Uri.parse("content://picked/" + names[0]));
        }
        // Delivers RESULT_OK to the launcher that made this request.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
        return request;
    }

    /** Picks into a section holding no files and waits for the chips. */
    static void pickAndWait(ToolActivity a, int section, String... names) {
        pick(a, section, names);
        // The count matches only when the section started empty and accepts every name.
        waitFor(() -> chips(a, section).size() == names.length);
    }

    /**
     * Up to 500 rounds, each draining the main looper and then sleeping 20 ms if the condition
     * still fails, so about 10 seconds before the timed out failure.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static List<String> chips(ToolActivity a, int section) {
        // Child 1 of a section is the chip group; a chip's text carries a number prefix only while
        // the field holds more than one file, as the tests below show.
        ViewGroup group = (ViewGroup) ((ViewGroup) a.binding.formContainer.getChildAt(section)).getChildAt(1);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((Chip) group.getChildAt(i)).getText().toString());
        return texts;
    }

    @Before
    public void setUp() {
        registerProvider();
    }

    @Test
    public void chooseOpensPickerAndChipsListRemoveAndKeepFiles() {
        ActivityController<ToolActivity> c = ToolFormTest.build("merge");
        Intent request = pick(c.get(), 0, "a.pdf", "b.pdf");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertArrayEquals(new String[] {"application/pdf"}, request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        waitFor(() -> chips(c.get(), 0).size() == 2);
        assertEquals(List.of("1. a.pdf", "2. b.pdf"), chips(c.get(), 0));

        // Closing the first chip removes a.pdf; the one file left shows without a number.
        ViewGroup group = (ViewGroup) ((ViewGroup) c.get().binding.formContainer.getChildAt(0)).getChildAt(1);
        ((Chip) group.getChildAt(0)).performCloseIconClick();
        assertEquals(List.of("b.pdf"), chips(c.get(), 0));

        // The remaining file must survive recreation, with its chip rebuilt asynchronously in the
        // new activity.
        ToolActivity a = c.recreate().get();
        waitFor(() -> chips(a, 0).size() == 1);
        assertEquals(List.of("b.pdf"), chips(a, 0));

        // A single-file field opens the one-file picker and a new pick replaces the old one.
        ToolActivity split = ToolFormTest.build("split").get();
        request = pick(split, 0, "a.pdf");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertArrayEquals(new String[] {"application/pdf"}, request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertFalse(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        waitFor(() -> chips(split, 0).size() == 1);
        // A second pick on a single-file field replaces the file instead of adding a chip.
        pick(split, 0, "c.pdf");
        waitFor(() -> chips(split, 0).equals(List.of("c.pdf")));
    }

    @Test
    public void refusesWrongTypeTooLargeAndRepeatsAndKeepsAtMostFifty() {
        ToolActivity a = ToolFormTest.build("merge").get();
        pickAndWait(a, 0, "a.pdf");
        // a.pdf is already held and is not added again; x.docx fails the type check; big.pdf is
        // one byte over 4194304 (4 MiB) and refused, max.pdf at exactly 4194304 is kept, leaving
        // a.pdf, max.pdf and c.pdf.
        pick(a, 0, "a.pdf", "x.docx", "big.pdf?size=4194305", "max.pdf?size=4194304", "c.pdf");
        waitFor(() -> chips(a, 0).size() == 3);
        assertEquals(List.of("1. a.pdf", "2. max.pdf", "3. c.pdf"), chips(a, 0));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.wrong_file_type, "pdf")));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.file_too_large)));

        // With three files held, 50 more exceed the cap of 50: only d0 to d46 (47 files) are kept,
        // so chip 50 is d46.pdf and the too-many toast is shown.
        String[] many = new String[50];
        for (int i = 0; i < many.length; i++) many[i] = "d" + i + ".pdf";
        pick(a, 0, many);
        waitFor(() -> chips(a, 0).size() == 50);
        assertEquals("50. d46.pdf", chips(a, 0).get(49));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.too_many_files)));
    }
}
