/*
 * The converter tab's views, in the order ConverterFragment looks them up.
 */
package converter;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds every view of the converter tab in final fields set once by the constructor.
 * ConverterFragment exposes it as binding, and ConverterClickListener and ConvertCoroutine read
 * and change the same views through it.
 */
public final class ConverterBinding {
    public final ScrollView root;
    /**
     * Shown only after a unicode-to-bijoy conversion, and hidden by the clear button.
     */
    public final TextView bijoyNotice;
    public final MaterialButton clearButton;
    public final MaterialButton convertButton;
    public final MaterialButton copyButton;
    /**
     * The test switches the conversion direction by clicking buttons inside this group, and the
     * input hint follows the direction.
     */
    public final MaterialButtonToggleGroup modeToggleGroup;
    public final TextInputEditText inputEditText;
    /**
     * Carries the input hint and the validation error that convert sets.
     */
    public final TextInputLayout inputLayout;
    /**
     * The source text for the copy and share buttons.
     */
    public final TextView outputText;
    public final MaterialButton pdfToDocxButton;
    public final LinearProgressIndicator progressBar;
    /**
     * Becomes visible when a text result arrives and is hidden again by clear.
     */
    public final MaterialCardView outputCard;
    public final ScrollView scrollView;
    public final MaterialButton shareButton;
    public final MaterialButton docxConverterButton;

    /**
     * Arguments are stored by position. Six of them are MaterialButtons, two are ScrollViews and
     * two are TextViews, so swapping two arguments of the same type still compiles and silently
     * wires the wrong view.
     */
    public ConverterBinding(ScrollView root, TextView bijoyNotice, MaterialButton clearButton,
            MaterialButton convertButton, MaterialButton copyButton, MaterialButtonToggleGroup modeToggleGroup,
            TextInputEditText inputEditText, TextInputLayout inputLayout, TextView outputText,
            MaterialButton pdfToDocxButton, LinearProgressIndicator progressBar, MaterialCardView outputCard,
            ScrollView scrollView, MaterialButton shareButton, MaterialButton docxConverterButton) {
        this.root = root;
        this.bijoyNotice = bijoyNotice;
        this.clearButton = clearButton;
        this.convertButton = convertButton;
        this.copyButton = copyButton;
        this.modeToggleGroup = modeToggleGroup;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.outputText = outputText;
        this.pdfToDocxButton = pdfToDocxButton;
        this.progressBar = progressBar;
        this.outputCard = outputCard;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.docxConverterButton = docxConverterButton;
    }
}
