/*
 * ArrayAdapter for a spinner-style picker that hands out ToolsFilter, so filtering never drops an
 * entry. It keeps its own reference to the list passed in, which ToolsFilter reads back.
 */
package app.tool;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/** Spinner adapter whose filter always keeps every item. */
public final class ToolSpinnerAdapter extends ArrayAdapter {

    /**
     * Set to 0 in the static block below, pointing at the first entry.
     */
    public static final int DEFAULT_POSITION;
    public final ToolsFilter filter;
    /**
     * The same list object handed to ArrayAdapter, so ToolsFilter sees any change made to it.
     */
    public final List items;

    /**
     * Stores the adapter items and installs the non-filtering filter.
     *
     * @param context Android context used by the array adapter
     * @param items spinner entries rendered by the picker
     */
    public ToolSpinnerAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
        this.items = items;
        // Created once per adapter, and getFilter returns this same instance every time.
        filter = new ToolsFilter(this);
    }

    /**
     * Returns the deliberately non-filtering adapter filter.
     *
     * @return filter that preserves every source item
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    static {
        DEFAULT_POSITION = 0;
    }
}
