/*
 * An empty onClick is enough: a view with a click listener becomes clickable and handles the tap
 * itself, so the tap goes no further.
 */
package click;

import android.view.View;

/**
 * Takes the taps on an overlay (for example the first-use guide of the ride page) so they do not
 * reach the views underneath; the tap does nothing else. kind only tells the overlays apart.
 */
public final class ConsumeClickListener implements View.OnClickListener {

    public final int kind;

    public ConsumeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
