package com.norlatro.ui.adapter.feed.holder;

import android.view.View;

/**
 * Uses the base holder raw, with no bound views or bind logic of its own.
 */
public class PermissionDeniedHolder extends BaseFeedHolder
{
    public PermissionDeniedHolder(View itemView)
    {
        super(itemView);
    }
}
