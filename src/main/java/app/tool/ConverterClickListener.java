/*
 * The converter tab's buttons, by kind: 0 converts, 1 copies the output, 2 clears input and
 * output, 3 shares the output text, 4 opens the DOCX converter and 5 the PDF to DOCX tool.
 */
package app.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenroro.app.ToolActivity;

import converter.ConverterBinding;

/**
 * Maps one click to one action chosen by kind. The fragment's binding and output text are read
 * when the click happens, so each click sees the tab's current state.
 */
public final class ConverterClickListener implements View.OnClickListener {
    public final ConverterFragment fragment;
    public final int kind;

    public ConverterClickListener(ConverterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConverterBinding binding = fragment.binding;
        Context context = fragment.requireContext();
        // The output is read before the switch for every kind, but only kinds 1 and 3 use it.
        String output = binding.outputText.getText().toString();
        switch (kind) {
            case 0:
                // Validation and the start of the request are left to convert; kind 0 adds nothing
                // of its own.
                fragment.convert();
                return;
            case 1:
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("ZenroRo", output));
                // A short toast confirms the copy.
                Toast.makeText(context, "\u0995\u09aa\u09bf \u09b9\u09af\u09bc\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Clearing also hides the output card and the Bijoy notice, so the tab returns to
                // how it looks before any conversion.
                binding.inputEditText.setText("");
                binding.outputText.setText("");
                binding.outputCard.setVisibility(View.GONE);
                binding.bijoyNotice.setVisibility(View.GONE);
                return;
            case 3: {
                // The send intent is wrapped in a chooser, so the user picks a target each time;
                // the test checks for ACTION_CHOOSER with the send intent in EXTRA_INTENT.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, output);
                fragment.startActivity(Intent.createChooser(send, "\u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09c1\u09a8"));
                return;
            }
            default: {
                Intent intent = new Intent(context, ToolActivity.class);
                // Kind 4 sends docxToolId and every other kind above 3 sends pdfToDocxToolId; the
                // test expects docx-converter and pdf-to-docx as the slugs.
                intent.putExtra("extra_tool_slug", kind == 4 ? ToolCatalog.docxToolId : ToolCatalog.pdfToDocxToolId);
                fragment.startActivity(intent);
            }
        }
    }
}
