/*
 * Gives the off-state and on-state drawable resource ids for a button background.
 */
package com.norlatro.model.theme;

public interface IButtonBackgroundStyle
{
    int backgroundOffDrawableRes();

    int backgroundOnDrawableRes();
}
