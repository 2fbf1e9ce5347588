package com.milaren.asp.ui.solvoRia;

/* compiled from: SolvoRiaResultActivity.kt */
@cq.e_2(c = "com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity", f = "SolvoRiaResultActivity.kt", l = 508, m = "resolveCardBitmap")
public final class ResolveCardBitmapContinuation extends cq.c_2 {
    public SolvoRiaResultActivity L$0;
    public SolvoRiaResultActivity.CardItem L$1;
    public Object result;
    public int label;
    public final SolvoRiaResultActivity this$0;

    public ResolveCardBitmapContinuation(SolvoRiaResultActivity solvoRiaResultActivity, aq.d_2<? super ResolveCardBitmapContinuation> continuation) {
        super((aq.d_2) continuation);
        this.this$0 = solvoRiaResultActivity;
    }

    /**
     * Resume entry for the suspended resolveCardBitmap; setting the sign bit of label marks a
     * resumed call so the function continues from its saved state instead of starting over.
     */
    @Override
    public final Object l(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SolvoRiaResultActivity.resolveCardBitmap(this.this$0, null, this);
    }
}
