/*
 * Shows the tool catalog as a filtered, grouped list under a search box. onCreateView builds the
 * view binding. onViewCreated creates the adapter, restores the saved query and applies it, and
 * only then attaches QueryWatcher so that later edits call applyQuery again. applyQuery needs both
 * the adapter and the binding, so it may run only between onViewCreated and onDestroyView, which
 * drops the binding. The query survives recreation under the "tools_query" key that
 * onSaveInstanceState writes.
 */
package app.tool;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import screenbinding.ToolsBinding;
import com.zenroro.app.R;

/**
 * ToolsFragment hosts the searchable, categorized tool list.
 */
public final class ToolsFragment extends Fragment {

    /**
     * Created in onViewCreated; applyQuery throws if it is called before that.
     */
    public ToolsAdapter adapter;
    public long updatedAt;
    /**
     * Set only between onCreateView and onDestroyView; every use except the one in
     * onSaveInstanceState asserts that it is non-null.
     */
    public ToolsBinding binding;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        OpenToolAction onOpen = new OpenToolAction(this);
        // Must exist before applyQuery below, which assigns its items.
        adapter = new ToolsAdapter(onOpen);
        ToolsBinding tb = binding;
        Intrinsics.checkNotNull(tb);
        tb.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        ToolsBinding tb2 = binding;
        Intrinsics.checkNotNull(tb2);
        ToolsAdapter toolsAdapter = adapter;
        if (toolsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        tb2.recycler.setAdapter(toolsAdapter);
        // A missing bundle or key gives the empty query, which lists every tool.
        String it = savedInstanceState != null ? savedInstanceState.getString("tools_query") : null;
        if (it == null) {
            it = "";
        }
        applyQuery(it);
        ToolsBinding tb3 = binding;
        Intrinsics.checkNotNull(tb3);
        // Added after the first applyQuery, so the initial list comes straight from the saved
        // query and later text changes go through QueryWatcher.
        tb3.searchInput.addTextChangedListener(new QueryWatcher(this));
    }

    /**
     * Filters the catalog for the query against name, intro, slug and category,
     * grouped under category headers in catalog order.
     *
     * @param raw the query text as typed; it is trimmed and lowercased before matching
     */
    public void applyQuery(String raw) {
        // Example: "  Split " becomes "split"; a query of only spaces becomes empty and keeps
        // every tool.
        String query = StringsKt.trim((CharSequence) raw).toString();
        String needle = query.toLowerCase(Locale.ROOT);
        List<ListEntry> entries = new ArrayList<>();
        // Headers follow the order of the categories list, and within each category the tools keep
        // their catalog order; the tool catalog is scanned once per category.
        for (String category : ToolCatalog.categories) {
            List<ToolDef> picked = new ArrayList<>();
            for (ToolDef tool : ToolCatalog.tools) {
                if (Intrinsics.areEqual(tool.category, category)) {
                    picked.add(tool);
                }
            }
            List<ToolDef> filtered = new ArrayList<>();
            for (Object element : picked) {
                ToolDef tool = (ToolDef) element;
                // An empty needle skips every check and keeps the tool. Otherwise the tool is kept
                // at the first hit, checking the lowercased name, then the lowercased intro, then
                // the slug, then the lowercased category.
                if (needle.length() != 0) {
                    String name = tool.name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                    if (!name.contains(needle)) {
                        String intro = tool.intro.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(intro, "toLowerCase(...)");
                        if (!intro.contains(needle)
                            && !tool.slug.contains(needle)) {
                            String cat = tool.category.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(cat, "toLowerCase(...)");
                            if (!cat.contains(needle)) {
                                continue;
                            }
                        }
                    }
                }
                filtered.add(tool);
            }
            // A header is added only when at least one of its tools survived, so empty categories
            // never appear.
            if (!filtered.isEmpty()) {
                entries.add(new HeaderItem(category));
                for (ToolDef tool : filtered) {
                    entries.add(new ToolItem(tool));
                }
            }
        }
        ToolsAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter.items = entries;
        // The whole list is replaced, so every visible row is rebound.
        adapter.notifyDataSetChanged();
        ToolsBinding tb = binding;
        Intrinsics.checkNotNull(tb);
        // Exactly one of emptyView and recycler is shown: the empty message only when no entries
        // remain.
        tb.emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        ToolsBinding tb2 = binding;
        Intrinsics.checkNotNull(tb2);
        tb2.recycler.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // id tracks the child being looked up, so the exception names the first missing view; the
        // TextInputLayout must be present but is not kept in the binding.
        int id = R.id.empty_view;
        TextView emptyView = (TextView) ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            id = R.id.search_input;
            TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.search_input);
            if (searchInput != null) {
                id = R.id.search_layout;
                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.search_layout) != null) {
                    id = R.id.tools_recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tools_recycler);
                    if (recycler != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new ToolsBinding(root, emptyView, searchInput, recycler);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, calls that assert the binding would throw, and onSaveInstanceState falls
        // back to an empty query.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ToolsBinding tb = binding;
        // This can run while binding is null, for example after onDestroyView; an empty string is
        // saved then.
        Editable text = (tb == null || tb.searchInput == null) ? null : tb.searchInput.getText();
        String it = text != null ? text.toString() : null;
        if (it == null) {
            it = "";
        }
        outState.putString("tools_query", it);
    }
}
