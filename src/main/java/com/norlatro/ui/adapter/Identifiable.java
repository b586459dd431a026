/*
 * Items that expose an Id and a long value; AssignedAdapter returns that long from getItemId.
 */
package com.norlatro.ui.adapter;

import com.norlatro.model.Id;

public interface Identifiable {
    Id id();

    long hashedId();
}
