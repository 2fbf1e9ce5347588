package app.crop;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the back key so the dialog cannot be dismissed with it.
 */
public final class KeyListener implements DialogInterface.OnKeyListener
{
    /**
     * Returning true consumes the event, so only the back key, code 4, is blocked and every other
     * key passes through.
     */
    @Override
    public final boolean onKey( DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent )
    {
        return keyCode == 4;
    }
}
