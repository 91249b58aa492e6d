/*
 * Shows a form for one document tool chosen by the "extra_tool_slug" intent extra, lets the user
 * pick input files, and starts a background job that processes them. onCreate looks the tool up in
 * ToolCatalog, adds one or two file pickers, then builds one view per FieldDef into the form
 * container. All views and values are kept in maps keyed by field name, and the other methods read
 * those maps. The form is then restored from the saved bundle. refreshFieldStates re-applies the
 * catalog's visibility and enable rules from the current values. startProcessing checks files and
 * fields, builds the request payload, and launches the coroutine held in currentJob, which
 * cancelProcessing can stop.
 */
package com.zenroro.app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import databinding.ConverterBinding;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import task.ShowProgressTask;

import app.tool.ActionClickListener;
import app.tool.BackCallback;
import app.tool.AddFilesContinuation;
import app.tool.FieldDef;
import app.tool.FieldKind;
import app.tool.PickedFile;
import app.tool.RestorePickedFilesContinuation;
import app.tool.ResultDialogCoroutine;
import app.tool.ToolActionListener;
import app.tool.ToolCatalog;
import app.tool.ToolCheckboxListener;
import app.tool.ToolDef;
import app.tool.ToolOptionListener;
import app.tool.ToolPickCallback;
import app.tool.ToolRemoveListener;
import app.tool.ToolSpinnerAdapter;

import widget.DropdownClickListener;
import widget.DropdownFocusListener;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;

public final class ToolActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ConverterBinding binding;
    public ToolDef tool;
    /**
     * Holds the option value of each select, and the checkedValue of each checked checkbox; an
     * unchecked checkbox has no key here at all.
     */
    public final HashMap selectedValues = new HashMap<>();
    /**
     * Edit texts for every field that is neither a select nor a checkbox, read by
     * collectFieldValues and by payload building.
     */
    public final HashMap textInputs = new HashMap<>();
    /**
     * Layouts that can show an error: selects and text fields only, so checkbox fields never get a
     * visible validation error.
     */
    public final HashMap inputLayouts = new HashMap<>();
    /**
     * Outermost view of each field, which refreshFieldStates shows, hides and enables.
     */
    public final HashMap fieldContainers = new HashMap<>();
    public final HashMap dropdowns = new HashMap<>();
    public final HashMap checkBoxes = new HashMap<>();
    /**
     * One list of PickedFile per picker field, created empty in addPickerSection; its key set
     * decides which pickers startProcessing checks.
     */
    public final HashMap pickedFiles = new HashMap<>();
    public final HashMap chipGroups = new HashMap<>();
    /**
     * Processing job; startProcessing will not launch a new one while this is active, and
     * cancelProcessing clears it.
     */
    public Job currentJob;
    public String runningSlug = "";
    /**
     * Picker field waiting for a file result; it is saved across recreation so a result that
     * arrives after a restart still reaches the right field.
     */
    public String activePickerField;

    /**
     * Launchers are registered at construction, before the activity starts, as
     * registerForActivityResult requires; both results go to ToolPickCallback, told apart by its
     * second argument.
     */
    public final ActivityResultLauncher singleFilePicker = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ToolPickCallback(this, 0));

    public final ActivityResultLauncher multiFilePicker = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), new ToolPickCallback(this, 1));

    public static String[] mimeTypesFor(List extensions) {
        ArrayList mimeTypes = new ArrayList<>(extensions.size());
        for (Object ext : extensions) {
            String mime = ((String) ext).toLowerCase(Locale.ROOT);
            String mimeResolved = switch (mime) {
                case "pdf" -> "application/pdf";
                case "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                case "jpg" -> "image/jpeg";
                case "jpeg" -> "image/jpeg";
                default -> "*/*";
            };
            mimeTypes.add(mimeResolved);
        }
        return (String[]) mimeTypes.toArray(new String[0]);
    }

    /**
     * Sets the flag on the root and then depth-first on every descendant, since setEnabled on a
     * ViewGroup does not reach its children by itself.
     */
    public static void setEnabledRecursive(View root, boolean enabled) {
        root.setEnabled(enabled);
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View view = viewGroup.getChildAt(i);
                setEnabledRecursive(view, enabled);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the root is attached later by setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_tool, null, false);
        ConverterBinding inflated = null;
        int missingId;
        // Each step stores the id it is about to look up before searching, so when a lookup
        // returns null the break leaves inflated null and missingId names the view that was
        // absent.
        lookup: {
            missingId = R.id.cancel_button;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.cancel_button);
            if (cancelButton == null) {
                break lookup;
            }
            missingId = R.id.copy_button;
            MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.copy_button);
            if (copyButton == null) {
                break lookup;
            }
            missingId = R.id.form_container;
            LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.form_container);
            if (formContainer == null) {
                break lookup;
            }
            missingId = R.id.open_button;
            MaterialButton openButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.open_button);
            if (openButton == null) {
                break lookup;
            }
            missingId = R.id.preview_button;
            MaterialButton previewButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.preview_button);
            if (previewButton == null) {
                break lookup;
            }
            missingId = R.id.progress_bar;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressIndicator == null) {
                break lookup;
            }
            missingId = R.id.result_card;
            MaterialCardView resultCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.result_card);
            if (resultCard == null) {
                break lookup;
            }
            missingId = R.id.result_detail;
            TextView resultDetail = (TextView) ViewBindings.findChildViewById(view, R.id.result_detail);
            if (resultDetail == null) {
                break lookup;
            }
            missingId = R.id.result_title;
            TextView resultTitle = (TextView) ViewBindings.findChildViewById(view, R.id.result_title);
            if (resultTitle == null) {
                break lookup;
            }
            missingId = R.id.run_button;
            MaterialButton runButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.run_button);
            if (runButton == null) {
                break lookup;
            }
            missingId = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
            if (scrollView == null) {
                break lookup;
            }
            missingId = R.id.share_button;
            MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.share_button);
            if (shareButton == null) {
                break lookup;
            }
            missingId = R.id.tool_intro;
            TextView introText = (TextView) ViewBindings.findChildViewById(view, R.id.tool_intro);
            if (introText == null) {
                break lookup;
            }
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) {
                break lookup;
            }
            inflated = new ConverterBinding((LinearLayout) view, cancelButton, copyButton, formContainer,
                    openButton, previewButton, progressIndicator, resultCard, resultDetail,
                    resultTitle, runButton, scrollView, shareButton, introText, toolbar);
        }
        if (inflated == null) {
            // A layout without any one of the required views fails at once, naming that view's
            // resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        this.binding = inflated;
        LinearLayout root = (LinearLayout) view;
        this.setContentView(root);
        // The toolbar must be the support action bar before the up arrow and the tool title below
        // can be set on it.
        this.setSupportActionBar((MaterialToolbar) binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String slug = this.getIntent().getStringExtra("extra_tool_slug");
        // With no slug there is no tool to show, so the activity closes without building a form.
        if (slug == null) {
            this.finish();
            return;
        }

        ToolDef selectedTool = null;
        // The DOCX converter is matched by its own slug first; otherwise the first catalog entry
        // with an equal slug wins.
        if (slug.equals(ToolCatalog.docxToolId)) {
            selectedTool = ToolCatalog.docxConverter;
        } else {
            for (ToolDef candidate : (Iterable<ToolDef>) ToolCatalog.tools) {
                if (Objects.equals(candidate.slug, slug)) {
                    selectedTool = candidate;
                    break;
                }
            }
        }

        if (selectedTool == null) {
            this.finish();
            return;
        }

        this.tool = selectedTool;
        ActionBar actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setTitle(tool.name);
        }
        ((TextView) binding.introText).setText(tool.intro);
        // Pickers are added before the fields, so they always sit at the top of the form; the
        // second picker exists only when its field name is non-empty.
        this.addPickerSection(tool.fileField, tool.fileLabel);
        if (tool.secondFileField.length() > 0) {
            this.addPickerSection(tool.secondFileField, tool.secondFileLabel);
        }

        for (FieldDef field : (List<FieldDef>) tool.fields) {
            // Kind ordinals: 1 number, 2 select, 3 checkbox, 4 password, 5 multi-line text
            int kind = field.kind.ordinal();
            String hint = field.hint;
            // For a select, the value at the default index is stored at once, so the payload has a
            // value even if the user never opens the list, and the label at that same index is
            // shown.
            if (kind == 2) {
                ArrayList labels = ToolCatalog.optionLabels(field);
                int defaultIndex = ToolCatalog.indexOfOption(field, field.defaultValue);
                this.selectedValues.put(field.name, ToolCatalog.optionValue(field, defaultIndex));
                TextInputLayout textLayout = new TextInputLayout(this, null, R.attr.textInputStyle);
                textLayout.setHint(field.label);
                textLayout.setHelperText(hint.length() > 0 ? hint : null);
                textLayout.setPlaceholderText(field.placeholder.length() > 0 ? field.placeholder : null);
                // End icon mode 3 is TextInputLayout's dropdown arrow.
                textLayout.setEndIconMode(3);
                textLayout.setPadding(0, textLayout.getResources().getDimensionPixelSize(R.dimen.field_spacing), 0, 0);
                MaterialAutoCompleteTextView dropdown = new MaterialAutoCompleteTextView(textLayout.getContext(), null);
                Context context = textLayout.getContext();
                dropdown.setAdapter(new ToolSpinnerAdapter(context, labels));
                // Threshold 0 and input type 0 make the view a pick-only list with no typed
                // filtering; a choice is reported to ToolOptionListener along with this field.
                dropdown.setThreshold(0);
                dropdown.setText((CharSequence) labels.get(defaultIndex), false);
                dropdown.setInputType(0);
                dropdown.setOnClickListener(new DropdownClickListener(5, dropdown));
                dropdown.setOnFocusChangeListener(new DropdownFocusListener(2, dropdown));
                dropdown.setOnItemClickListener(new ToolOptionListener(this, field));
                textLayout.addView(dropdown);
                // A select goes into three maps: its layout for errors, as its container for
                // visibility, and the dropdown itself for enabling and resets.
                this.inputLayouts.put(field.name, textLayout);
                this.fieldContainers.put(field.name, textLayout);
                this.dropdowns.put(field.name, dropdown);
                ((LinearLayout) binding.formContainer).addView(textLayout);
            } else if (kind == 3) {
                MaterialCheckBox checkBox = new MaterialCheckBox(this, null);
                checkBox.setText(field.label);
                // Checked only when the default is exactly "1" or "on"; only then is checkedValue
                // stored, which keeps the rule that unchecked boxes have no key.
                checkBox.setChecked(Objects.equals(field.defaultValue, "1") || Objects.equals(field.defaultValue, "on"));
                checkBox.setOnCheckedChangeListener(new ToolCheckboxListener(this, field));
                if (checkBox.isChecked()) {
                    this.selectedValues.put(field.name, field.checkedValue);
                }

                this.checkBoxes.put(field.name, checkBox);
                // Vertical container for an optional group label, the checkbox and an optional
                // hint line.
                LinearLayout container = new LinearLayout(this);
                container.setOrientation(1);
                if (field.groupLabel.length() > 0) {
                    TextView eyebrow = new TextView(this);
                    eyebrow.setText(field.groupLabel);
                    eyebrow.setTextAppearance(R.style.TextAppearance_Avro_GroupLabel);
                    eyebrow.setPadding(0, eyebrow.getResources().getDimensionPixelSize(R.dimen.field_spacing), 0, 0);
                    container.addView(eyebrow);
                }

                container.addView(checkBox);
                if (hint.length() > 0) {
                    TextView help = new TextView(this);
                    help.setText(hint);
                    help.setTextAppearance(R.style.TextAppearance_Avro_Hint);
                    float density = help.getResources().getDisplayMetrics().density;
                    // Hint is indented 40 dp converted to pixels, e.g. 80 px at density 2.0.
                    help.setPadding((int) (40 * density), 0, 0, 0);
                    container.addView(help);
                }

                // The container, not the checkbox, is registered, so hiding the field also hides
                // its label and hint.
                this.fieldContainers.put(field.name, container);
                ((LinearLayout) binding.formContainer).addView(container);
            } else {
                TextInputLayout textLayout = new TextInputLayout(this, null, R.attr.textInputStyle);
                textLayout.setHint(field.label);
                textLayout.setHelperText(hint.length() > 0 ? hint : null);
                textLayout.setPadding(0, textLayout.getResources().getDimensionPixelSize(R.dimen.field_spacing), 0, 0);
                Context context = textLayout.getContext();
                TextInputEditText editText = new TextInputEditText(context, null);
                editText.setText(field.defaultValue);
                // Maps kind to Android InputType flags: number gets 2, password 129, multi-line
                // text 131073, and every other kind plain text, 1.
                editText.setInputType(kind != 1 ? kind != 4 ? kind != 5 ? 1 : 131073 : 129 : 2);
                if (field.kind == FieldKind.TEXTAREA) {
                    editText.setMinLines(3);
                }
                textLayout.addView(editText);
                this.textInputs.put(field.name, editText);
                this.inputLayouts.put(field.name, textLayout);
                this.fieldContainers.put(field.name, textLayout);
                ((LinearLayout) binding.formContainer).addView(textLayout);
            }
        }

        // The first refresh runs only after every field exists, because a field's visibility or
        // enable rule may depend on any other field.
        this.refreshFieldStates();
        binding.actionButton.setText(tool.name);
        binding.actionButton.setOnClickListener(new ToolActionListener(this, 0));
        // The preview button stays hidden unless the tool has a preview endpoint.
        if (tool.previewEndpoint.length() > 0) {
            binding.previewButton.setVisibility(0);
            binding.previewButton.setOnClickListener(new ToolActionListener(this, 1));
        }

        binding.cancelButton.setOnClickListener(new ToolActionListener(this, 2));
        // Back presses go to this activity's callback, and onSupportNavigateUp routes the toolbar
        // arrow through it too.
        this.getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 2));
        if (savedInstanceState != null) {
            this.activePickerField = savedInstanceState.getString("active_picker_field");
            for (Map.Entry entry : (Set<Map.Entry>) this.textInputs.entrySet()) {
                String key = (String) entry.getKey();
                TextView input = (TextInputEditText) entry.getValue();
                // A saved value replaces the default; a field with no saved key keeps its default.
                String saved = savedInstanceState.getString("field_value_" + key);
                if (saved != null) {
                    input.setText(saved);
                }
            }

            for (FieldDef field : (List<FieldDef>) tool.fields) {
                int kind = field.kind.ordinal();
                String name = field.name;
                if (kind == 2) {
                    String saved = savedInstanceState.getString("field_value_" + name);
                    if (saved == null) {
                        continue;
                    }
                    // The bundle holds the option value, not its label, so it is turned back into
                    // an index to find both the stored value and the shown label.
                    int index = ToolCatalog.indexOfOption(field, saved);
                    this.selectedValues.put(name, ToolCatalog.optionValue(field, index));
                    MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) this.dropdowns.get(name);
                    if (dropdown != null) {
                        dropdown.setText((CharSequence) ToolCatalog.optionLabels(field).get(index), false);
                    }
                } else if (kind == 3) {
                    boolean checked = savedInstanceState.getBoolean("field_value_" + name, false);
                    MaterialCheckBox checkBox = (MaterialCheckBox) this.checkBoxes.get(name);
                    if (checkBox != null) {
                        checkBox.setChecked(checked);
                    }

                    // Mirrors the restored state into selectedValues, removing the key when
                    // unchecked, as at creation.
                    if (checked) {
                        this.selectedValues.put(name, field.checkedValue);
                    } else {
                        this.selectedValues.remove(name);
                    }
                }
            }

            // Refreshed again because restored values can change which fields are visible or
            // enabled.
            this.refreshFieldStates();
            // Picked files are rebuilt from the bundle in a coroutine, so their chips can appear
            // after onCreate has returned.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RestorePickedFilesContinuation(this, savedInstanceState, null));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("active_picker_field", this.activePickerField);
        // Every picker is written, including empty ones, under "picked_files_" plus the field
        // name.
        for (Map.Entry entry : (Set<Map.Entry>) this.pickedFiles.entrySet()) {
            String key = (String) entry.getKey();
            List files = (List) entry.getValue();
            String arrayKey = "picked_files_" + key;
            ArrayList uris = new ArrayList<>(files.size());
            for (PickedFile file : (List<PickedFile>) files) {
                // Only the URI string of each file is kept; name, size and type are not saved.
                uris.add(file.uri.toString());
            }
            outState.putStringArrayList(arrayKey, new ArrayList<>(uris));
        }

        for (Map.Entry entry : (Set<Map.Entry>) this.textInputs.entrySet()) {
            String key = (String) entry.getKey();
            TextInputEditText input = (TextInputEditText) entry.getValue();
            Editable editable = input.getText();
            String text = editable != null ? editable.toString() : null;
            // Missing text is saved as "" so restore always finds a string for every text field.
            outState.putString("field_value_" + key, text != null ? text : "");
        }

        // Selects share the "field_value_" prefix with text fields; a select with no stored value
        // saves its default, and a checkbox saves a boolean.
        for (FieldDef field : (List<FieldDef>) tool.fields) {
            int kind = field.kind.ordinal();
            String key = "field_value_" + field.name;
            if (kind == 2) {
                String value = (String) this.selectedValues.get(field.name);
                if (value == null) {
                    value = field.defaultValue;
                }
                outState.putString(key, value);
            } else if (kind == 3) {
                MaterialCheckBox checkBox = (MaterialCheckBox) this.checkBoxes.get(field.name);
                boolean checked = checkBox != null && checkBox.isChecked();
                outState.putBoolean(key, checked);
            }
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        this.getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Builds a vertical section with a choose button and a chip group, and adds it to the form;
     * the button's click is handled by ActionClickListener for this field name.
     */
    public final void addPickerSection(String fieldName, String label) {
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(1);
        section.setPadding(0, section.getResources().getDimensionPixelSize(R.dimen.field_spacing), 0, 0);
        MaterialButton chooseBtn = new MaterialButton(this, null);
        chooseBtn.setText(this.getString(R.string.pick_file, label));
        chooseBtn.setOnClickListener(new ActionClickListener(this, 0, fieldName));
        ChipGroup chipGroup = new ChipGroup(this);
        // The empty list registers the field in pickedFiles, which is what makes startProcessing
        // check it; calling this again for the same name replaces the list and its chips.
        ArrayList files = new ArrayList<>();
        this.pickedFiles.put(fieldName, files);
        this.chipGroups.put(fieldName, chipGroup);
        section.addView(chooseBtn);
        section.addView(chipGroup);
        ((LinearLayout) binding.formContainer).addView(section);
    }

    /**
     * Rebuilds all chips from the field's list; two files a.pdf and b.pdf show as "1. a.pdf" and
     * "2. b.pdf", a single file just as "a.pdf".
     */
    public final void refreshChips(String fieldName) {
        ViewGroup chipGroup = (ChipGroup) this.chipGroups.get(fieldName);
        if (chipGroup == null) {
            return;
        }
        // A chip group always has a file list, since addPickerSection creates both together.
        chipGroup.removeAllViews();
        List files = (List) this.pickedFiles.get(fieldName);
        int index = 0;
        for (Object item : files) {
            int number = index + 1;
            PickedFile file = (PickedFile) item;
            Chip chip = new Chip(this, null);
            // Number the chips only when more than one file is picked
            chip.setText(files.size() > 1 ? number + ". " + file.displayName : file.displayName);
            chip.setCloseIconVisible(true);
            // Each chip's close icon is bound to its own PickedFile, so removal goes by file, not
            // by position.
            chip.setOnCloseIconClickListener(new ToolRemoveListener(this, fieldName, file));
            chipGroup.addView(chip);
            index = number;
        }
    }

    /**
     * Builds a PickedFile from the content provider's first row, keeping "file" and size 0 when a
     * column is absent or null; returns null only when the query raises SecurityException.
     */
    public static final PickedFile queryFileInfo(ToolActivity activity, Uri uri) {
        String fallbackName = "file";
        long fallbackSize = 0L;

        // try-with-resources closes the cursor even when the query throws.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null) {
                // These are the OpenableColumns display-name and size column names.
                int nameIdx = cursor.getColumnIndex("_display_name");
                int sizeIdx = cursor.getColumnIndex("_size");
                if (cursor.moveToFirst()) {
                    if (nameIdx >= 0) {
                        String name = cursor.getString(nameIdx);
                        if (name != null) {
                            fallbackName = name;
                        }
                    }
                    if (sizeIdx >= 0 && !cursor.isNull(sizeIdx)) {
                        fallbackSize = cursor.getLong(sizeIdx);
                    }
                }
            }
        } catch (SecurityException e) {
            return null;
        }

        String mimeType = null;
        try {
            mimeType = activity.getContentResolver().getType(uri);
        } catch (SecurityException ignored) {
        }
        // With no type from the resolver, the first MIME type from the tool's extensions is used,
        // e.g. extensions ["docx", "pdf"] give the DOCX type.
        if (mimeType == null) {
            String[] types = mimeTypesFor(activity.tool.fileExtensions);
            if (types.length == 0) {
                // A tool with no file extensions makes this throw instead of returning a file.
                throw new NoSuchElementException("Array is empty.");
            }
            mimeType = types[0];
        }

        return new PickedFile(uri, fallbackName, fallbackSize, mimeType);
    }

    public final void onFilesPicked(List uris) {
        // A result with no pending picker field is dropped; the field is cleared first, so a later
        // result cannot reuse it.
        String fieldName = this.activePickerField;
        if (fieldName != null) {
            this.activePickerField = null;
            // An empty list means the picker was cancelled, and nothing is added.
            if (!uris.isEmpty()) {
                for (Uri uri : (List<Uri>) uris) {
                    try {
                        // Flag 1 asks for persistable read access, so URIs saved in
                        // onSaveInstanceState can still be read after the activity is recreated;
                        // providers that refuse it are ignored.
                        this.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (SecurityException ignored) {
                    }
                }

                // Looking up and adding the files is left to AddFilesContinuation in the lifecycle
                // scope, so it stops with the activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new AddFilesContinuation(this, fieldName, uris, null));
            }
        }
    }

    /**
     * While busy, the action and preview buttons are disabled, the progress bar and cancel button
     * are shown, and the whole form is disabled; false reverses each step.
     */
    public final void setBusy(boolean busy) {
        binding.actionButton.setEnabled(!busy);
        binding.previewButton.setEnabled(!busy);
        binding.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        binding.cancelButton.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (busy) {
            binding.resultCard.setVisibility(View.GONE);
        }

        LinearLayout formContainer = (LinearLayout) binding.formContainer;
        setEnabledRecursive(formContainer, !busy);
    }

    public final void showProgressDelayed() {
        binding.resultCard.setVisibility(View.VISIBLE);
        // The panel is made visible now, and ShowProgressTask is posted to the root's queue, so it
        // runs after the current frame's work.
        binding.root.post(new ShowProgressTask(11, this));
    }

    public final void cancelProcessing() {
        Job job = this.currentJob;
        if (job != null) {
            // A null cause means a plain cancellation.
            job.cancel((CancellationException) null);
        }

        // Cleared even when the job was already done, so startProcessing's guard lets a new run
        // start.
        this.currentJob = null;
        this.setBusy(false);
        View root = binding.root;
        // Duration -1 is a short Snackbar.
        Snackbar.make(root, root.getResources().getText(R.string.job_cancelled), -1).show();
    }

    public final HashMap collectFieldValues() {
        // Works on a copy, so text values never end up in selectedValues; text entries override
        // any select or checkbox entry with the same name.
        HashMap values = new HashMap<>(this.selectedValues);
        for (Map.Entry textEntry : (Set<Map.Entry>) this.textInputs.entrySet()) {
            String key = (String) textEntry.getKey();
            Editable it = ((TextInputEditText) textEntry.getValue()).getText();
            String value = it != null ? it.toString() : null;
            if (value == null) {
                value = "";
            }

            values.put(key, value);
        }

        return values;
    }

    public final void refreshFieldStates() {
        // One snapshot of values is used for the whole pass, so a select reset here affects other
        // fields only on the next refresh.
        HashMap values = this.collectFieldValues();
        for (FieldDef field : (List<FieldDef>) tool.fields) {
            View container = (View) this.fieldContainers.get(field.name);
            if (container == null) {
                continue;
            }
            container.setVisibility(ToolCatalog.isVisible(field, values) ? 0 : 8);
            // Enabled when no controlling field is set, or when that field's current value is in
            // the allowed list; e.g. field "mode" with allowed ["every"] and mode "ranges"
            // disables it.
            boolean enabled = field.enabledWhenField.length() == 0
                    || field.enabledWhenValues.contains(values.get(field.enabledWhenField));
            container.setEnabled(enabled);
            MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) this.dropdowns.get(field.name);
            if (dropdown != null) {
                dropdown.setEnabled(enabled);
                // A disabled select falls back to its default option
                if (!enabled && field.kind == FieldKind.SELECT) {
                    int index = ToolCatalog.indexOfOption(field, field.defaultValue);
                    this.selectedValues.put(field.name, ToolCatalog.optionValue(field, index));
                    dropdown.setText((CharSequence) ToolCatalog.optionLabels(field).get(index), false);
                }
            }

            TextInputEditText input = (TextInputEditText) this.textInputs.get(field.name);
            if (input != null) {
                input.setEnabled(enabled);
            }
        }
    }

    public final void startProcessing(String slug) {
        // A second tap while a job runs is ignored, whatever slug it asks for.
        Job job = this.currentJob;
        if (job != null && job.isActive()) {
            return;
        }

        ArrayList choices = new ArrayList<>();
        for (Map.Entry fieldEntry : (Set<Map.Entry>) this.pickedFiles.entrySet()) {
            String fieldName = (String) fieldEntry.getKey();
            List files = (List) fieldEntry.getValue();
            // Only the main picker uses tool.minFiles; every other picker needs one file, e.g.
            // minFiles 2 with one file picked stops here with the count message.
            String fieldLabel = Objects.equals(fieldName, tool.secondFileField) ? tool.secondFileLabel : tool.fileLabel;
            int minCount = Objects.equals(fieldName, tool.fileField) ? tool.minFiles : 1;
            if (files.size() >= minCount) {
                for (Object file : files) {
                    // Files are flattened into (field name, file) pairs for the job.
                    choices.add(new Pair(fieldName, file));
                }
                continue;
            }

            // The first picker short of files stops the run; as pickedFiles is a HashMap, which
            // picker is reported first when several fail is not fixed.
            String message;
            if (minCount > 1) {
                message = this.getString(R.string.min_files, minCount);
            } else {
                message = this.getString(R.string.pick_file_missing, fieldLabel);
            }
            Snackbar.make(binding.root, message, 0).show();
            return;
        }

        // More than 50 files in total is refused with a long toast before any field is checked.
        if (choices.size() > 50) {
            Toast.makeText(this, R.string.too_many_files, Toast.LENGTH_LONG).show();
            return;
        }

        HashMap values = this.collectFieldValues();
        HashMap payload = new HashMap<>();
        for (FieldDef field : (List<FieldDef>) tool.fields) {
            // UI-only and hidden fields are never sent.
            if (field.uiOnly || !ToolCatalog.isVisible(field, values)) {
                continue;
            }
            int kind = field.kind.ordinal();
            String name = field.name;
            if (kind == 2) {
                // Selects always send a value, falling back to the default
                String value = (String) this.selectedValues.get(name);
                if (value == null) {
                    value = field.defaultValue;
                }
                payload.put(name, value);
            } else if (kind == 3) {
                // Checkboxes send their value only while checked
                String value = (String) this.selectedValues.get(name);
                if (value != null) {
                    payload.put(name, value);
                }
            } else {
                TextInputEditText input = (TextInputEditText) this.textInputs.get(name);
                Editable text;
                String value;
                if (input != null && (text = input.getText()) != null) {
                    value = text.toString();
                } else {
                    value = null;
                }
                if (value == null) {
                    value = "";
                }
                // Empty text fields are left out of the payload rather than sent as "".
                if (value.length() > 0) {
                    payload.put(name, value);
                }
            }
        }

        // For the redact tool, the values of the checked "pattern_" fields are joined with commas,
        // e.g. "email,phone", and replace any "pattern" entry already in the payload.
        if (Objects.equals(tool.slug, "redact")) {
            ArrayList patterns = new ArrayList<>();
            for (FieldDef field : (List<FieldDef>) tool.fields) {
                if (field.name.startsWith("pattern_")) {
                    String value = (String) this.selectedValues.get(field.name);
                    if (value != null) {
                        patterns.add(value);
                    }
                }
            }
            if (!patterns.isEmpty()) {
                payload.put("pattern", TextUtils.join(",", patterns));
            }
        }

        // Checks visible fields in catalog order against the payload; the first failure shows its
        // error, focuses its input if it has one, and stops the run.
        for (FieldDef field : (List<FieldDef>) tool.fields) {
            if (!ToolCatalog.isVisible(field, values)) {
                continue;
            }
            String name = field.name;
            String value = (String) payload.get(name);
            // Required means present and not blank; a field left out of the payload counts as
            // missing.
            if (field.required && (value == null || StringsKt.isBlank(value))) {
                TextInputLayout layout = (TextInputLayout) this.inputLayouts.get(name);
                if (layout != null) {
                    layout.setError(this.getString(R.string.field_required, field.label));
                }
            } else {
                int minLength = field.minLength;
                // Length is checked only when minLength is positive and the value is non-blank, so
                // minLength 4 rejects "abc" but lets an empty optional field pass, and passing
                // fields clear old errors.
                if (minLength <= 0 || value == null || StringsKt.isBlank(value) || value.length() >= minLength) {
                    TextInputLayout layout = (TextInputLayout) this.inputLayouts.get(name);
                    if (layout != null) {
                        layout.setError(null);
                    }
                    continue;
                }
                TextInputLayout layout = (TextInputLayout) this.inputLayouts.get(name);
                if (layout != null) {
                    layout.setError(this.getString(R.string.field_too_short, field.label, minLength));
                }
            }
            TextInputEditText input = (TextInputEditText) this.textInputs.get(name);
            if (input != null) {
                input.requestFocus();
            }
            return;
        }

        // Tool-specific checks that need at least one of several inputs
        String error = null;
        // Each case sets error only when none of its alternative inputs is filled in; a tool with
        // no case here needs no such check.
        switch (tool.slug) {
            case "remove-pages": {
                CharSequence pages = (CharSequence) payload.get("pages");
                if (pages != null && !StringsKt.isBlank(pages)) {
                    break;
                }
                CharSequence keep = (CharSequence) payload.get("keep");
                if (keep != null && !StringsKt.isBlank(keep)) {
                    break;
                }
                error = this.getString(R.string.remove_pages_needs_pages);
                break;
            }
            case "redact": {
                boolean anyTarget = false;
                for (String key : Arrays.asList("text", "pattern", "regex", "rect")) {
                    CharSequence target = (CharSequence) payload.get(key);
                    if (target != null && !StringsKt.isBlank(target)) {
                        anyTarget = true;
                        break;
                    }
                }
                if (!anyTarget) {
                    error = this.getString(R.string.redact_needs_target);
                }
                break;
            }
            // Split needs pages only in "ranges" mode and a count only in "every" mode; other
            // modes pass.
            case "split": {
                String mode = (String) payload.get("mode");
                if (Objects.equals(mode, "ranges")) {
                    CharSequence pages = (CharSequence) payload.get("pages");
                    if (pages == null || StringsKt.isBlank(pages)) {
                        error = this.getString(R.string.split_needs_pages);
                    }
                } else if (Objects.equals(mode, "every")) {
                    CharSequence every = (CharSequence) payload.get("every");
                    if (every == null || StringsKt.isBlank(every)) {
                        error = this.getString(R.string.split_needs_every);
                    }
                }
                break;
            }
            case "organize": {
                boolean anyAction = false;
                for (String key : Arrays.asList("order", "move", "duplicate", "rotate", "delete")) {
                    CharSequence action = (CharSequence) payload.get(key);
                    if (action != null && !StringsKt.isBlank(action)) {
                        anyAction = true;
                        break;
                    }
                }
                // Reverse counts as an action by its presence alone, even with every text action
                // empty.
                if (!anyAction && payload.get("reverse") == null) {
                    error = this.getString(R.string.organize_needs_action);
                }
                break;
            }
            default:
                break;
        }

        if (error != null) {
            Snackbar.make(binding.root, error, 0).show();
            return;
        }

        // The requested slug, which may differ from the tool's slug, is recorded before the form
        // is locked and the job launched.
        this.runningSlug = slug;
        this.setBusy(true);
        // The job is stored so the guard at the top and cancelProcessing can reach it; the payload
        // map and file pairs are handed over as built.
        this.currentJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ResultDialogCoroutine(this, slug, choices, payload, null));
    }
}
