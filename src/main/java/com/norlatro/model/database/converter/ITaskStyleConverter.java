/*
 * Declares an empty final class holding no converter logic or state.
 */
package com.norlatro.model.database.converter;

public final class ITaskStyleConverter {
}
