package com.norlatro.ui.presenter.databinding;

import android.databinding.BaseObservable;

/**
 * @description 任务item的业务逻辑封装
 */

public class TaskItemData extends BaseObservable {
}
