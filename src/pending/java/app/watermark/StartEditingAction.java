package app.watermark;

import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;

import kq.m_2;

import jq.a_2;

import wp.n_2;

public final class StartEditingAction extends m_2 implements a_2 {
	public final RemoveWatermarkActivity activity;
	
	@Override
	public final Object u() {
		RemoveWatermarkActivity.runWatermarkRemoval(this.activity);
		return n_2.a;
	}
	
	public StartEditingAction(RemoveWatermarkActivity activity) {
		super(0);
		this.activity = activity;
	}
}
