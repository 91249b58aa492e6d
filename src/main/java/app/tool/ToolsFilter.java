/*
 * Filter that always returns the adapter's full items list, so typing never hides any entry.
 */
package app.tool;

import android.widget.Filter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** ToolsFilter keeps the adapter's list unchanged whatever the constraint. */
public final class ToolsFilter extends Filter {
    public final ToolSpinnerAdapter adapter;

    /**
     * Stores the adapter whose source list should remain unchanged during filtering.
     *
     * @param adapter spinner adapter backed by the tool list
     */
    public ToolsFilter(ToolSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Reads the adapter's live list, not a copy, and reports its size as the count.
        List all = adapter.items;
        Intrinsics.checkNotNullParameter(all, "all");
        FilterResults results = new FilterResults();
        results.values = all;
        results.count = all.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Ignores the results and only asks the adapter to redraw its unchanged list.
        adapter.notifyDataSetChanged();
    }
}
