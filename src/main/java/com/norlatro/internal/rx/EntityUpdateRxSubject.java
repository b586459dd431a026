package com.norlatro.internal.rx;

import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.Triple;
import com.norlatro.model.patch.type.IPatchType;

import java.util.List;

/**
 * Type, id and changed fields of an updated entity.
 */
public class EntityUpdateRxSubject extends RxSubject<Triple<EntityType, Id, List<IPatchType>>> {
}
