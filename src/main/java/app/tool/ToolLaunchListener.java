/*
 * Click handler that starts ToolActivity with the "extra_tool_slug" extra set from ToolCatalog,
 * passing fragment.requireContext() as the intent's context and handing the intent to
 * fragment.startActivity.
 */
package app.tool;

import android.content.Intent;
import android.view.View;

import com.zenroro.app.ToolActivity;

/** Opens a tool in ToolActivity; {@code kind} picks which tool. */
public final class ToolLaunchListener implements View.OnClickListener {

  public final int kind;
  public final ToolsMenuFragment fragment;

  public ToolLaunchListener(ToolsMenuFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Kind 0 selects the PDF-to-DOCX id; any other kind, including the 1 that ToolsMenuFragment
    // passes, selects docxToolId.
    switch (kind) {
      case 0:
        {
          Intent intent = new Intent(fragment.requireContext(), ToolActivity.class);
          intent.putExtra("extra_tool_slug", ToolCatalog.pdfToDocxToolId);
          fragment.startActivity(intent);
          return;
        }
      default:
        {
          Intent intent = new Intent(fragment.requireContext(), ToolActivity.class);
          intent.putExtra("extra_tool_slug", ToolCatalog.docxToolId);
          fragment.startActivity(intent);
          return;
        }
    }
  }
}
