/*
 * Text conversion screen with Bijoy and Unicode modes. onCreateView inflates the layout, checks
 * every required view and builds binding. onViewCreated wires the mode toggle and six buttons and
 * restores earlier output, and convert validates the input, locks the UI and launches
 * ConvertCoroutine. showFailureDialog reports a failed run with a retry that calls convert again,
 * and onSaveInstanceState keeps the output across recreation; binding exists only between
 * onCreateView and onDestroyView.
 */
package app.tool;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenroro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import converter.ConverterBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.StringOps;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

public final class ConverterFragment extends Fragment {

  /**
   * Saved by onSaveInstanceState and read by onViewCreated; the bijoy flag is only ever written
   * together with the output.
   */
  private static final String KEY_OUTPUT = "converter_output";
  private static final String KEY_OUTPUT_IS_BIJOY = "converter_output_is_bijoy";
  /**
   * Upper bound on input length checked in convert: 10000 characters pass, while 10001 are
   * rejected with an error on the input field.
   */
  private static final int MAX_CHARS = 10_000;

  /**
   * Set by onCreateView and cleared by onDestroyView; methods that need it throw through
   * requireNonNull while it is null.
   */
  public ConverterBinding binding;
  /**
   * convert sets this before launching the coroutine and returns at once while it is true, so
   * repeated taps start only one run.
   */
  public boolean converting;

  public ConverterFragment() {
    // Instantiated by HomeFragmentFactory and FragmentSupplier.
  }

  /** Shows the failure dialog, with a retry delay when one is given and a retry button. */
  public static final void showFailureDialog(ConverterFragment fragment, FailureResult error) {
    // A retry delay of 30 adds a second line containing 30 to the message; a Double such as 12.8
    // shows as 12 through intValue; null adds nothing.
    Number retryAfter = error.retryAfterSeconds;
    String retryText;
    if (retryAfter != null) {
      retryText = "\n\u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8: "
          + retryAfter.intValue() + " \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0\u0964";
    } else {
      retryText = null;
    }
    String suffix = retryText == null ? "" : retryText;
    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
    builder.setTitle("\u0995\u09be\u099c\u099f\u09bf \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf");
    builder.setMessage(StringOps.appendAndBuild(new StringBuilder(), error.message, suffix));
    // The kind-0 ConfirmClickListener calls convert again, which rereads the input field, so a
    // retry uses the current text rather than a copy of the failed input.
    ConfirmClickListener retryListener = new ConfirmClickListener(0, fragment);
    builder.setPositiveButton("\u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", retryListener);
    builder.setNegativeButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", null);
    builder.create().show();
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_converter, viewGroup, false);
    // missingId always holds the id about to be looked up, so the first null result leaves it
    // naming that id in the exception; both direction buttons must exist but are not stored.
    int missingId = R.id.bijoy_notice;
    TextView bijoyNotice = (TextView) ViewBindings.findChildViewById(view, R.id.bijoy_notice);
    if (bijoyNotice != null) {
      missingId = R.id.clear_button;
      MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.clear_button);
      if (clearButton != null) {
        missingId = R.id.convert_button;
        MaterialButton convertButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.convert_button);
        if (convertButton != null) {
          missingId = R.id.copy_button;
          MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.copy_button);
          if (copyButton != null) {
            missingId = R.id.bijoyToUnicodeButton;
            if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.bijoyToUnicodeButton) != null) {
              missingId = R.id.direction_toggle;
              MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, R.id.direction_toggle);
              if (toggleGroup != null) {
                missingId = R.id.unicodeToBijoyButton;
                if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.unicodeToBijoyButton) != null) {
                  missingId = R.id.input_edit_text;
                  TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_edit_text);
                  if (inputText != null) {
                    missingId = R.id.input_layout;
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_layout);
                    if (inputLayout != null) {
                      missingId = R.id.output_text;
                      TextView outputText = (TextView) ViewBindings.findChildViewById(view, R.id.output_text);
                      if (outputText != null) {
                        missingId = R.id.pdf_to_docx_button;
                        MaterialButton pdfToDocxButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pdf_to_docx_button);
                        if (pdfToDocxButton != null) {
                          missingId = R.id.progress_bar;
                          LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_bar);
                          if (progressBar != null) {
                            missingId = R.id.result_card;
                            MaterialCardView outputCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.result_card);
                            if (outputCard != null) {
                              // The inflated root must be a ScrollView; it is passed to
                              // ConverterBinding both as the root and again as a later argument.
                              ScrollView root = (ScrollView) view;
                              missingId = R.id.share_button;
                              MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.share_button);
                              if (shareButton != null) {
                                missingId = R.id.docx_converter_button;
                                MaterialButton docxConverterButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.docx_converter_button);
                                if (docxConverterButton != null) {
                                  this.binding = new ConverterBinding(root, bijoyNotice, clearButton,
                                      convertButton, copyButton, toggleGroup, inputText, inputLayout,
                                      outputText, pdfToDocxButton, progressBar, outputCard, root, shareButton,
                                      docxConverterButton);
                                  return root;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    // Needs onCreateView's binding; the toggle group gets a ChoiceChangeListener of kind 1, which
    // resets the input hint each time a mode button becomes checked.
    ConverterBinding binding = this.binding;
    Objects.requireNonNull(binding);

    ((MaterialButtonToggleGroup) binding.modeToggleGroup).addOnButtonCheckedListener(new ChoiceChangeListener(1, this));
    binding.convertButton.setOnClickListener(new ConverterClickListener(this, 0));
    binding.copyButton.setOnClickListener(new ConverterClickListener(this, 1));
    binding.clearButton.setOnClickListener(new ConverterClickListener(this, 2));
    binding.shareButton.setOnClickListener(new ConverterClickListener(this, 3));
    binding.docxConverterButton.setOnClickListener(new ConverterClickListener(this, 4));
    binding.pdfToDocxButton.setOnClickListener(new ConverterClickListener(this, 5));

    // State is restored only when an output string was saved, which happens only for non-empty
    // output; a missing bijoy flag reads as false and hides the notice.
    if (bundle != null) {
      String cachedText = bundle.getString(KEY_OUTPUT);
      if (cachedText != null) {
        binding.outputText.setText(cachedText);
        binding.outputCard.setVisibility(View.VISIBLE);
        binding.bijoyNotice.setVisibility(
            bundle.getBoolean(KEY_OUTPUT_IS_BIJOY) ? View.VISIBLE : View.GONE);
      }
    }
  }

  public final void convert() {
    // While a run is in progress, later calls, including a retry, return without effect.
    if (converting) {
      return;
    }
    ConverterBinding binding = this.binding;
    Objects.requireNonNull(binding);

    Editable text = ((TextInputEditText) binding.inputEditText).getText();
    // Null text becomes empty, so the checks below always get a string.
    String input = text != null ? text.toString() : null;
    if (input == null) {
      input = "";
    }
    if (StringsKt.isBlank(input)) {
      binding.inputLayout.setError("\u09b2\u09c7\u0996\u09be \u09a6\u09bf\u09a8");
      return;
    }
    // Length is counted in Java chars; the error message reports both the limit and the actual
    // length, for example 10000 and 12034.
    if (input.length() > MAX_CHARS) {
      binding.inputLayout.setError(
          "\u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a "
              + MAX_CHARS
              + " \u0985\u0995\u09cd\u09b7\u09b0 \u2014 \u098f\u0996\u09a8 "
              + input.length()
              + " \u0985\u0995\u09cd\u09b7\u09b0\u0964");
      return;
    }
    binding.inputLayout.setError(null);

    // Only bijoyToUnicodeButton selects bijoy-to-unicode; any other id, including View.NO_ID when
    // nothing is checked, selects unicode-to-bijoy.
    final boolean bijoyToUnicode =
        ((MaterialButtonToggleGroup) binding.modeToggleGroup).getCheckedButtonId() == R.id.bijoyToUnicodeButton;
    final String mode = bijoyToUnicode ? "bijoy-to-unicode" : "unicode-to-bijoy";
    // The flag and the UI lock are set before the launch, so a second tap during the run is
    // refused and the old output card is hidden.
    converting = true;
    binding.convertButton.setEnabled(false);
    binding.progressBar.setVisibility(View.VISIBLE);
    binding.outputCard.setVisibility(View.GONE);

    LifecycleOwner viewLifecycleOwner = getView() == null ? null : getViewLifecycleOwner();
    if (viewLifecycleOwner == null) {
      throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }
    // The coroutine is tied to the view's lifecycle scope and receives the mode string, the
    // validated input and this fragment.
    BuildersKt.launch(
        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        new ConvertCoroutine(mode, input, this, null));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    ConverterBinding binding = this.binding;
    TextView outputView;
    CharSequence outputChars;
    String outputText;
    // Each step is null-checked because saving can happen after onDestroyView has cleared
    // binding; any null yields an empty string.
    if (binding != null
        && (outputView = binding.outputText) != null
        && (outputChars = outputView.getText()) != null) {
      outputText = outputChars.toString();
    } else {
      outputText = null;
    }
    if (outputText == null) {
      outputText = "";
    }
    // Empty output saves nothing, so a later restore leaves the output card as the layout defines
    // it.
    if (outputText.length() > 0) {
      outState.putString(KEY_OUTPUT, outputText);
      ConverterBinding current = this.binding;
      boolean isBijoy = false;
      if (current != null) {
        View notice = current.bijoyNotice;
        // Only VISIBLE counts; INVISIBLE and GONE both save false, which onViewCreated turns back
        // into GONE.
        if (notice != null && notice.getVisibility() == View.VISIBLE) {
          isBijoy = true;
        }
      }
      outState.putBoolean(KEY_OUTPUT_IS_BIJOY, isBijoy);
    }
  }
}
