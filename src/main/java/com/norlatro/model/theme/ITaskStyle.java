/*
 * One selectable entity style: its resource ids, its string value, its theme type, and a TaskStyle
 * built from a Context.
 */
package com.norlatro.model.theme;

import android.content.Context;

public interface ITaskStyle extends IStyle
{
    int animatedDrawableOnRes();

    int animatedDrawableOffRes();

    int labelTintColorRes();

    int labelBackgroundDrawableId();

    String value();

    int themeResId();

    ThemeType themeType();

    TaskStyle taskStyle(Context context);
}
