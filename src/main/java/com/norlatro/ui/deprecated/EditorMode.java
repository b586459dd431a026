/*
 * Memberless marker annotation kept in source only, absent at runtime.
 */
package com.norlatro.ui.deprecated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EditorMode {
}
