package com.norlatro.internal.rx;

import android.support.v4.util.Pair;

import com.norlatro.model.EntityType;
import com.norlatro.model.Id;

/**
 * Type and id of a deleted entity.
 */
public class EntityDeleteRxSubject extends RxSubject<Pair<EntityType, Id>> {
}
