/*
 * Shows a task event as one row of the feed timeline, with its icon and avatar chosen by feed
 * type. bind sets the text, the time and the line segment, then picks a badge drawable per type.
 * It then colours the line and tints the badge from the style, and ends with the base bind to
 * renew subscriptions. hideAvatar and showAvatar switch between a hidden avatar with a large
 * timeline circle and a visible avatar with no circle.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.feed.FeedType;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.widget.AvatarView;
import com.norlatro.widget.TimelineView;

import org.joda.time.DateTimeZone;

public final class BasicHolder extends BaseFeedHolder<Feed> {
	@Bind(R.id.avatar) protected AvatarView avatar;
	@Bind(R.id.image) protected ImageView badge;
	@Bind(R.id.line) protected TimelineView line;
	@Bind(R.id.notification_text) protected TextView text;
	@Bind(R.id.feed_datetime) protected TextView dateTime;

	public BasicHolder(View itemView) {
		super(itemView);
	}

	@Override public void bind(Feed feed, int position, int maxPosition, ITaskStyle style) {
		text.setText(feed.text());

		// Only dependency events get link handling, which lets the clickable spans in their text
		// respond to taps.
		if (feed.type() == FeedType.DEPENDENCY_CREATE)
			text.setMovementMethod(LinkMovementMethod.getInstance());

		dateTime.setText(feed.createdAt()
			.toDateTime(DateTimeZone.getDefault())
			.toString(dateTimeFormatter));

		// Same segment rule as the other holders: first row lower half, last row upper half, all
		// others the whole line.
		if (position == 0)
			line.setLineDrawStyle(TimelineView.LINE_PAINT_LOWER);
		else if (position == maxPosition)
			line.setLineDrawStyle(TimelineView.LINE_PAINT_UPPER);
		else
			line.setLineDrawStyle(TimelineView.LINE_PAINT_WHOLE);

		// Each listed type sets both the badge and the avatar state, because the row may be reused
		// from an earlier item.
		switch (feed.type()) {
			// Creation events show no badge and mark the timeline with a large circle instead of
			// the avatar.
			case CREATE:
				hideAvatar();
				badge.setImageDrawable(null);
				break;

			case DEPENDENCY_CREATE:
				showAvatar(feed);
				badge.setImageDrawable(null);
				break;

			// Due date and start date changes hide the avatar, as creation does, so only the badge
			// and the circle mark the event.
			case UPDATE_DUE_AT:
				badge.setImageResource(R.drawable.icon_feed_due_date);
				hideAvatar();
				break;

			case UPDATE_NOTES:
				badge.setImageResource(R.drawable.icon_feed_note);
				showAvatar(feed);
				break;

			case UPDATE_GROUP_ID:
				badge.setImageResource(R.drawable.icon_feed_group);
				showAvatar(feed);
				break;

			case UPDATE_IMPORTANCE:
				badge.setImageResource(R.drawable.icon_feed_flag);
				showAvatar(feed);
				break;

			case UPDATE_NAME:
				badge.setImageResource(R.drawable.icon_feed_edit);
				showAvatar(feed);
				break;

			case UPDATE_PROJECT_ID:
				badge.setImageResource(R.drawable.icon_feed_project);
				showAvatar(feed);
				break;

			case UPDATE_START_AT:
				badge.setImageResource(R.drawable.icon_feed_start);
				hideAvatar();
				break;

			case UPDATE_STATUS:
				// Status changes pick their icon from the task status in the extra data, with
				// NOT_STARTED passed as the default status.
				switch (feed.getExtraAsTaskStatus(TaskStatus.NOT_STARTED)) {
					case COMPLETED:
						badge.setImageResource(R.drawable.icon_feed_task_complete);
						break;

					case IN_PROGRESS:
						badge.setImageResource(R.drawable.icon_feed_in_progress);
						break;

					case NOT_STARTED:
						badge.setImageResource(R.drawable.icon_feed_not_started);
						break;

					case ON_HOLD:
						badge.setImageResource(R.drawable.icon_feed_pause);
						break;

				}

				showAvatar(feed);
				break;

			// Effort and urgency changes reuse the generic edit icon used for name changes.
			case UPDATE_EFFORT:
				badge.setImageResource(R.drawable.icon_feed_edit);
				showAvatar(feed);
				break;

			case UPDATE_URGENCY:
				badge.setImageResource(R.drawable.icon_feed_edit);
				showAvatar(feed);
				break;

			case UPDATE_SUBTASKS_ADD:
				badge.setImageResource(R.drawable.icon_feed_checklist_add);
				showAvatar(feed);
				break;

			case UPDATE_SUBTASKS_REMOVE:
				badge.setImageResource(R.drawable.icon_feed_checklist_delete);
				showAvatar(feed);
				break;

			case UPDATE_SUBTASKS_UPDATE_STATUS:
				badge.setImageResource(R.drawable.icon_feed_checklist_complete);
				showAvatar(feed);
				break;

			case UPDATE_SUBTASKS_UPDATE_NAME:
				badge.setImageResource(R.drawable.icon_feed_checklist);
				showAvatar(feed);
				break;

			case UPDATE_TAGS_ADD:
				badge.setImageResource(R.drawable.icon_feed_tag_add);
				showAvatar(feed);
				break;

			case UPDATE_TAGS_REMOVE:
				badge.setImageResource(R.drawable.icon_feed_tag_remove);
				showAvatar(feed);
				break;

			case LOCAL_ONLY_UNKNOWN:
				badge.setImageResource(R.drawable.icon_feed_empty);
				showAvatar(feed);
				break;

		}

		line.setColor(style);

		// SRC_ATOP keeps each badge drawable's shape and alpha but paints it in the style's label
		// tint colour, so every icon takes the theme colour.
		badge.setColorFilter(new PorterDuffColorFilter(
			itemView.getResources().getColor(style.labelTintColorRes()),
			PorterDuff.Mode.SRC_ATOP));

		super.bind(feed, position, maxPosition, style);
	}

	/**
	 * INVISIBLE, not GONE, keeps the avatar's space so the row layout does not shift, and the
	 * large circle marks the timeline point instead.
	 */
	private void hideAvatar() {
		avatar.setVisibility(View.INVISIBLE);
		line.setCircleDrawStyle(TimelineView.CIRCLE_SIZE_LARGE);
	}

	/**
	 * With the avatar shown, the timeline draws no circle of its own.
	 */
	private void showAvatar(Feed feed) {
		avatar.setVisibility(View.VISIBLE);
		avatar.setSimpleUserData(feed.user());
		line.setCircleDrawStyle(TimelineView.CIRCLE_SIZE_NONE);
	}
}
