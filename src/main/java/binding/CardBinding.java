/*
 * The chat screen's views, looked up by ChatActivity.
 */
package binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the chat screen's views in final fields that are set once by the constructor, so every
 * reader of a CardBinding sees the same references.
 */
public final class CardBinding {
    public final LinearLayout root;
    public final LinearLayout placeholder;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialButton actionButton;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    /**
     * Only stores the references it is given; it looks nothing up and checks nothing for null.
     */
    public CardBinding(LinearLayout root, LinearLayout placeholder, LinearProgressIndicator progressIndicator,
            MaterialButton actionButton, MaterialToolbar toolbar, WebView webView) {
        this.root = root;
        this.placeholder = placeholder;
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
