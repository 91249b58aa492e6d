/*
 * The DOCX tab's views, looked up by ToolsMenuFragment.
 */
package views;

import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

public final class RegexMatch {
    public final ScrollView root;
    public final MaterialButton openPdfToDocxTool;
    public final MaterialButton openDocxTool;

    public RegexMatch(ScrollView root, MaterialButton openPdfToDocxTool, MaterialButton openDocxTool) {
        this.root = root;
        this.openPdfToDocxTool = openPdfToDocxTool;
        this.openDocxTool = openDocxTool;
    }
}
