/*
 * Marker annotation recorded in class files but not visible at run time.
 */
package com.norlatro.widget.behavior;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ReferencedInLayout {
}
