/*
 * Toggle-group listener shared by two screens and chosen by kind. Kind 0 maps the checked button
 * to a ThemeMode and compares it with the name saved under "mode" in the "avro_theme" preferences.
 * Only on a change does it store the new name and pass its nightMode to
 * AppCompatDelegate.setDefaultNightMode. Any other kind
 * sets the ConverterFragment input hint from the checked button.
 */
package app.tool;

import android.content.Context;

import com.zenroro.app.MainActivity;
import com.zenroro.app.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.Objects;

import converter.ConverterBinding;
import androidx.appcompat.app.AppCompatDelegate;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Handles toggle-group checks: the theme choice in MainActivity, or the conversion
 * direction in ConverterFragment, where it swaps the input hint to match the script.
 */
public final class ChoiceChangeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

  public final int kind;
  public final Object target;

  public ChoiceChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          int defaultValue = MainActivity.DEFAULT_VALUE;
          // Uncheck events are ignored in both branches.
          if (isChecked) {
            ThemeMode selected;
            // Any id other than the two listed falls back to SYSTEM.
            if (checkedId == R.id.theme_light) {
              selected = ThemeMode.LIGHT;
            } else if (checkedId == R.id.theme_dark) {
              selected = ThemeMode.DARK;
            } else {
              selected = ThemeMode.SYSTEM;
            }
            Context context = (MainActivity) target;
            String savedName = context.getSharedPreferences("avro_theme", 0).getString("mode", "SYSTEM");
            Iterator<ThemeMode> iterator = ThemeMode.entries.iterator();
            Object found;
            // Linear search of ThemeMode.entries for the saved name; no match, such as a stale
            // value, leaves found null, which is then treated as SYSTEM.
            do {
              if (!iterator.hasNext()) {
                found = null;
                break;
              }
              found = iterator.next();
            } while (!Objects.equals(((ThemeMode) found).name(), savedName));
            ThemeMode saved = (ThemeMode) found;
            // Comparing first avoids rewriting the preference and reapplying the mode when the
            // current choice is checked again.
            if (selected != (saved == null ? ThemeMode.SYSTEM : saved)) {
              context.getSharedPreferences("avro_theme", 0).edit().putString("mode", selected.name()).apply();
              AppCompatDelegate.setDefaultNightMode(selected.nightMode);
            }
            return;
          }
          return;
        }
      default:
        if (isChecked) {
          ConverterBinding binding = ((ConverterFragment) target).binding;
          Objects.requireNonNull(binding);
          // R.id.unicodeToBijoyButton gives the hint starting with "Unicode"; any other id gives the
          // one starting with "Bijoy".
          String hint = checkedId == R.id.unicodeToBijoyButton ? "Unicode \u09ac\u09be\u0982\u09b2\u09be \u09b2\u09bf\u0996\u09c1\u09a8"
              : "Bijoy \u09ac\u09be\u0982\u09b2\u09be \u09b2\u09bf\u0996\u09c1\u09a8";
          ((TextInputLayout) binding.inputLayout).setHint(hint);
        }
        return;
    }
  }
}
