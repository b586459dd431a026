/*
 * Shows an assignment event as one row of the feed timeline. bind fills in the message text, the
 * creation time in the device's time zone and the timeline segment for the row's place in the
 * list. It sets two avatars: the acting user, and a user read from the feed's extra data with the
 * shared JSON mapper. The base bind runs last.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.widget.AvatarView;
import com.norlatro.widget.TimelineView;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.joda.time.DateTimeZone;

public final class AssignmentHolder extends BaseFeedHolder<Feed> {
	@Bind(R.id.avatar) protected AvatarView avatar;
	@Bind(R.id.image) protected AvatarView image;
	@Bind(R.id.line) protected TimelineView line;
	@Bind(R.id.notification_text) protected TextView text;
	@Bind(R.id.feed_datetime) protected TextView dateTime;
	
	private final ObjectMapper mapper;

	public AssignmentHolder(View itemView, ObjectMapper mapper) {
		super(itemView);

		this.mapper = mapper;
	}

	@Override public void bind(Feed feed, int position, int maxPosition, ITaskStyle style) {
		text.setText(feed.text());

		dateTime.setText(feed.createdAt()
			.toDateTime(DateTimeZone.getDefault())
			.toString(dateTimeFormatter));

		// Row 0 draws only the lower half of the line, the row equal to maxPosition only the upper
		// half, and all others the whole line; a one-row list gets the lower half because the
		// first test wins.
		if (position == 0)
			line.setLineDrawStyle(TimelineView.LINE_PAINT_LOWER);
		else if (position == maxPosition)
			line.setLineDrawStyle(TimelineView.LINE_PAINT_UPPER);
		else
			line.setLineDrawStyle(TimelineView.LINE_PAINT_WHOLE);

		line.setColor(style);

		avatar.setSimpleUserData(feed.user());
		image.setSimpleUserData(feed.getExtraSimpleUser(mapper));

		super.bind(feed, position, maxPosition, style);
	}
}
