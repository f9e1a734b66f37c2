/*
 * Sets a view's padding to the system-bar insets each time insets are dispatched.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 7: pads the view by the system bars, so that content sits between them. */
public class InsetsListener implements OnApplyWindowInsetsListener {

    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Padding is replaced, not added to, so repeated dispatches don't accumulate; with bars of
        // 24 top and 48 bottom the view gets exactly those.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed, so child views still receive them.
        return insets;
    }
}
