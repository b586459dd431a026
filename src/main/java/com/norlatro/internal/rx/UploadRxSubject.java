package com.norlatro.internal.rx;

import android.support.v4.util.Pair;

import com.norlatro.model.Id;
import com.norlatro.model.task.Attachment;

/**
 * Task id and its uploaded attachment.
 */
public class UploadRxSubject extends RxSubject<Pair<Id, Attachment>> {
}
