/*
 * Tools menu screen. onCreateView inflates the layout and fills binding with its two required
 * buttons, then onViewCreated attaches a ToolLaunchListener of kind 0 and kind 1 to them.
 * onDestroyView drops the binding, so the order must be onCreateView, onViewCreated, then
 * onDestroyView; calling onViewCreated without a binding fails in
 * requireNonNull.
 */
package app.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import views.RegexMatch;
import androidx.viewbinding.ViewBindings;
import com.zenroro.app.R;

/** Menu tab with buttons that open tools in ToolActivity. */
public final class ToolsMenuFragment extends Fragment {

  public RegexMatch binding;

  public ToolsMenuFragment() {}

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    RegexMatch binding = this.binding;
    Objects.requireNonNull(binding);

    ((MaterialButton) binding.openPdfToDocxTool).setOnClickListener(new ToolLaunchListener(this, 0));
    ((MaterialButton) binding.openDocxTool).setOnClickListener(new ToolLaunchListener(this, 1));
  }

  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_docx, container, false);
    // missingId is moved forward before each lookup, so when a lookup returns null the exception
    // names the first absent id.
    int missingId = R.id.open_pdf_to_docx_tool;
    MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.open_pdf_to_docx_tool);
    if (firstButton != null) {
      missingId = R.id.open_docx_tool;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.open_docx_tool);
      if (secondButton != null) {
        // The inflated root must be a ScrollView, or this cast throws ClassCastException.
        ScrollView root = (ScrollView) view;
        this.binding = new RegexMatch(root, firstButton, secondButton);
        return root;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
