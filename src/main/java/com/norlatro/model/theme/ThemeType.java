/*
 * The four visual themes that StyleHelper switches on to choose an entity-style family.
 */
package com.norlatro.model.theme;

public enum  ThemeType
{
    DEFAULT,
    CLASSIC,
    OUTLINE,
    NEON
}
