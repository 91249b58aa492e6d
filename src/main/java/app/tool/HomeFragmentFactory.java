/*
 * Supplies a fragment for MainActivity's current bottom-navigation tab; for other kinds it only
 * reports the activity fully drawn. Kinds 0 and 1 behave the same, and both require the activity
 * to be a MainActivity, since they cast it to read binding.bottomNav.
 */
package app.tool;

import androidx.activity.ComponentActivity;

import com.zenroro.app.MainActivity;
import com.zenroro.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;

public final class HomeFragmentFactory implements Function0 {

  public final int kind;
  public final ComponentActivity activity;

  public HomeFragmentFactory(AppCompatActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  /** Creates the fragment for the selected bottom-navigation tab, defaulting to the converter. */
  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        {
          int selectedItemId =
              ((BottomNavigationView) ((MainActivity) activity).binding.bottomNav).getSelectedItemId();
          // tab_tools maps to ToolsFragment and tab_docx to ToolsMenuFragment; any other id
          // gets a new ConverterFragment.
          return selectedItemId == R.id.tab_tools ? new ToolsFragment()
              : selectedItemId == R.id.tab_docx ? new ToolsMenuFragment() : new ConverterFragment();
        }
      case 1:
        {
          int selectedItemId =
              ((BottomNavigationView) ((MainActivity) activity).binding.bottomNav).getSelectedItemId();
          return selectedItemId == R.id.tab_tools ? new ToolsFragment()
              : selectedItemId == R.id.tab_docx ? new ToolsMenuFragment() : new ConverterFragment();
        }
      // This branch returns null, so callers using other kinds get no fragment.
      default:
        activity.reportFullyDrawn();
        return null;
    }
  }
}
