/*
 * Wraps a named collection of models and applies patches to it. consume routes a patch by its
 * operation and by whether its path targets this collection's name, then calls add, update or
 * remove. Subclasses supply the id lookup get, and they build models from patch data through
 * createNewModel and buildUpdateModel. A failed lookup or removal is logged rather than thrown.
 */
package com.norlatro.model.collections;

import com.norlatro.model.Id;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.PatchOperation;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

import timber.log.Timber;

public abstract class BaseWrapper<MODEL, PARENT_MODEL, COLLECTION extends Collection<MODEL>>
        implements Wrapper<MODEL, PARENT_MODEL, COLLECTION> {
    protected final COLLECTION collection;
    private final String name;

    /**
     * Held weakly so the wrapper does not keep its parent model alive; stays null until with is
     * called.
     */
    protected WeakReference<PARENT_MODEL> parent;

    public BaseWrapper(final COLLECTION collection, final String name) {
        this.collection = collection;
        this.name = name;
    }

    @Override
    public final COLLECTION decoratedCollection() {
        return collection;
    }

    @Override
    public final Iterator<MODEL> iterator() {
        return collection.iterator();
    }

    @Override
    public final String name() {
        return name;
    }

    @Override
    public final int size() {
        return collection.size();
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    @Override
    public final BaseWrapper with(final PARENT_MODEL parentModel) {
        parent = new WeakReference<>(parentModel);
        return this;
    }

    @Override
    public Patcher patch() {
        return new Patcher() {
            @Override
            public void add(final Patch patch) throws RuntimeException {
                // JSON mapping failures are rethrown unchecked, because the Patcher signatures
                // declare only RuntimeException.
                try {
                    final MODEL newModel = createNewModel(patch);
                    collection.add(newModel);
                } catch (JsonProcessingException exception) {
                    throw new RuntimeException(exception);
                }
            }

            // Returns true only if one of the three branches ran; a patch aimed at another
            // collection or with another operation leaves the collection untouched.
            @Override
            public boolean consume(final Patch patch) throws RuntimeException {
                if (patch.operation() == PatchOperation.ADD
                        && patch.expandsArray(name())) {
                    add(patch);
                } else if (patch.operation() == PatchOperation.UPDATE
                        && patch.editsObjectArray(name())) {
                    update(patch);
                } else if (patch.operation() == PatchOperation.REMOVE
                        && patch.editsObjectArray(name())) {
                    remove(patch);
                } else {
                    return false;
                }

                return true;
            }

            @Override
            public void remove(final Patch patch) throws RuntimeException {
                // The target element is found by the id in the patch placeholder's match object; a
                // missing one is logged, not thrown.
                final Id id = patch.placeholder().matchObject().matchingId();
                final MODEL model = getById(id);

                if (model != null) {
                    if (!collection.remove(model)) {
                        Timber.e("%s exists in collection, but wasn't deleted", model);
                    }
                } else {
                    Timber.e("Can NOT find model whose id is %s", id);
                }
            }

            @Override
            public void update(final Patch patch) throws RuntimeException {
                final Id id = patch.placeholder().matchObject().matchingId();
                // Whatever get returns for the id is handed to buildUpdateModel; a null result
                // logs the id and leaves the collection unchanged.
                final MODEL model = get(id);
                final MODEL updateModel = buildUpdateModel(patch, model);

                if (updateModel != null) {
                    // Replacement is remove then add, so the new model goes in only if the old one
                    // was actually removed; in a List the updated element ends up last.
                    if (collection.remove(model)) {
                        collection.add(updateModel);
                    } else {
                        Timber.e("%s exists in collection, but wasn't deleted", model);
                    }
                } else {
                    Timber.e("Can NOT find model whose id is %s", id);
                }
            }
        };
    }

    /**
     * Lookup used by remove; subclasses can override it, and by default it delegates to get.
     */
    protected MODEL getById(final Id modelId) {
        return get(modelId);
    }

    /**
     * Create an updated model out of an update patch and its corresponding old model.
     * @param patch The patch to apply to the new instance.
     * @param modelById The model to update
     * @return The updated model
     */
    protected abstract MODEL buildUpdateModel(final Patch patch, final MODEL modelById);

    protected abstract MODEL createNewModel(final Patch patch) throws JsonProcessingException;
}
