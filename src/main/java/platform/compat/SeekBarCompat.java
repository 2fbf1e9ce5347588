package platform.compat;

import android.widget.SeekBar;

/**
 * 职责：将 SeekBar 最小值重置为零。
 */
public final class SeekBarCompat {

    /**
     * 重置 SeekBar 最小值为零。
     *
     * @param seekBar  目标 SeekBar
     */
    public static void resetMinToZero(SeekBar seekBar) {
        // setMin exists only from API 26; older devices throw.
        seekBar.setMin(0);
    }
}
