/*
 * Lists the kinds of outcome a permission check can have; the enum is visible only inside this
 * package.
 */
package com.norlatro.model.permission;

enum ResultKey {
    FREE_USER,
    NOT_OWNER,
    LIMITED,
    NO,
    PROJECT_ARCHIVED,
    NOT_MEMBER,
    READ_ONLY,
    YES
}
