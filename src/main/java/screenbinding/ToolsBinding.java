/*
 * The tools tab's views, looked up by ToolsFragment.
 */
package screenbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the tools tab's root, the empty-list text, the search field and the list in final fields
 * set once by the constructor.
 */
public final class ToolsBinding {
    public final LinearLayout root;
    public final TextView emptyView;
    public final TextInputEditText searchInput;
    public final RecyclerView recycler;

    /**
     * Stores the arguments by position; it looks nothing up and checks nothing for null.
     */
    public ToolsBinding(LinearLayout root, TextView emptyView, TextInputEditText searchInput, RecyclerView recycler) {
        this.root = root;
        this.emptyView = emptyView;
        this.searchInput = searchInput;
        this.recycler = recycler;
    }
}
