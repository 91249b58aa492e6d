/*
 * Creates a new fragment on each call, chosen by kind: 0 gives ConverterFragment, 1 gives
 * ToolsFragment, and any other value gives ToolsMenuFragment.
 */
package app.tool;

import com.zenroro.app.MainActivity;
import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {

  public final int kind;

  public FragmentSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        {
          int defaultValue = MainActivity.DEFAULT_VALUE;
          return new ConverterFragment();
        }
      case 1:
        {
          int defaultValue = MainActivity.DEFAULT_VALUE;
          return new ToolsFragment();
        }
      default:
        {
          int defaultValue = MainActivity.DEFAULT_VALUE;
          return new ToolsMenuFragment();
        }
    }
  }
}
