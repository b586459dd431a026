// Stands in for DBFlow (not served by any registry): names a database and its version. The
// definition built from it is Databasedatabase_Database, checked in with the project.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Database {
    String name();

    int version();
}
