/*
 * The tool screen's views, in the order ToolActivity looks them up; ResultDialog.kt reads the
 * result panel's views under their tv and btn names.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the tool screen's views in final fields set once by the constructor. Callers reach the
 * form, the progress indicator, the result panel and its buttons through this one object rather
 * than looking views up again.
 */
public final class ConverterBinding {
    public final LinearLayout root;
    /** The cancel button shown while a job runs. */
    public final MaterialButton cancelButton;
    public final MaterialButton btnCopy;
    public final LinearLayout formContainer;
    public final MaterialButton btnOpen;
    public final MaterialButton previewButton;
    /** The progress indicator shown while a job runs. */
    public final LinearProgressIndicator progressBar;
    /** The result panel. */
    public final MaterialCardView resultCard;
    /**
     * Along with tvResultTitle, this holds the text shown inside the result panel.
     */
    public final TextView tvResultDetail;
    public final TextView tvResultTitle;
    public final MaterialButton actionButton;
    /**
     * The scroll container that moves to show the result panel.
     */
    public final ScrollView scrollView;
    public final MaterialButton btnShare;
    /**
     * The text shown above the tool's form.
     */
    public final TextView introText;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are stored by position, and six of them are MaterialButtons. A caller that puts
     * two buttons in the wrong order still compiles but ties each handler to the wrong button, so
     * the order must follow this parameter list exactly.
     */
    public ConverterBinding(LinearLayout root, MaterialButton cancelButton, MaterialButton btnCopy,
            LinearLayout formContainer, MaterialButton btnOpen, MaterialButton previewButton,
            LinearProgressIndicator progressBar, MaterialCardView resultCard, TextView tvResultDetail,
            TextView tvResultTitle, MaterialButton actionButton, ScrollView scrollView, MaterialButton btnShare,
            TextView introText, MaterialToolbar toolbar) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.btnCopy = btnCopy;
        this.formContainer = formContainer;
        this.btnOpen = btnOpen;
        this.previewButton = previewButton;
        this.progressBar = progressBar;
        this.resultCard = resultCard;
        this.tvResultDetail = tvResultDetail;
        this.tvResultTitle = tvResultTitle;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.btnShare = btnShare;
        this.introText = introText;
        this.toolbar = toolbar;
    }
}
