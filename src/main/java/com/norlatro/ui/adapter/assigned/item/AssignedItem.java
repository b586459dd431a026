/*
 * Describes a list entry that holds one user and can be identified and sorted.
 */
package com.norlatro.ui.adapter.assigned.item;

import com.norlatro.model.user.details.SimpleUser;
import com.norlatro.ui.adapter.Identifiable;

public interface AssignedItem extends Identifiable, Comparable<AssignedItem> {

    SimpleUser user();

}
