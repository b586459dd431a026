// Stand-in for AigeStudio's DatePicker view (cn.aigestudio.datepicker, not served by any registry): a
// month of days, Monday first, to pick one day from between the minimum and maximum dates. A pick is
// reported to the listener as "yyyy-M-d" (no zero padding). Festival labels are not drawn.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.cons.DPMode;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Draws a month as a header with previous and next buttons, a row of weekday names and a fixed
 * grid of six weeks of seven cells, and redraws every cell through showMonth whenever the month,
 * the selection or a bound changes. Cells outside the month or outside the bounds are disabled, so
 * only in-range days reach pick and the listener. setMode and setFestivalDisplay ignore their
 * arguments here, unlike the library's DatePicker, where the mode switches between picking one day
 * and several.
 */
public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private static final int COLOR_DAY = 0xFF212121;
    private static final int COLOR_DAY_DISABLED = 0xFFBDBDBD;
    private static final int COLOR_SELECTED = 0xFF1976D2;

    private final TextView title;
    private final Button previous;
    private final Button next;
    private final TextView[] days = new TextView[6 * 7];

    /** First day of the month shown. */
    private LocalDate month;
    private LocalDate selected;
    private LocalDate minDate;
    private LocalDate maxDate;
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        final LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> {
            if (v.isEnabled()) showMonth(month.minusMonths(1));
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(COLOR_DAY);
        next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> {
            if (v.isEnabled()) showMonth(month.plusMonths(1));
        });
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);

        final LinearLayout weekdays = new LinearLayout(context);
        final LocalDate monday = new LocalDate(2001, 1, 1);
        for (int i = 0; i < 7; i++) {
            weekdays.addView(cell(context, monday.plusDays(i).dayOfWeek().getAsShortText()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays);

        for (int row = 0; row < 6; row++) {
            final LinearLayout week = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                final TextView day = cell(context, "");
                day.setOnClickListener(v -> {
                    if (v.isEnabled()) pick((LocalDate) v.getTag());
                });
                days[row * 7 + column] = day;
                week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(week);
        }

        selected = LocalDate.now();
        showMonth(selected.withDayOfMonth(1));
    }

    /** Shows the month of the given day and selects that day, without reporting it. */
    public void setDate(int year, int month, int day) {
        selected = new LocalDate(year, month, day);
        showMonth(selected.withDayOfMonth(1));
    }

    public void setMode(DPMode mode) {
    }

    public void setFestivalDisplay(boolean display) {
    }

    /** Null leaves no lower bound. */
    public void setMinDate(DateTime date) {
        minDate = date != null ? date.toLocalDate() : null;
        showMonth(month);
    }

    /** Null leaves no upper bound. */
    public void setMaxDate(DateTime date) {
        maxDate = date != null ? date.toLocalDate() : null;
        showMonth(month);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    private void pick(LocalDate date) {
        selected = date;
        showMonth(month);
        if (listener != null) {
            listener.onDatePicked(date.getYear() + "-" + date.getMonthOfYear() + "-" + date.getDayOfMonth());
        }
    }

    private void showMonth(LocalDate firstDay) {
        month = firstDay;
        title.setText(month.toString("MMMM yyyy"));
        final int offset = month.getDayOfWeek() - 1;
        final int length = month.dayOfMonth().getMaximumValue();
        for (int i = 0; i < days.length; i++) {
            final TextView cell = days[i];
            final int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setTag(null);
                cell.setEnabled(false);
                cell.setVisibility(INVISIBLE);
                continue;
            }
            final LocalDate date = month.withDayOfMonth(dayOfMonth);
            final boolean enabled = inRange(date);
            final boolean isSelected = date.equals(selected);
            cell.setVisibility(VISIBLE);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(date);
            cell.setEnabled(enabled);
            cell.setSelected(isSelected);
            cell.setBackgroundColor(isSelected ? COLOR_SELECTED : Color.TRANSPARENT);
            cell.setTextColor(isSelected ? Color.WHITE : enabled ? COLOR_DAY : COLOR_DAY_DISABLED);
        }
        previous.setEnabled(minDate == null || minDate.isBefore(month));
        next.setEnabled(maxDate == null || !maxDate.isBefore(month.plusMonths(1)));
    }

    private boolean inRange(LocalDate date) {
        return (minDate == null || !date.isBefore(minDate)) && (maxDate == null || !date.isAfter(maxDate));
    }

    private static TextView cell(Context context, String text) {
        final TextView cell = new TextView(context);
        final int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(COLOR_DAY);
        cell.setText(text);
        return cell;
    }
}
