// Stands in for DBFlow (not served by any registry): marks a value that must not be null.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface NotNull {
}
