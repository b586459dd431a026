/*
 * Key strings for bookkeeping fields: a version, three deletion fields and two creation fields.
 */
package com.norlatro.model.patch.node;

public interface BaseNode {

    public static final String VERSION = "version";
    public static final String DELETED = "deleted";
    public static final String DELETED_AT = "deletedAt";
    public static final String DELETED_BY = "deletedBy";
    public static final String CREATED_AT = "createdAt";
    public static final String CREATED_BY = "createdBy";
}
