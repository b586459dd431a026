/*
 * A style that can name the button background to pair with it.
 */
package com.norlatro.model.theme;

public interface IStyle
{
    IButtonBackgroundStyle buttonBackgroundStyle();
}
