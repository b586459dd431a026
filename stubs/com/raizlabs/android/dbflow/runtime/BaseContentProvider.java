// Stands in for DBFlow (not served by any registry): only its PropertyConverter, which the
// generated *_Table classes implement to find a column property by name.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {
    public interface PropertyConverter {
        IProperty fromName(String columnName);
    }
}
