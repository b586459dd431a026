/*
 * Static binding adapters that push task and group model data into item views: nest images, style
 * colours, avatars, importance and urgency tags, schedule text and colour, and percent margins in
 * a PercentRelativeLayout. Every method does nothing when it is handed a null view. bindTaskCover
 * is the only asynchronous path: it keeps its RxJava Subscription in the TaskView's tag under
 * R.id.ht_text so a later bind can cancel it. It and resetTaskView then switch the text and avatar
 * styling between the cover and no-cover looks.
 */
package com.norlatro.ui.presenter.databinding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.system.SystemInfo;
import com.norlatro.ui.adapter.group.item.TaskItem;
import com.norlatro.ui.presenter.BitmapCache;
import com.norlatro.utility.ImageUtils;
import com.norlatro.widget.AvatarView;
import com.norlatro.widget.RoundTagView;
import com.norlatro.widget.TaskView;
import com.squareup.picasso.Picasso;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GroupItemBindingAdapter {

    // nest
    public static void bindNestBackground(ImageView v, int nestIndex) {
        if(v != null){
            // Indexes 0 and 1 share the first drawable, and every index above 3, including
            // negatives, falls to the fourth.
            switch (nestIndex){
                case 0:
                case 1:
                    v.setImageResource(R.drawable.group_nest_1);
                    break;
                case 2:
                    v.setImageResource(R.drawable.group_nest_2);
                    break;
                case 3:
                    v.setImageResource(R.drawable.group_nest_3);
                    break;
                default:
                    v.setImageResource(R.drawable.group_nest_4);
                    break;
            }
        }
    }

    public static void bindNestLabelContainerBackground(View v, ITaskStyle taskStyle){
        if(v != null){
            v.setBackgroundResource(taskStyle.labelBackgroundDrawableId());
        }
    }

    public static void bindImageColorFilterSrcATop(ImageView v, ITaskStyle taskStyle){
        if(v != null){
            v.setColorFilter(taskStyle.taskStyle(v.getContext()).checklistColor(), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void bindTaskItemFace(AvatarView v, UserModel user){
        if(v != null){
            v.setUserData(user);
        }
    }

    public static void bindImageColorFilterMultiply(ImageView v, int colorFilter){
        if(v != null){
            // Clearing first drops any earlier filter before the multiply filter is applied.
            v.setColorFilter(null);
            v.setColorFilter(colorFilter, PorterDuff.Mode.MULTIPLY);
        }
    }

    // task view
    public static void bindTaskColor(TaskView v, TaskStyle taskStyle){
        if(v != null){
            v.setColor(taskStyle);
        }
    }

    public static void bindTaskData (TaskView v, TaskModel taskData){
        if(v != null && taskData != null){
            v.setProgressInfo(taskData.getProgress(), taskData.getStatus());
            v.setSchedule(getScheduleString(taskData.getStartAt(), taskData.getDueAt()));
            v.setScheduleColor(getScheduleColor(taskData.getDueAt()));
            // Tags are passed as the string form of whatever getTags returns.
            v.setTags(taskData.getTags().toString());
        }
    }

    public static void bindTaskCover(TaskView v, TaskItem item){
        if(v == null){
            return;
        }

        // A recycled view may still have a load running from its last bind; cancelling it stops an
        // old image from landing on the new item.
        Subscription previous = (Subscription) v.getTag(R.id.ht_text);
        if(previous != null){
            previous.unsubscribe();
            v.setTag(R.id.ht_text, null);
        }

        String largeUrl = null;
        if(item != null && item.data() != null && item.data().getCoverImage() != null){
            largeUrl = item.data().getCoverImage().largeUrl();
        }
        // With no cover URL the method ends here without starting a load.
        if(largeUrl == null || largeUrl.isEmpty()){
            return;
        }

        // A memory-cache hit is drawn at once and needs no background work.
        Bitmap cached = BitmapCache.getBitmapFromMemCache(largeUrl);
        if(cached != null){
            v.setCoverBitmap(largeUrl, cached);
            resetTaskView(v, true, item.taskStyle());
            return;
        }

        final String imageUrl = largeUrl;
        // The pipeline is stored in the view's tag so the next bind can unsubscribe it.
        v.setTag(R.id.ht_text, Observable.defer(() -> Observable.fromCallable(() -> imageUrl))
                .doOnSubscribe(() -> {
                    // On subscribe the view first shows the no-cover state until a bitmap arrives.
                    v.setCoverBitmap(null, null);
                    resetTaskView(v, false, item.taskStyle());
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(url -> Picasso.with(v.getContext()).load(url))
                .filter(creator -> creator != null)
                .map(creator -> {
                    // Picasso's get() loads synchronously, so this step runs on the io scheduler;
                    // the result is cropped to a centred square of getCoverSize pixels.
                    Bitmap in = null;
                    Bitmap out = null;
                    try {
                        in = creator.get();
                        out = ImageUtils.centerSquareScaledBitmap(in, getCoverSize());
                        // The scaled bitmap can be the same object as the input, so the input is
                        // recycled only when a new bitmap was made.
                        if(in != out){
                            ImageUtils.recycleBitmap(in);
                        }
                    } catch (Exception e) {
                        Timber.e(e, "get cover");
                        ImageUtils.recycleBitmap(in);
                        ImageUtils.recycleBitmap(out);
                        // On any failure, memory errors included, both bitmaps are recycled and
                        // null is returned, which the next filter drops, so the no-cover state
                        // stays.
                        out = null;
                    } catch (OutOfMemoryError e){
                        Timber.e(e, "get cover");
                        ImageUtils.recycleBitmap(in);
                        ImageUtils.recycleBitmap(out);
                        out = null;
                    }
                    return out;
                })
                .filter(bmp -> bmp != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bmp -> {
                    v.setCoverBitmap(imageUrl, bmp);
                    resetTaskView(v, true, item.taskStyle());
                }, error -> {
                    // Pipeline errors also fall back to the no-cover look.
                    v.setCoverBitmap(null, null);
                    resetTaskView(v, false, item.taskStyle());
                }));
    }

    private static void resetTaskView(TaskView taskView, boolean hasCover, TaskStyle taskStyle){
        // Without a style nothing is changed, including the text line count.
        if(taskStyle == null){
            return;
        }

        TextView textView = (TextView) taskView.findViewById(R.id.ht_text);
        if(textView != null){
            // A cover allows one text line with no shadow; without one, two lines with the style's
            // shadow colour.
            textView.setMaxLines(hasCover ? 1 : 2);
            textView.setTextColor(hasCover ? taskStyle.coverTextColor() : taskStyle.textColor());
            textView.setShadowLayer(1, 0, 3, hasCover ? Color.TRANSPARENT : taskStyle.textShadowColor());
        }

        // All three avatar views take the same stroke colour, chosen by the cover state.
        AvatarView avatarView = (AvatarView) taskView.findViewById(R.id.ht_face_main);
        if(avatarView != null){
            avatarView.setStrokeColor(hasCover ? taskStyle.coverAvatarStrokeColor() : taskStyle.avatarStrokeColor());
        }
        avatarView = (AvatarView) taskView.findViewById(R.id.ht_face_left);
        if(avatarView != null){
            avatarView.setStrokeColor(hasCover ? taskStyle.coverAvatarStrokeColor() : taskStyle.avatarStrokeColor());
        }
        avatarView = (AvatarView) taskView.findViewById(R.id.ht_face_right);
        if(avatarView != null){
            avatarView.setStrokeColor(hasCover ? taskStyle.coverAvatarStrokeColor() : taskStyle.avatarStrokeColor());
        }
    }

    public static void bindTaskImportance(RoundTagView view, TaskImportance importance){
        if (view != null){
            int colorId = R.color.importance_normal_fill_color;
            // A null importance gets the normal fill colour.
            if(importance == null){
                view.setColor(colorId);
                return;
            }

            switch (importance) {
                case LOW:
                    colorId = R.color.importance_low_fill_color;
                    break;
                case NORMAL:
                    colorId = R.color.importance_normal_fill_color;
                    break;
                case HIGH:
                    colorId = R.color.importance_high_fill_color;
                    break;
                case VHIGH:
                    colorId = R.color.importance_vhigh_fill_color;
                    break;
            }

            view.setColor(colorId);
        }
    }

    public static void bindTaskUrgency(RoundTagView view, TaskUrgency urgency) {
        if (view != null){
            // Urgency reuses the importance fill colour resources, level for level; null gets the
            // normal colour.
            int colorId = R.color.importance_normal_fill_color;
            if(urgency == null){
                view.setColor(colorId);
                return;
            }

            switch (urgency) {
                case LOW:
                    colorId = R.color.importance_low_fill_color;
                    break;
                case NORMAL:
                    colorId = R.color.importance_normal_fill_color;
                    break;
                case HIGH:
                    colorId = R.color.importance_high_fill_color;
                    break;
                case VHIGH:
                    colorId = R.color.importance_vhigh_fill_color;
                    break;
            }
            view.setColor(colorId);
        }
    }

    public static void bindLayoutMarginLeftPercent(View view, TaskModel taskData) {
        if (view != null) {
            // A null info means the view is not laid out in a PercentRelativeLayout, so nothing
            // changes.
            PercentLayoutHelper.PercentLayoutInfo info = getPercentLayoutInfo(view);
            if (info != null) {
                switch (view.getId()) {
                    case R.id.ht_update:
                        info.leftMarginPercent = getLeftMarginPercent(true, taskData.getProgress());
                        view.requestLayout();
                        break;
                    case R.id.ht_urgency:
                        // The urgency tag takes the first-position table only when importance is
                        // NORMAL; ht_update always takes it. Views with other ids are left alone.
                        info.leftMarginPercent = getLeftMarginPercent(taskData.getImportance() == TaskImportance.NORMAL, taskData.getProgress());
                        view.requestLayout();
                        break;
                }
            }
        }
    }


    /**
     * Works like bindLayoutMarginLeftPercent but sets the top margin from the top-margin table.
     */
    public static void bindLayoutMarginTopPercent(View view, TaskModel taskData) {
        if (view != null) {
            PercentLayoutHelper.PercentLayoutInfo info = getPercentLayoutInfo(view);
            if (info != null) {
                switch (view.getId()) {
                    case R.id.ht_update:
                        info.topMarginPercent = getTopMarginPercent(true, taskData.getProgress());
                        view.requestLayout();
                        break;
                    case R.id.ht_urgency:
                        info.topMarginPercent = getTopMarginPercent(taskData.getImportance() == TaskImportance.NORMAL, taskData.getProgress());
                        view.requestLayout();
                        break;
                }
            }
        }
    }

    public static void bindThemeTextColor(TextView view, ITaskStyle taskStyle) {
        if (view != null && taskStyle != null) {
            // The style is resolved against the view's context; a null result leaves the text
            // colour unchanged.
            TaskStyle style = taskStyle.taskStyle(view.getContext());
            if (style != null) {
                view.setTextColor(style.textColor());
            }
        }
    }


    private static int getCoverSize(){
        // Half of the smaller screen side, for example 540 on a 1080 by 1920 screen.
        return Math.min(SystemInfo.getScreenWidth(), SystemInfo.getScreenHeight()) / 2;
    }

    private static String getScheduleString(DateTimeStruct startAt, DateTimeStruct dueAt) {
        final int todayYear = DateTime.now().getYear();
        StringBuilder sb = new StringBuilder();
        // The prefixes depend on which ends are set: start only gives "Start: " then the start
        // text, both give start " - " due, due only gives "Due: " then the due text, and neither
        // gives an empty string.
        sb.append(startAt == null || dueAt != null ? "" : "Start: ");
        sb.append(getScheduleString(startAt, todayYear));
        sb.append(startAt == null || dueAt == null ? "" : " - ");
        sb.append(startAt != null || dueAt == null ? "" : "Due: ");
        sb.append(getScheduleString(dueAt, todayYear));
        return sb.toString();
    }

    private static String getScheduleString(DateTimeStruct dts, int todayYear) {
        if (dts == null) {
            return "";
        }

        StringBuilder formatter = new StringBuilder();
        formatter.append("d MMM");
        // The year is shown only when it differs from the current year, and the time only when the
        // value has a time that is not hidden; so a date from another year with a shown time uses
        // "d MMM yyyy H:mm".
        formatter.append(dts.date().getYear() == todayYear ? "" : " yyyy");
        formatter.append(dts.hasTime() && !dts.hideTime() ? " H:mm" : "");

        return dts.date().toString(formatter.toString());
    }

    private static int getScheduleColor(DateTimeStruct dts) {
        // Default colour, also used for a null due date and for dates after today.
        int color = 0xFF969696;
        if (dts != null) {
            DateTime now = DateTime.now();
            // A due date before the start of today gets the overdue colour.
            if (dts.date().isBefore(now.withTimeAtStartOfDay())) {
                color = 0xFFE62635;
            } else if (dts.date().isAfter(now.minusDays(1).withTime(23, 59, 59, 999))
                    && dts.date().isBefore(now.plusDays(1).withTimeAtStartOfDay())) {
                // A due date after the last millisecond of yesterday and before the start of
                // tomorrow, so falling within today, gets this colour.
                color = 0xFFFC8011;
            }
        }
        return color;
    }

    // percent relative layout
    private static PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo(View view) {
        PercentLayoutHelper.PercentLayoutInfo info = null;
        try {
            // A null LayoutParams or one of another class throws; the exception is logged and null
            // is returned so callers skip the view.
            info = ((PercentRelativeLayout.LayoutParams) view.getLayoutParams()).getPercentLayoutInfo();
        } catch (Exception e) {
            Timber.e(e, "error");
        }
        return info;
    }

    private static float getLeftMarginPercent(boolean isFirst, double progress) {
        if (isFirst) {
            // Progress is cut to an int, so 15.7 matches case 15 and gives 0.76 here; values such
            // as 12 fall to the default, 0.65.
            switch ((int) progress) {
                case 10:
                    return 0.72f;
                case 15:
                    return 0.76f;
                case 20:
                    return 0.77f;
                default:
                    return 0.65f;
            }
        }
        // Table for the non-first position, such as an urgency tag whose importance is not NORMAL:
        // progress 20 gives 0.74.
        switch ((int) progress) {
            case 10:
                return 0.78f;
            case 15:
                return 0.77f;
            case 20:
                return 0.74f;
            default:
                return 0.75f;
        }
    }

    private static float getTopMarginPercent(boolean isFirst, double progress) {
        if (isFirst) {
            // Same progress cases as the left-margin table; for example progress 20 gives a top
            // margin of 0.44 for the first position.
            switch ((int) progress) {
                case 10:
                    return 0.22f;
                case 15:
                    return 0.33f;
                case 20:
                    return 0.44f;
                default:
                    return 0.12f;
            }
        }
        // Non-first position: progress 10 gives 0.37, and any progress outside 10, 15 and 20 gives
        // 0.25.
        switch ((int) progress) {
            case 10:
                return 0.37f;
            case 15:
                return 0.49f;
            case 20:
                return 0.60f;
            default:
                return 0.25f;
        }
    }
}
