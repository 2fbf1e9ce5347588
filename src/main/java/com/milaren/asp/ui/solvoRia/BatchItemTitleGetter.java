package com.milaren.asp.ui.solvoRia;

/**
 * Maps a batch item to its title, for use as a key or label selector.
 */
public final class BatchItemTitleGetter extends kq.m_2 implements jq.l_2 {
    public static final BatchItemTitleGetter INSTANCE = new BatchItemTitleGetter();

    public BatchItemTitleGetter() {
        super(1);
    }

    @Override
    public final Object P(Object o) {
        BatchAiRefinementActivity.BatchItem it = (BatchAiRefinementActivity.BatchItem) o;
        kq.l_2.f(it, "it");
        return it.title;
    }
}
