/*
 * Declares one feedback callback that takes a Bundle, plus three string constants that are
 * implicitly public static final and shared by every implementer.
 */
package com.norlatro.ui;

import android.os.Bundle;

/**
 * Define the generic interface for feedback.
 */
public interface IFeedbackListener {
    public static final String SHOW_ADD = "show the ADD button in activity";

    public static final String PROJECT_ID = "Project id used to update data of project.";

    public static final String PROJECT_NAME = "Project name used to update data of project.";

    void feedback(Bundle bundle);
}
