package com.norlatro.model.patch.type;

/**
 * Marker interface for the patch type enums.
 */
public interface IPatchType {}
