/*
 * Grid that grows to show every row instead of scrolling itself, so it can sit inside a scrolling
 * parent.
 */
package org.gallevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A huge AT_MOST bound gives the full content height; it is divided by four to fit beside
		// the mode bits MeasureSpec packs above the size.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 4,
						MeasureSpec.AT_MOST));

	}
}
