package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for com.yarolegovich:discrete-scrollview (not served by the registry): transforms an
 * item by its position relative to the centre (0 = centred, -1/1 = one item to the left/right).
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
