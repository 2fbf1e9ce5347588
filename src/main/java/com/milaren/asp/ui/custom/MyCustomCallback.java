/*
 * Applies a filter chosen in a DateRangeFragment to the order list. The result value 1 copies the
 * fragment's phone, end time, start time and paid type into the PromotionOrderFragment view model.
 * It then resets paging and reloads the orders. Any other result changes nothing.
 */
package com.milaren.asp.ui.custom;

import callback.ResultCallback;
import app.promotion.PromotionOrderFragment;

import kotlin.jvm.internal.Ref;

public final class MyCustomCallback implements ResultCallback<Integer> {
    public final MyCustomActivity activity;
    /**
     * A holder is used so the fragment can be read at callback time instead of when this object is
     * built.
     */
    public final Ref.ObjectRef<MyCustomActivity.DateRangeFragment> holderRef;

    public MyCustomCallback(MyCustomActivity activity, Ref.ObjectRef<MyCustomActivity.DateRangeFragment> holderRef) {
        this.activity = activity;
        this.holderRef = holderRef;
    }

    @Override
    public final void onResult(Integer result) {
        // Unboxing a null result would throw here.
        if (result.intValue() == 1) {
            PromotionOrderFragment viewModel = (PromotionOrderFragment) this.activity.getViewModel();
            String value = this.holderRef.element.phoneValue;
            viewModel.phone = value;
            viewModel = (PromotionOrderFragment) this.activity.getViewModel();
            value = this.holderRef.element.endValue;
            viewModel.endTime = value;
            viewModel = (PromotionOrderFragment) this.activity.getViewModel();
            value = this.holderRef.element.startValue;
            viewModel.startTime = value;
            viewModel = (PromotionOrderFragment) this.activity.getViewModel();
            value = this.holderRef.element.choice;
            viewModel.paidType = value;
            viewModel = (PromotionOrderFragment) this.activity.getViewModel();
            // Paging is reset after the filter fields are set, so loadOrders asks for the first
            // page of 10 under the new filter.
            viewModel.pageSize = 10;
            viewModel = (PromotionOrderFragment) this.activity.getViewModel();
            viewModel.page = 1;
            ((PromotionOrderFragment) this.activity.getViewModel()).loadOrders();
        }

    }
}
