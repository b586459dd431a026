/*
 * Shows a feed row whose text posts a FeedInfo to the shared FeedLoaderRxSubject when tapped. The
 * FeedInfo is built from the bound item's id, sub-feed, index and task id, with the last flag
 * false. bind sets the text, the click handling and the line colour, then hands off to the base
 * holder.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.feed.FeedInfo;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.widget.TimelineView;

public final class ExpandHolder extends BaseFeedHolder<Feed> {

	private final FeedLoaderRxSubject feedLoaderRxSubject;

	@Bind(R.id.line)
	protected TimelineView line;

	@Bind(R.id.notification_text)
	protected TextView     text;

	public ExpandHolder(final View itemView, final FeedLoaderRxSubject feedLoaderRxSubject) {
		super(itemView);
		this.feedLoaderRxSubject = feedLoaderRxSubject;
	}

	@Override
	public void bind(final Feed item,
					 final int position,
					 final int lastKnownFm,
					 final ITaskStyle taskStyle) {
		this.text.setText(item.text());
		if (item.text().length() != 0) {
			this.text.setOnClickListener(view -> {
				this.feedLoaderRxSubject.post(
					FeedInfo.create(
						item.id(),
						item.subFeed(),
						item.notificationIndex(),
						item.taskId(),
						false
					)
				);
			});
		} else {
			// An empty text leaves the row not clickable. Without this reset, a holder bound again
			// would keep the listener from the last item it showed.
			this.text.setOnClickListener(null);
		}
		this.line.setColor(taskStyle);
		super.bind(item, position, lastKnownFm, taskStyle);
	}
}
