/*
 * Fills one notification row in the feed from a Feed: its text, a timestamp in local time, a
 * dismiss control, a timeline marker, a category icon and up to three action buttons. The @Bind
 * fields are written by NotificationHolder$$ViewBinder. A tap on dismiss posts the feed id to the
 * DismissFeedbackRxSubject passed to the constructor. bind ends by handing the feed to
 * BaseFeedHolder.bind.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.feed.FeedType;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.widget.TimelineView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTimeZone;

public final class NotificationHolder extends BaseFeedHolder<Feed>
{

    @Bind(R.id.line)
    protected TimelineView line;
    @Bind(R.id.image)
    protected ImageView image;
    @Bind(R.id.notification_text)
    public TextView text;
    @Bind(R.id.dismiss_button)
    protected TextView dismiss;
    @Bind(R.id.view_transfer)
    public Button viewTransfer;
    @Bind(R.id.move_task)
    public Button moveTask;
    @Bind(R.id.pro_invite)
    public Button proInvite;
    @Bind(R.id.feed_datetime)
    protected TextView dateTime;
    private AtomicBoolean jobDone = new AtomicBoolean(false);
    private final DismissFeedbackRxSubject dismissFeedbackRxSubject;

    /**
     * The dismiss subject is kept for the holder's life and receives the id of whichever feed is
     * bound when the button is tapped.
     */
    public NotificationHolder(final View itemView, DismissFeedbackRxSubject dismissFeedbackRxSubject)
    {
        super(itemView);
        this.dismissFeedbackRxSubject = dismissFeedbackRxSubject;
    }

    @Override
    public void bind(final Feed feed, final int position, final int maxPosition, final ITaskStyle style)
    {
        if (!feed.taskId().isEmpty())
        {
            jobDone.set(false);
        }
        line.setColor(style);
        text.setText(feed.text());
        // createdAt is shifted into the device's default time zone before formatting.
        // dateTimeFormatter is not declared here, so it comes from the base holder.
        dateTime.setText(feed.createdAt().toDateTime(DateTimeZone.getDefault()).toString(dateTimeFormatter));
        // A dismissed feed hides the button and also gets a null listener. This stops a recycled
        // holder from keeping the listener of an earlier, undismissed feed.
        dismiss.setVisibility(feed.dismissed() ? View.GONE : View.VISIBLE);
        dismiss.setOnClickListener(feed.dismissed() ? null :
        view -> dismissFeedbackRxSubject.post(feed.id()));
        // A null version draws a count of 0.
        line.setCount(feed.version() == null ? 0 : feed.version().intValue());
        // Only LOCAL_ONLY_NOTIFICATION_EXPANDABLE rows draw the lower line segment and a
        // holder-sized circle, and those rows hide the date. Every other type draws no line, no
        // circle and shows the date.
        line.setLineDrawStyle(feed.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE ? TimelineView.LINE_PAINT_LOWER : TimelineView.LINE_PAINT_NONE);
        line.setCircleDrawStyle(feed.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE ? TimelineView.CIRCLE_SIZE_HOLDER : TimelineView.CIRCLE_SIZE_NONE);
        dateTime.setVisibility(feed.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE ? View.GONE : View.VISIBLE);

        // The checks run in order, so projectId wins over reminderId, and both win over an inbox
        // task. For example, data with both projectId and reminderId shows the project icon in the
        // projects colour.
        if (feed.data() != null && feed.data().has("projectId"))
        {
            image.setColorFilter(itemView.getContext().getResources().getColor(R.color.color_notifications_projects), PorterDuff.Mode.SRC_IN);
            image.setImageResource(R.drawable.ic_projects);
        }
        else if (feed.data() != null && feed.data().has("reminderId"))
        {
            image.setColorFilter(itemView.getContext().getResources().getColor(R.color.color_notifications_reminder), PorterDuff.Mode.SRC_IN);
            image.setImageResource(R.drawable.ic_reminder);
        }
        else if (feed.isInboxTask())
        {
            image.setColorFilter(itemView.getContext().getResources().getColor(R.color.color_notifications_email), PorterDuff.Mode.SRC_IN);
            image.setImageResource(R.drawable.ic_notif_email);
        }
        else
        {
            // Clearing the drawable keeps a recycled row from showing the previous feed's icon.
            image.setImageDrawable(null);
        }

        viewTransfer.setVisibility(feed.isProjectTransferCreate() ? View.VISIBLE : View.GONE);
        // Move and pro-invite are hidden once the feed is deleted. The transfer button ignores the
        // deleted flag.
        moveTask.setVisibility(feed.isInboxTask() && !feed.deleted() ? View.VISIBLE : View.GONE);
        proInvite.setVisibility(feed.isProTeamInviteCreate() && !feed.deleted() ? View.VISIBLE : View.GONE);
        // The base bind runs only after all row-specific views are set.
        super.bind(feed, position, maxPosition, style);
    }

    @Override
    public void subscribeAll()
    {
        super.subscribeAll();
    }
}
