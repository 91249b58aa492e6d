/*
 * Robolectric tests for MainActivity's DOCX tab and tools tab. Each test builds the activity
 * through openTab, which clicks a tab id and drains the main looper before any of the tab's views
 * or fragment fields are read. The tools tests read ToolsFragment's adapter items directly, lay
 * out its RecyclerView at a fixed size to check the bound cards and headers, and pop started
 * intents from the shadow activity to learn which tool a tap opened. The controller field links
 * each test's activity to the teardown that destroys it.
 */
package app.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.app.MainActivity;
import com.zenroro.app.R;
import com.zenroro.app.ToolActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import itembinding.CardBinding;

@RunWith(RobolectricTestRunner.class)
public class ToolListTest {
    /**
     * Set by openTab, which every test here calls, and read by closeActivity to drive that
     * activity to destroyed.
     */
    private ActivityController<MainActivity> controller;

    // A live MainActivity would be recreated by a later test's night mode change: close it.
    @After
    public void closeActivity() {
        // Goes through pause and stop before destroy so the activity leaves the resumed state in
        // lifecycle order.
        controller.pause().stop().destroy();
    }

    private MainActivity openTab(int tab) {
        // setup() runs create, start and resume, so the tab buttons exist and can be clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(tab).performClick();
        // Idling runs whatever the click queued on the main looper, such as a fragment change,
        // before the test looks up the tab's fragment or views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ToolsFragment tools(MainActivity activity) {
        // Depends on the tools fragment being added under the tag tab_tools; if none is attached
        // this returns null and later field reads throw.
        return (ToolsFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_tools");
    }

    // Headers as "#title", tools as their slug, in list order.
    private static List<String> shown(ToolsFragment fragment) {
        List<String> rows = new ArrayList<>();
        for (ListEntry entry : fragment.adapter.items) {
            // Every entry that is not a HeaderItem is cast to ToolItem, so any other entry type
            // would throw ClassCastException here.
            rows.add(entry instanceof HeaderItem ? "#" + ((HeaderItem) entry).title : ((ToolItem) entry).tool.slug);
        }
        return rows;
    }

    /**
     * A tall fixed size lays out rows far below a normal screen height, because
     * findViewHolderForAdapterPosition returns null for rows that were not laid out.
     */
    private static RecyclerView laidOut(ToolsFragment fragment) {
        RecyclerView recycler = fragment.binding.recycler;
        recycler.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler;
    }

    /**
     * Pops the next started-activity intent, so each call consumes one; null means nothing was
     * started since the previous pop. A non-null intent must target ToolActivity, and the tool
     * comes from its extra_tool_slug string extra.
     */
    private static String startedSlug(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(ToolActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("extra_tool_slug");
    }

    @Test
    public void docxTabButtonsOpenTheirTools() {
        // Each click's intent is popped before the next click so the two checks cannot read each
        // other's intent.
        MainActivity activity = openTab(R.id.tab_docx);
        activity.findViewById(R.id.open_pdf_to_docx_tool).performClick();
        assertEquals("pdf-to-docx", startedSlug(activity));
        activity.findViewById(R.id.open_docx_tool).performClick();
        assertEquals("docx-converter", startedSlug(activity));
    }

    @Test
    public void toolsAreGroupedWithCategoryIconsAndATapOpensTheTool() {
        MainActivity activity = openTab(R.id.tab_tools);
        ToolsFragment fragment = tools(activity);
        // Walks the items remembering the last header seen: each tool must sit under the header of
        // its own category, and a tool before any header compares against null and fails.
        List<String> headers = new ArrayList<>();
        String header = null;
        int toolRows = 0;
        for (ListEntry entry : fragment.adapter.items) {
            if (entry instanceof HeaderItem) {
                header = ((HeaderItem) entry).title;
                headers.add(header);
            } else {
                assertEquals(header, ((ToolItem) entry).tool.category);
                toolRows++;
            }
        }
        // Headers must match the catalog's categories in the same order, and the number of tool
        // rows must equal the catalog size.
        assertEquals(ToolCatalog.categories, headers);
        assertEquals(ToolCatalog.tools.size(), toolRows);

        // Expected icon resource per category; a category missing here makes icons.get return null
        // and the int unboxing throw.
        Map<String, Integer> icons = new HashMap<>();
        icons.put("Organize", R.drawable.ic_tool_organize);
        icons.put("Optimize", R.drawable.ic_tool_optimize);
        icons.put("Convert from PDF", R.drawable.ic_tool_from_pdf);
        icons.put("Convert to PDF", R.drawable.ic_tool_to_pdf);
        icons.put("Edit", R.drawable.ic_tool_edit);
        icons.put("PDF Security", R.drawable.ic_tool_other);
        RecyclerView recycler = laidOut(fragment);
        for (int i = 0; i < fragment.adapter.items.size(); i++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            // Tool rows are expected to bind as CardViewHolder and headers as TextViewHolder; a
            // null holder for a row that was not laid out falls into the else branch and fails
            // there.
            if (holder instanceof CardViewHolder) {
                ToolDef tool = ((ToolItem) fragment.adapter.items.get(i)).tool;
                CardBinding card = ((CardViewHolder) holder).binding;
                assertEquals(tool.name, card.toolName.getText().toString());
                assertEquals(tool.intro, card.toolIntro.getText().toString());
                // The slug is the assertion message, naming the tool whose icon is wrong;
                // getCreatedFromResId reports which drawable resource the image came from.
                assertEquals(tool.slug, (int) icons.get(tool.category),
                        shadowOf(card.toolIcon.getDrawable()).getCreatedFromResId());
                // Shifting right by 24 keeps only the alpha byte of the ARGB colour, so these
                // checks just require a non-transparent tint: 0x80FF0000 gives 0x80, while
                // 0x00FF0000 gives 0 and fails.
                assertNotEquals(0, card.iconContainer.getBackgroundTintList().getDefaultColor() >>> 24);
                assertNotEquals(0, card.toolIcon.getImageTintList().getDefaultColor() >>> 24);
            } else {
                assertEquals(((HeaderItem) fragment.adapter.items.get(i)).title,
                        ((TextViewHolder) holder).label.getText().toString());
            }
        }

        // Position 1 is the first row after the first header; the expected slugs assume the first
        // category opens with merge and then split.
        View merge = recycler.findViewHolderForAdapterPosition(1).itemView;
        merge.performClick();
        assertEquals("merge", startedSlug(activity));
        // A tap straight after the first one starts no activity, so startedSlug returns null.
        merge.performClick();
        assertNull(startedSlug(activity));
        fragment.updatedAt -= 600; // the app reads the wall clock: move the last tap 600 ms back
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("split", startedSlug(activity));
    }

    @Test
    public void searchMatchesNameIntroSlugAndCategoryAndSurvivesRecreation() {
        MainActivity activity = openTab(R.id.tab_tools);
        EditText search = activity.findViewById(R.id.search_input);
        ToolsFragment fragment = tools(activity);

        // Surrounding spaces and letter case do not stop a match, and a header appears only for a
        // category that keeps at least one matching tool.
        search.setText("  Add PAGE ");
        assertEquals(Arrays.asList("#Edit", "page-numbers"), shown(fragment));
        search.setText("draft");
        assertEquals(Arrays.asList("#Edit", "watermark"), shown(fragment));
        search.setText("pdfa");
        assertEquals(Arrays.asList("#Convert from PDF", "pdfa"), shown(fragment));

        // When nothing matches the RecyclerView is hidden and the empty view shown; the next
        // matching query swaps them back.
        search.setText("no such tool");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, fragment.binding.recycler.getVisibility());
        // The query matches the PDF Security category name, so the tools listed under that header
        // come back even though names such as compare do not contain the word.
        search.setText("SECURITY");
        List<String> security = Arrays.asList("#PDF Security", "compare", "unlock", "protect", "redact");
        assertEquals(security, shown(fragment));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.recycler.getVisibility());

        // After recreation the new activity must keep the query text and its new tools fragment
        // must show the same filtered rows.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity again = controller.get();
        assertEquals("SECURITY", ((EditText) again.findViewById(R.id.search_input)).getText().toString());
        assertEquals(security, shown(tools(again)));
    }
}
