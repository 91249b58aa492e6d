package com.zenroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.tool.FieldDef;
import app.tool.FieldKind;
import app.tool.ToolCatalog;
import app.tool.ToolDef;

@RunWith(RobolectricTestRunner.class)
public class ToolFormTest {
    static ActivityController<ToolActivity> build(String slug) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (slug != null) intent.putExtra("extra_tool_slug", slug);
        return Robolectric.buildActivity(ToolActivity.class, intent).setup();
    }

    static View field(ToolActivity a, int index) {
        return a.binding.formContainer.getChildAt(index);
    }

    static MaterialAutoCompleteTextView dropdown(ToolActivity a, int index) {
        return (MaterialAutoCompleteTextView) ((TextInputLayout) field(a, index)).getEditText();
    }

    static MaterialCheckBox checkBox(ToolActivity a, int index) {
        ViewGroup group = (ViewGroup) field(a, index);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof MaterialCheckBox) return (MaterialCheckBox) group.getChildAt(i);
        }
        throw new AssertionError("no checkbox at " + index);
    }

    /** Opens the dropdown and taps the option at position, as a user does. */
    static void choose(MaterialAutoCompleteTextView d, int position) {
        d.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListPopupWindow popup = ReflectionHelpers.getField(d, "mPopup");
        assertTrue(popup.isShowing());
        popup.performItemClick(position);
    }

    @Test
    public void everyToolShowsItsTitleIntroPickersAndOneControlPerField() {
        List<ToolDef> all = new ArrayList<>(ToolCatalog.tools);
        all.add(ToolCatalog.docxConverter);
        for (ToolDef tool : all) {
            ToolActivity a = build(tool.slug).get();
            assertEquals(tool.name, a.getSupportActionBar().getTitle().toString());
            assertEquals(tool.intro, a.binding.introText.getText().toString());
            int pickers = tool.secondFileField.isEmpty() ? 1 : 2;
            assertEquals(tool.slug, pickers + tool.fields.size(), a.binding.formContainer.getChildCount());
            for (int i = 0; i < pickers; i++) {
                ViewGroup section = (ViewGroup) field(a, i);
                String label = i == 0 ? tool.fileLabel : tool.secondFileLabel;
                assertEquals(a.getString(R.string.pick_file, label), ((MaterialButton) section.getChildAt(0)).getText().toString());
                assertTrue(section.getChildAt(1) instanceof ChipGroup);
            }
            for (int i = 0; i < tool.fields.size(); i++) {
                FieldDef f = (FieldDef) tool.fields.get(i);
                int index = pickers + i;
                if (f.kind == FieldKind.SELECT) {
                    int def = ToolCatalog.indexOfOption(f, f.defaultValue);
                    assertEquals(f.name, ToolCatalog.optionLabels(f).get(def), dropdown(a, index).getText().toString());
                    assertEquals(f.name, ToolCatalog.optionValue(f, def), a.selectedValues.get(f.name));
                    assertEquals(f.label, ((TextInputLayout) field(a, index)).getHint().toString());
                } else if (f.kind == FieldKind.CHECKBOX) {
                    assertEquals(f.label, checkBox(a, index).getText().toString());
                    assertFalse(f.name, checkBox(a, index).isChecked());
                } else {
                    TextView input = ((TextInputLayout) field(a, index)).getEditText();
                    int type = f.kind == FieldKind.NUMBER ? InputType.TYPE_CLASS_NUMBER
                            : f.kind == FieldKind.PASSWORD ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                            : f.kind == FieldKind.TEXTAREA ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                            : InputType.TYPE_CLASS_TEXT;
                    assertEquals(f.name, type, input.getInputType());
                    assertEquals(f.name, f.defaultValue, input.getText().toString());
                }
            }
        }
    }

    @Test
    public void fieldsShowHideEnableAndResetByTheRules() {
        // split: pages only for mode "ranges", every only for mode "every"
        ToolActivity a = build("split").get();
        assertEquals(View.VISIBLE, field(a, 2).getVisibility());
        assertEquals(View.GONE, field(a, 3).getVisibility());
        choose(dropdown(a, 1), 1);
        assertEquals("every", a.selectedValues.get("mode"));
        assertEquals(ToolCatalog.optionLabels((FieldDef) a.tool.fields.get(0)).get(1), dropdown(a, 1).getText().toString());
        assertEquals(View.GONE, field(a, 2).getVisibility());
        assertEquals(View.VISIBLE, field(a, 3).getVisibility());

        // docx converter: 1 direction, 2 use_other_font, 3 bijoy_font, 4 bijoy_2003_compatible
        a = build(ToolCatalog.docxToolId).get();
        assertEquals(View.VISIBLE, field(a, 2).getVisibility());
        assertEquals(View.VISIBLE, field(a, 3).getVisibility());
        assertFalse(dropdown(a, 3).isEnabled());
        assertEquals(View.GONE, field(a, 4).getVisibility());
        checkBox(a, 2).performClick();
        assertEquals("1", a.selectedValues.get("use_other_font"));
        assertTrue(dropdown(a, 3).isEnabled());
        choose(dropdown(a, 3), 3);
        assertEquals(ToolCatalog.fontNames.get(3), a.selectedValues.get("bijoy_font"));
        checkBox(a, 2).performClick();
        assertFalse(a.selectedValues.containsKey("use_other_font"));
        assertFalse(dropdown(a, 3).isEnabled());
        assertEquals("SutonnyMJ", a.selectedValues.get("bijoy_font"));
        assertEquals("SutonnyMJ", dropdown(a, 3).getText().toString());
        choose(dropdown(a, 1), 1);
        assertEquals("bijoy-to-unicode", a.selectedValues.get("direction"));
        assertEquals(View.GONE, field(a, 2).getVisibility());
        assertEquals(View.GONE, field(a, 3).getVisibility());
        assertEquals(View.VISIBLE, field(a, 4).getVisibility());
    }

    @Test
    public void missingOrUnknownSlugClosesTheScreen() {
        assertTrue(build(null).get().isFinishing());
        assertTrue(build("no-such-tool").get().isFinishing());
    }

    @Test
    public void textSelectAndCheckboxValuesSurviveRecreation() {
        ActivityController<ToolActivity> c = build("split");
        choose(dropdown(c.get(), 1), 1);
        ((TextInputLayout) field(c.get(), 3)).getEditText().setText("7");
        ToolActivity a = c.recreate().get();
        assertEquals("every", a.selectedValues.get("mode"));
        assertEquals(ToolCatalog.optionLabels((FieldDef) a.tool.fields.get(0)).get(1), dropdown(a, 1).getText().toString());
        assertEquals("7", ((TextInputLayout) field(a, 3)).getEditText().getText().toString());
        assertEquals(View.VISIBLE, field(a, 3).getVisibility());
        assertEquals(View.GONE, field(a, 2).getVisibility());

        c = build(ToolCatalog.docxToolId);
        checkBox(c.get(), 2).performClick();
        choose(dropdown(c.get(), 3), 3);
        a = c.recreate().get();
        assertTrue(checkBox(a, 2).isChecked());
        assertTrue(dropdown(a, 3).isEnabled());
        assertEquals(ToolCatalog.fontNames.get(3), a.selectedValues.get("bijoy_font"));
        assertEquals(ToolCatalog.fontNames.get(3), dropdown(a, 3).getText().toString());
    }
}
