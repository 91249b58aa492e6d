/*
 * Relays every edit of the watched text to ToolsFragment.applyQuery, which rebuilds the whole
 * filtered list each time; only the after-change callback does any work.
 */
package app.tool;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * QueryWatcher forwards query text changes from the search input back into the fragment.
 */
public final class QueryWatcher implements TextWatcher {
    public final ToolsFragment owner;

    /**
     * Stores the fragment that owns the query text being watched.
     *
     * @param fragment fragment receiving query changes
     */
    public QueryWatcher(ToolsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable becomes the empty query, which applyQuery treats as matching every tool.
        String value = editable != null ? editable.toString() : null;
        if (value == null) {
            value = "";
        }
        owner.applyQuery(value);
    }
}
