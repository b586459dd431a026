/*
 * Shows one task style as an image that can be checked. On each change of style or checked state,
 * it swaps in that style's on or off animated drawable. Checking or unchecking also starts the
 * animation if the drawable is Animatable.
 */
package com.norlatro.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;

/**
 * The EntityStyleView defines a checkable UI element which displays one
 * of our entity styles
 */
public class EntityStyleView extends RatioImageView implements Checkable {
    ITaskStyle entityStyle;
    boolean checked;

    public EntityStyleView(Context context) {
        super(context);
        setEntityStyle(StyleHelper.defaultTaskStyle());
    }

    public EntityStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEntityStyle(StyleHelper.defaultTaskStyle());
    }

    public EntityStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEntityStyle(StyleHelper.defaultTaskStyle());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real state change swaps the drawable and starts its animation. Setting the same
        // value again does nothing.
        if (this.checked != checked) {
            this.checked = checked;
            int next = checked ? entityStyle.animatedDrawableOnRes()
                    : entityStyle.animatedDrawableOffRes();
            setImageResource(next);
            if (getDrawable() instanceof Animatable) {
                ((Animatable) getDrawable()).start();
            }
        }
    }

    public void setEntityStyle(ITaskStyle style) {
        // Passing the current style again returns early and keeps the current drawable. A new
        // style loads its drawable for the current checked state but does not start the animation.
        if (style != null && style == entityStyle) return;
        this.entityStyle = style;
        int resource = isChecked()
                ? this.entityStyle.animatedDrawableOnRes() : this.entityStyle.animatedDrawableOffRes();
        setImageResource(resource);
    }
}
