/*
 * Shows a comment event as a feed row and loads the comment itself asynchronously. bind stores the
 * feed, shows a loading text and sets the time, the line segment and the avatar. The base bind
 * then calls the overridden subscribeAll, which loads the task on an IO thread and, back on the
 * main thread, finds the comment by the id parsed from the feed data. The result fills the text
 * and the attachment list; a load error shows a no-access message.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.WrappedId;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.task.Attachment;
import com.norlatro.model.task.Attachments;
import com.norlatro.model.task.Comment;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.norlatro.widget.AvatarView;
import com.norlatro.widget.TimelineView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class CommentHolder extends BaseFeedHolder<Feed> {
	private static final DateTimeFormatter format = DateTimeFormat.forPattern("d MMM HH:mm");

	@Bind(R.id.avatar) protected AvatarView avatar;
	@Bind(R.id.line) protected TimelineView line;
	@Bind(R.id.notification_text) protected TextView text;
	@Bind(R.id.feed_attachment_list) protected RecyclerView attachments;
	@Bind(R.id.feed_attachment_empty) protected TextView empty;
	@Bind(R.id.feed_datetime) protected TextView dateTime;

	private AttachmentAdapter attachmentAdapter;
	private final DatabaseHelper db;
	private final ObjectMapper mapper;
	private final FeedXmlReader feedReader;
	private final FeedSpanClickListener feedSpanClickListener;

	/**
	 * Must be set before super.bind runs, since subscribeAll reads it; the subscriber later
	 * replaces it with a copy holding the spanned text.
	 */
	private Feed feed;

	public CommentHolder(View itemView, DatabaseHelper db,
						 ObjectMapper mapper,
						 FeedXmlReader feedReader,
						 FeedSpanClickListener feedSpanClickListener) {
		super(itemView);

		this.db = db;
		this.mapper = mapper;
		this.feedReader = feedReader;
		this.feedSpanClickListener = feedSpanClickListener;
	}

	@Override public void bind(Feed feed, int position, int maxPosition, ITaskStyle style) {
		this.feed = feed;
		// Placeholder until the subscription delivers the task.
		text.setText(R.string.loading);

		dateTime.setText(feed.createdAt()
			.toDateTime(DateTimeZone.getDefault())
			.toString(dateTimeFormatter));

		if (position == 0)
			line.setLineDrawStyle(TimelineView.LINE_PAINT_LOWER);
		else if (position == maxPosition)
			line.setLineDrawStyle(TimelineView.LINE_PAINT_UPPER);
		else
			line.setLineDrawStyle(TimelineView.LINE_PAINT_WHOLE);

		line.setColor(style);
		avatar.setSimpleUserData(feed.user());

		// Kept last because it starts subscribeAll, which needs the feed stored above.
		super.bind(feed, position, maxPosition, style);
	}

	@Override public void subscribeAll() {
		super.subscribeAll();

		// Added to the fresh list so unsubscribeAll can cancel the load; both callbacks touch
		// views, hence observeOn the main thread.
		subscriptions.add(db.getFallbackTaskRx(feed.taskId())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

			.subscribe((TaskModel taskModel) -> {
				WrappedId id = feed.dataAsCommentId(mapper);
				// When the feed data yields no comment id, the lookup uses a null key.
				Comment comment = taskModel.getComments().get(id == null ? null : id.wrappedId());

				if (comment == null) {
					text.setText("This comment has been removed.");
				} else if (comment.text().isEmpty()) {
					text.setText(String.format("Uploaded %d %s.",
						comment.attachments().size(),
						comment.attachments().size() == 1 ? "file" : "files"));
				} else {
					// Parses the comment text into spans whose clicks go to the span listener, and
					// keeps the rebuilt feed so feed.text() returns the spanned text.
					feed = feed.toBuilder()
						.span(feedReader, comment.text(), db, feedSpanClickListener)
						.build();

					text.setText(feed.text());
				}

				Attachments taskAttachments = taskModel.getAttachments();
				List<WrappedId> commentAttachments = comment == null ? null : comment.attachments();

				if (commentAttachments != null && !commentAttachments.isEmpty()) {
					// For example, 3 attachments with 1 gone from the task give deleted 1: the
					// notice reads "1 attachment has been deleted" and the list stays visible.
					// With all 3 gone, the list is hidden and no adapter is set.
					int deleted = getDeletedAttachmentNumber(taskAttachments, commentAttachments);

					if (deleted == 0) {
						empty.setVisibility(View.GONE);
					} else {
						empty.setVisibility(View.VISIBLE);
						empty.setText(String.format("%s been deleted",
							deleted == 1 ? "1 attachment has" : deleted + " attachments have"));
					}

					attachments.setVisibility(deleted == commentAttachments.size() ? View.GONE : View.VISIBLE);

					// The adapter is rebuilt on each load so it lists the current comment's attachments.
					if (deleted < commentAttachments.size()) {
						attachmentAdapter = new AttachmentAdapter(taskAttachments, commentAttachments);
						// The layout manager is created once and kept when the row is reused.
						if (attachments.getLayoutManager() == null)
							attachments.setLayoutManager(new LinearLayoutManager(attachments.getContext(), LinearLayoutManager.VERTICAL, false));
						attachments.setAdapter(attachmentAdapter);
					}
				} else {
					attachments.setVisibility(View.GONE);
					empty.setVisibility(View.GONE);
				}
			},

			(Throwable throwable) -> {
				Timber.e(throwable, "error");
				text.setText("You no longer have access to this task.");
				attachments.setVisibility(View.GONE);
				empty.setVisibility(View.GONE);
			}));
	}

	/**
	 * Counts the comment attachment ids that are null or have no entry in the task's attachments;
	 * neither argument may be null.
	 */
	private int getDeletedAttachmentNumber(@NotNull Attachments taskAttachments, @NotNull List<WrappedId> commentAttachments) {
		int count = 0;

		for (WrappedId item : commentAttachments) {
			if (item == null) {
				count++;
				continue;
			}

			if (taskAttachments.get(item.wrappedId()) == null) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Has one row for every id in the comment, deleted ones included. Rows whose attachment is
	 * missing hide their container, so only surviving attachments show.
	 */
	private class AttachmentAdapter extends RecyclerView.Adapter {
		private final Attachments attachments;
		private final List<WrappedId> items;

		private AttachmentAdapter(@NotNull Attachments attachments, @NotNull List<WrappedId> items) {
			this.attachments = attachments;
			this.items = items;
		}

		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_feed_attachment, parent, false)) {
			};
		}

		@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			Attachment item = getItem(position);

			((TextView) holder.itemView.findViewById(R.id.item_attachment_text))
				.setText(item != null ? item.filename() : null);

			((TextView) holder.itemView.findViewById(R.id.item_attachment_time))
				.setText(item != null ? item.addedAt() != null ? item.addedAt().toString(format) : "unknown date" : null);

			holder.itemView.findViewById(R.id.item_attachment_container)
				.setVisibility(item != null ? View.VISIBLE : View.GONE);
		}

		@Override public int getItemCount() {
			return items != null ? items.size() : 0;
		}

		/**
		 * Any failure in the lookup, such as a null id in the list, is logged and yields null,
		 * which onBindViewHolder shows as a hidden row.
		 */
		private Attachment getItem(int position) {
			Attachment item = null;

			try {
				item = attachments.get(items.get(position).wrappedId());
			} catch (Exception e) {
				Timber.w("Get Attachment at %d: %s", position, e.getMessage());
			}

			return item;
		}
	}
}
