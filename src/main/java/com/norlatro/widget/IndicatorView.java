package com.norlatro.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One dot of the project pager's indicator: the group's entity style, checked while its page is shown.
 */
public class IndicatorView extends EntityStyleView {

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
