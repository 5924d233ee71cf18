/*
 * Image view that implements Checkable and adds android's checked state to its drawable state, so
 * state-list drawables can show whether it is checked.
 */
package com.ss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
	public static final int[] CHECKED_STATE_SET = {  // Attributes that apply to checked views.
			android.R.attr.state_checked
	};
	
	public boolean checked;
	
	public CheckableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final boolean isChecked() {
		return checked;
	}
	
	@Override
	public final int[] onCreateDrawableState(int extraSpace) {
		// Asks for one extra slot so that mergeDrawableStates has room for state_checked.
		final int[] states = super.onCreateDrawableState(extraSpace + 1);
		
		if (checked)
			mergeDrawableStates(states, CHECKED_STATE_SET);
		return states;
	}
	
	@Override
	public void setChecked(boolean check) {
		// An unchanged value returns early, so no needless drawable refresh happens.
		if (checked == check)
			return;
		
		checked = check;
		refreshDrawableState();
	}
	
	@Override
	public final void toggle() {
		setChecked(!checked);
	}
}
