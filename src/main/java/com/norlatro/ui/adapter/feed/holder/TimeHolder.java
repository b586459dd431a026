/*
 * Shows a feed item's creation date on a timeline row. The shape of the timeline marker depends on
 * where the row sits between the first and the last position.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.utility.DateTimeUtils;
import com.norlatro.widget.TimelineView;

public final class TimeHolder extends BaseFeedHolder<Feed> {

  @Bind(R.id.line)
  protected TimelineView line;
  @Bind(R.id.time)
  protected TextView time;
  @Bind(R.id.comment_field)
  public EditText comment;

  public TimeHolder(View itemView) {
    super(itemView);
  }

  @Override public void bind(Feed item, int pos, int max, ITaskStyle style)
  {
    time.setText(DateTimeUtils.formatDatePart(DateTimeStruct.create(item.createdAt(), true, false)));

    // The first row draws only the lower segment and the last row only the upper, both with a
    // large circle. Middle rows draw the whole line with a small circle. With max 3, pos 0 gives
    // lower, pos 3 gives upper and pos 1 gives whole. If max is 0, pos 0 takes the first branch.
    if (pos == 0)
    {
      line.setLineDrawStyle(TimelineView.LINE_PAINT_LOWER);
      line.setCircleDrawStyle(TimelineView.CIRCLE_SIZE_LARGE);
    }
    else if (pos == max)
    {
      line.setLineDrawStyle(TimelineView.LINE_PAINT_UPPER);
      line.setCircleDrawStyle(TimelineView.CIRCLE_SIZE_LARGE);
    }
    else
    {
      line.setLineDrawStyle(TimelineView.LINE_PAINT_WHOLE);
      line.setCircleDrawStyle(TimelineView.CIRCLE_SIZE_SMALL);
    }
    line.setColor(style);
    super.bind(item, pos, max, style);
  }
}
