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

public final class ConverterBinding {
    public final ScrollView root;
    public final TextView bijoyNotice;
    public final MaterialButton clearFab;
    public final MaterialButton regexRefinementButton;
    public final MaterialButton copyFab;
    public final MaterialButtonToggleGroup modeToggleGroup;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputTextInputLayout;
    public final TextView outputEditText;
    public final MaterialButton downloadToolButton;
    public final LinearProgressIndicator progressBar;
    public final MaterialCardView outputCard;
    public final ScrollView scrollView;
    public final MaterialButton shareFab;
    public final MaterialButton originalToolButton;

    public ConverterBinding(ScrollView root, TextView bijoyNotice, MaterialButton clearFab,
            MaterialButton regexRefinementButton, MaterialButton copyFab, MaterialButtonToggleGroup modeToggleGroup,
            TextInputEditText inputEditText, TextInputLayout inputTextInputLayout, TextView outputEditText,
            MaterialButton downloadToolButton, LinearProgressIndicator progressBar, MaterialCardView outputCard,
            ScrollView scrollView, MaterialButton shareFab, MaterialButton originalToolButton) {
        this.root = root;
        this.bijoyNotice = bijoyNotice;
        this.clearFab = clearFab;
        this.regexRefinementButton = regexRefinementButton;
        this.copyFab = copyFab;
        this.modeToggleGroup = modeToggleGroup;
        this.inputEditText = inputEditText;
        this.inputTextInputLayout = inputTextInputLayout;
        this.outputEditText = outputEditText;
        this.downloadToolButton = downloadToolButton;
        this.progressBar = progressBar;
        this.outputCard = outputCard;
        this.scrollView = scrollView;
        this.shareFab = shareFab;
        this.originalToolButton = originalToolButton;
    }
}
