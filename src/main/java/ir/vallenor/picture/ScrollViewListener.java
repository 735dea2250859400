/*
 * Callback that reports a ScrollView's new and old scroll offsets.
 */
package ir.vallenor.picture;

import android.widget.ScrollView;

public interface ScrollViewListener {

    void onScrollChanged(ScrollView scrollView,
                         int x, int y, int oldX, int oldY);
}
