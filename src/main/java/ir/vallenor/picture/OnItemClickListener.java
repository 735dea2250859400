/*
 * Callback that reports a click on a view at an item position.
 */
package ir.vallenor.picture;

import android.view.View;

public interface OnItemClickListener {
    public void onClick(View v, int position);
}
