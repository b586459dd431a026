package com.norlatro.internal.rx;

import android.support.v4.util.Pair;

import com.norlatro.model.Id;
import com.norlatro.model.theme.TaskStyle;

/**
 * Style of a task, by task id, for the feed.
 */
public class StyleFeedbackRxSubject extends RxSubject<Pair<Id, TaskStyle>> {
}
