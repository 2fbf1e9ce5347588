package com.milaren.asp.ui.solvoRia;

/**
 * Maps a batch item to its subtitle, despite the class name.
 */
public final class BatchItemSecondGetter extends kq.m_2 implements jq.l_2 {
    public static final BatchItemSecondGetter INSTANCE = new BatchItemSecondGetter();

    public BatchItemSecondGetter() {
        super(1);
    }

    @Override
    public final Object P(Object o) {
        BatchAiRefinementActivity.BatchItem it = (BatchAiRefinementActivity.BatchItem) o;
        kq.l_2.f(it, "it");
        return it.subtitle;
    }
}
