package com.norlatro.ui;

/**
 * The tag is a boxed Integer, so implementations should expect null.
 */
public interface ActionButtonClickListener {
    /**
     * Callback called when the user has clicked the action button.
     * @param tag Tag identifying where the click was handled.
     */
    void onActionButtonClicked(Integer tag);
}
