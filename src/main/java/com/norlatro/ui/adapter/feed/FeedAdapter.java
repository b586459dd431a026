/*
 * Backs a RecyclerView with one ordered list of Feed items, creating a holder per feed type and
 * binding each with the current task style. New feeds go through add, which skips any feed already
 * in feedCache and can insert one timestamp row per local day (tracked in dateCache). After bulk
 * inserts the list is sorted once, either by Feed's natural order or by the inner Comparator,
 * depending on mode. addAll(FeedInfo) swaps a loader or expand placeholder for fetched
 * notification items, using finishedFetches (shared with each LoaderHolder) so one fetch is merged
 * only once. Binding also wires click handling on notification rows and the comment field on the
 * first timestamp row.
 */
package com.norlatro.ui.adapter.feed;

import android.support.annotation.IntDef;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.norlatro.app.R;
import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.internal.rx.StyleFeedbackRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.Id;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.feed.FeedHelper;
import com.norlatro.model.feed.FeedInfo;
import com.norlatro.model.feed.FeedType;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.adapter.feed.holder.AssignmentHolder;
import com.norlatro.ui.adapter.feed.holder.BaseFeedHolder;
import com.norlatro.ui.adapter.feed.holder.BasicHolder;
import com.norlatro.ui.adapter.feed.holder.CommentHolder;
import com.norlatro.ui.adapter.feed.holder.ExpandHolder;
import com.norlatro.ui.adapter.feed.holder.LoaderHolder;
import com.norlatro.ui.adapter.feed.holder.NotificationHolder;
import com.norlatro.ui.adapter.feed.holder.PermissionDeniedHolder;
import com.norlatro.ui.adapter.feed.holder.TimeHolder;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.utility.LongUtils;
import com.norlatro.utility.RxUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;

import timber.log.Timber;

/**
 * Adapter used to represent feed
 */
public class FeedAdapter extends RecyclerView.Adapter<BaseFeedHolder<Feed>> {

    /**
     * The mode only changes sorting: MODE_UPDATES sorts with the inner Comparator, and any other
     * mode uses Feed's natural ordering.
     */
    public static final int MODE_TASK_FEED = 0;
    public static final int MODE_UPDATES = 1;
    @IntDef({MODE_TASK_FEED, MODE_UPDATES})
    @Retention(RetentionPolicy.SOURCE)
    protected @interface AdapterMode {}
    @AdapterMode private final int mode;

    /**
     * View type codes returned by getItemViewType through resolveType and switched on in
     * onCreateViewHolder; each value picks one holder class and layout.
     */
    private static final int TYPE_FEED = 0;
    private static final int TYPE_TIME = 1;
    private static final int TYPE_COMMENT = 2;
    private static final int TYPE_ASSIGNMENT = 3;
    private static final int TYPE_NOTIFICATION = 4;
    private static final int TYPE_NOTIFICATION_LOADER = 5;
    private static final int TYPE_NOTIFICATION_EXPAND = 6;
    private static final int TYPE_PERMISSION_DENIED = 7;
    @IntDef({
            TYPE_FEED, TYPE_TIME, TYPE_COMMENT, TYPE_ASSIGNMENT,
            TYPE_NOTIFICATION, TYPE_NOTIFICATION_LOADER, TYPE_PERMISSION_DENIED, TYPE_NOTIFICATION_EXPAND
    })
    @Retention(RetentionPolicy.SOURCE)
    protected @interface ItemType {}

    /**
     * Ids of FeedInfo fetches already merged by addAll(FeedInfo), which filters out repeats; the
     * same set instance is handed to every LoaderHolder, and clear empties it.
     */
    private final HashSet<Id> finishedFetches = new HashSet<>();

    private final FeedLoaderRxSubject feedLoaderRxSubject;
    private final StyleFeedbackRxSubject styleFeedbackRxSubject;
    private final DismissFeedbackRxSubject dismissFeedbackRxSubject;
    private final FeedSpanClickListener feedSpanClickListener;

    private final Map<Id, TaskStyle> styles = new HashMap<>();
    /**
     * The display list itself: positions, item ids and view types are all read from it, so every
     * change must be followed by a notify call before the RecyclerView uses it again.
     */
    private final List<Feed> items = new ArrayList<>();
    /**
     * End-of-day instants that already have a timestamp row, so each local day gets at most one.
     */
    private final HashSet<DateTime> dateCache = new HashSet<>();
    /**
     * Every feed ever accepted by add; remove does not take entries out, so a removed feed is
     * still skipped by add until clear runs.
     */
    private final HashSet<Feed> feedCache = new HashSet<>();
    /**
     * Passed to every holder bind; starts as the default task style and is replaced through
     * setStyle.
     */
    private ITaskStyle style;
    private final Comparator comparator;
    private final DatabaseHelper helper;
    private final ObjectMapper mapper;
    private final NotificationHelper notificationHelper;
    private final FeedXmlReader feedReader;
    private final FeedHelper feedHelper;
    /**
     * Used to bind Rx work to the fragment's lifecycle and cast to TaskFragment when binding the
     * first timestamp row; with another fragment type the cast throws and resetTimeHolder only
     * logs it.
     */
    private RxFragment fragment;


    public FeedAdapter(@AdapterMode int mode, ObjectMapper mapper,
                       FeedHelper feedHelper,
                       NotificationHelper notificationHelper,
                       FeedLoaderRxSubject feedLoaderRxSubject,
                       StyleFeedbackRxSubject styleFeedbackRxSubject,
                       DismissFeedbackRxSubject dismissFeedbackRxSubject,
                       DatabaseHelper helper, FeedXmlReader feedReader,
                       RxFragment fragment, FeedSpanClickListener feedSpanClickListener) {
        super();

        this.mapper = mapper;
        this.mode = mode;
        this.style = StyleHelper.defaultTaskStyle();
        this.comparator = new Comparator();
        this.feedLoaderRxSubject = feedLoaderRxSubject;
        this.styleFeedbackRxSubject = styleFeedbackRxSubject;
        this.dismissFeedbackRxSubject = dismissFeedbackRxSubject;
        this.helper = helper;
        this.notificationHelper = notificationHelper;
        this.feedHelper = feedHelper;
        this.feedReader = feedReader;
        this.fragment = fragment;
        this.feedSpanClickListener = feedSpanClickListener;
        // Stable ids come from getItemId, which lets the RecyclerView keep views for the same feed
        // across notifyDataSetChanged.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(BaseFeedHolder holder, int position) {
        Feed item = items.get(position);
        // The holder gets the last index (size minus one) as well as its own position, so it can
        // tell whether it is the final row.
        holder.bind(item, position, items.size() - 1, style);
        // Notification rows are recognised by view type and time rows by holder class; both need
        // click wiring beyond bind because the listeners read adapter state.
        if (getItemViewType(position) == TYPE_NOTIFICATION) {
            resetNotificationHolder(holder, item);
        } else if (holder instanceof TimeHolder) {
            resetTimeHolder(holder, position);
        }
    }

    @Override
    public BaseFeedHolder onCreateViewHolder(ViewGroup parent, @ItemType int viewType) {
        BaseFeedHolder base;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_FEED:
                base = new BasicHolder(inflater.inflate(R.layout.item_feed_basic, parent, false));
                break;
            case TYPE_TIME:
                base = new TimeHolder(inflater.inflate(R.layout.item_feed_time, parent, false));
                break;
            case TYPE_COMMENT:
                base = new CommentHolder(inflater.inflate(R.layout.item_feed_comment, parent, false), helper, mapper, feedReader, feedSpanClickListener);
                break;
            case TYPE_ASSIGNMENT:
                base = new AssignmentHolder(inflater.inflate(R.layout.item_feed_assignment, parent, false), mapper);
                break;
            case TYPE_NOTIFICATION:
                base = new NotificationHolder(inflater.inflate(R.layout.item_feed_notification, parent, false), dismissFeedbackRxSubject);
                break;
            case TYPE_NOTIFICATION_LOADER:
                // The loader receives finishedFetches itself, not a copy, so it shares fetch
                // bookkeeping with addAll(FeedInfo).
                base = new LoaderHolder(inflater.inflate(R.layout.item_feed_loader, parent, false), feedLoaderRxSubject, feedHelper, notificationHelper, finishedFetches, helper, feedSpanClickListener);
                break;
            case TYPE_NOTIFICATION_EXPAND:
                base = new ExpandHolder(inflater.inflate(R.layout.item_feed_expandable, parent, false), feedLoaderRxSubject);
                break;
            case TYPE_PERMISSION_DENIED:
                base = new PermissionDeniedHolder(inflater.inflate(R.layout.item_feed_permission_denied, parent, false));
                break;
            default:
                // Only codes from resolveType reach here, so this branch fires only if a new type
                // code is added there without a matching case.
                throw new IllegalStateException(String.format("Unknown viewType = %d", viewType));
        }
        return base;
    }

    @Override
    public void onViewAttachedToWindow(BaseFeedHolder<Feed> holder) {
        super.onViewAttachedToWindow(holder);
        Timber.i("%d attaches", holder.itemView.hashCode());
    }

    @Override
    public void onViewDetachedFromWindow(BaseFeedHolder<Feed> holder) {
        super.onViewDetachedFromWindow(holder);
        Timber.i("%d detaches", holder.itemView.hashCode());
        // Drops the holder's subscriptions when its view leaves the window, so work started while
        // the view was attached stops delivering to it.
        holder.unsubscribeAll();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hash of the feed's id is widened to long; timestamp rows get their id the same
        // way from whatever Feed.timeOnly builds.
        return items.get(position).id().hashCode();
    }

    @Override
    @ItemType public int getItemViewType(int position) {
        return resolveType(items.get(position));
    }

    /**
     * Single adds pay for a full sort and a full redraw each call; for batches use addAll.
     */
    public void add(Feed feed) { add(feed, true, true, true); }

    /**
     * Builds date rows and sorts but does not notify, so the caller must call notifyDataSetChanged
     * itself.
     */
    public void addAll(Collection<Feed> feedCollection) { addAll(feedCollection, true, true, false); }

    public void addAll(Collection<Feed> feedCollection, boolean constructDates, boolean sort) {
        addAll(feedCollection, constructDates, sort, true);
    }

    /**
     * Adds all given feed items.
     * @param feedCollection new feed items
     * @param constructDates true if you want time feed items after adding
     * @param sort true if you want to sort whole list
     * @param notify true if you want to call notifyDataSetChanged
     */
    public void addAll(Collection<Feed> feedCollection, boolean constructDates, boolean sort, boolean notify) {
        // Items go in without sorting or notifying, so a batch of n feeds costs one sort and at
        // most one notify rather than n of each.
        for (Feed item: feedCollection) {
            add(item, false, false, constructDates);
        }
        if (sort) {
            sort();
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addAll(FeedInfo feedInfo) {
        // The filter drops a FeedInfo whose id was already merged. The list changes inside the
        // lock, and the redraw happens in the subscriber, which runs only while the lifecycle
        // binding on fragment allows it.
        Observable.just(feedInfo)
                .filter(info -> !finishedFetches.contains(info.id()))
                .doOnNext(info -> {
                    synchronized (FeedAdapter.this) {
                        // remove loader
                        finishedFetches.add(feedInfo.id());
                        // With an expand request, the LOCAL_ONLY_NOTIFICATION_LOADER row for this
                        // id is removed; without one, the
                        // LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM row is removed.
                        FeedType notifyType = !feedInfo.withExpand() ? FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM : FeedType.LOCAL_ONLY_NOTIFICATION_LOADER;
                        remove(feedInfo.id(), false, notifyType);
                        // insert new items
                        int i, size = feedInfo.fetchedItems().size();
                        if (feedInfo.withExpand()) {
                            // With expand, only the last two fetched items are shown: size 5 gives
                            // i = 3, adding items 3 and 4; size 2 or less starts at 0 and adds all
                            // of them.
                            i = size > 2 ? size - 2 : 0;
                            for (; i < size; i++) {
                                Feed item = feedInfo.fetchedItems().get(i);
                                // Fetched notifications are added with constructDates false, so
                                // they never create timestamp rows.
                                add(item, false, false, false);
                            }
                            add(Feed.expandable(feedInfo, true), false, false, false);
                        } else {
                            for (i = 0; i < size; i++) {
                                Feed item = feedInfo.fetchedItems().get(i);
                                add(item, false, false, false);
                            }
                            // Both branches end with an expandable row built from the same
                            // FeedInfo; only the flag differs. A single sort then puts everything
                            // in place.
                            add(Feed.expandable(feedInfo, false), false, false, false);
                        }
                        sort();
                    }
                })
                .compose(RxUtils.standardBind(fragment))
                .subscribe(info -> notifyDataSetChanged(),
                        throwable -> Timber.e(throwable, "err"));
    }

    /**
     * Removes every item whose id matches by is() and whose type is exactly the given type; the
     * iterator's remove avoids a ConcurrentModificationException while looping. dateCache is left
     * untouched.
     */
    public void remove(Id id, boolean notify, FeedType type) {
        Iterator<Feed> iter = items.iterator();
        while(iter.hasNext()) {
            Feed item = iter.next();
            if (item.id().is(id) && item.type() == type) {
                iter.remove();
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears all caches together with the list, so feeds, days and fetch ids seen before can be
     * added again.
     */
    public void clear(boolean notify) {
        items.clear();
        dateCache.clear();
        feedCache.clear();
        finishedFetches.clear();
        styles.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Scans from the end and skips timestamp rows; it returns null when the list is empty or holds
     * only timestamp rows.
     */
    public final Id getLastFeedId() {
        if (items.size() != 0) {
            for (int i = items.size() - 1; i >= 0; i--) {
                Feed item = items.get(i);
                if (item.type() != FeedType.LOCAL_ONLY_TIMESTAMP) {
                    return item.id();
                }
            }
        }
        return null;
    }

    public void addStyle(Pair<Id, TaskStyle> style) {
        // A later style for the same id replaces the earlier one, and the whole list redraws on
        // every call.
        styles.put(style.first, style.second);
        notifyDataSetChanged();
    }

    public void setStyle(ITaskStyle style) {
        // Compares by reference, so passing an equal but distinct style object still causes a full
        // redraw.
        if (this.style != style) {
            this.style = style;
            notifyDataSetChanged();
        }
    }

    private void add(Feed feed, boolean notify, boolean sort, boolean constructDates) {
        if (!feedCache.contains(feed)) {
            feedCache.add(feed);
            items.add(feed);
            // Gives the last millisecond of the feed's day in the device's default zone: a feed
            // created at 14:30 local time maps to 23:59:59.999 that day. All feeds from one local
            // day share this key.
            DateTime time = feed.createdAt().withZone(DateTimeZone.getDefault())
                    .plusDays(1).withTimeAtStartOfDay().minusMillis(1);
            if (constructDates && !dateCache.contains(time)) {
                dateCache.add(time);
                // The timestamp row copies the notificationIndex of the feed that created it, so a
                // sort keyed on that index keeps it in the same group as that feed.
                items.add(Feed.timeOnly(time, feed.notificationIndex()));
            }
            if (sort) {
                sort();
            }
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    @ItemType
    private int resolveType(Feed item) {
        @ItemType int type;
        switch (item.type()) {
            case UPDATE_COMMENTS_ADD: type = TYPE_COMMENT; break;
            case LOCAL_ONLY_TIMESTAMP: type = TYPE_TIME; break;
            case UPDATE_ASSIGNED_ADD:
            case UPDATE_ASSIGNED_REMOVE: type = TYPE_ASSIGNMENT; break;
            case LOCAL_ONLY_NOTIFICATION:
            case LOCAL_ONLY_NOTIFICATION_EXPANDABLE: type = TYPE_NOTIFICATION; break;
            case LOCAL_ONLY_NOTIFICATION_LOADER: type = TYPE_NOTIFICATION_LOADER; break;
            case LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM: type = TYPE_NOTIFICATION_EXPAND; break;
            case PERMISSION_DENIED: type = TYPE_PERMISSION_DENIED; break;
            default: type = TYPE_FEED; break;
        }
        return type;
    }

    private void sort() {
        if (mode == MODE_UPDATES) {
            Collections.sort(items, comparator);
        } else {
            Collections.sort(items);
        }
    }

    /**
     * Reads the "url" text from the feed's JSON data. A missing field makes get return null, and
     * the exception that follows is logged and turned into a null result. Callers skip their
     * action on null.
     */
    private String getDataUrl(Feed item) {
        String url = null;
        try {
            url = item.data().get("url").asText();
        } catch (Exception e) {
            Timber.e("Error:%s", e);
        }
        return url;
    }

    /**
     * Hides the keyboard and makes the field unfocusable, then installs a one-shot touch listener.
     * The activity checks avoid keyboard calls on a missing or finishing activity.
     */
    private void clearFocus(EditText editText, MainActivity drawerActivity) {
        if (editText != null) {
            // closing keyboard
            if (drawerActivity != null && !drawerActivity.isFinishing()) {
                drawerActivity.hideKeyboard(editText);
            }
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
            editText.clearFocus();
            editText.setOnTouchListener((view, motionEvent) -> {
                boolean bo = false;
                // Only the first ACTION_UP restores focus and the keyboard and removes this
                // listener; earlier events return false, so they still reach the view's normal
                // handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    bo = true;
                    editText.setOnTouchListener(null);
                    editText.setFocusableInTouchMode(true);
                    editText.setFocusable(true);
                    if (drawerActivity != null && !drawerActivity.isFinishing()) {
                        drawerActivity.showKeyboardOn(editText);
                    }
                }
                return bo;
            });
        }
    }


    /**
     * Sorts by notificationIndex ascending. On a tie, notification rows come first, loader and
     * expand-bottom rows last, and everything else sits between them, newest first.
     */
    public class Comparator implements java.util.Comparator<Feed> {
        @Override
        public int compare(Feed l, Feed r) {
            int result = LongUtils.compare(l.notificationIndex(), r.notificationIndex());
            if (result == 0) {
                if (l.type() == FeedType.LOCAL_ONLY_NOTIFICATION ||
                        l.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE) {
                    if (r.type() == FeedType.LOCAL_ONLY_NOTIFICATION ||
                            r.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE) {
                        result = 0;
                    } else {
                        // Example with equal indexes: a LOCAL_ONLY_NOTIFICATION on the left
                        // against a comment on the right gives -1, so the notification is placed
                        // first.
                        result = -1;
                    }
                } else if (l.type() == FeedType.LOCAL_ONLY_NOTIFICATION_LOADER) {
                    if (r.type() == FeedType.LOCAL_ONLY_NOTIFICATION_LOADER) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                } else if (l.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM) {
                    if (r.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                } else {
                    if (r.type() == FeedType.LOCAL_ONLY_NOTIFICATION_LOADER ||
                            r.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM) {
                        result = -1;
                    } else if (r.type() == FeedType.LOCAL_ONLY_NOTIFICATION ||
                            r.type() == FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE) {
                        result = 1;
                    } else {
                        // The arguments are reversed to get newest-first order: if l was created
                        // later, compareTo returns a negative value and l sorts ahead of r.
                        result = r.createdAt().compareTo(l.createdAt());
                    }
                }
            }
            return result;
        }
    }

    public int getMode() { return mode; }

    public interface OnNotificationClickedListener {
        void onNotificationClicked(Id id, boolean isProject);
        void onViewTransferClicked(String url);
        void onProInviteClicked(String url);
        void onMoveTaskClicked(Id taskId);
    }

    /**
     * Read when a click happens, not when the row is bound, so setting or replacing the listener
     * after binding still takes effect; while it is null, clicks do nothing.
     */
    private OnNotificationClickedListener listener;
    public void setListener(OnNotificationClickedListener listener) {
        this.listener = listener;
    }

    private void resetNotificationHolder(BaseFeedHolder holder, final Feed item) {
        try {
            NotificationHolder nHolder = (NotificationHolder) holder;
            // Only project or task notifications get a text click handler. Others get null, which
            // clears a handler left behind from an earlier bind of a recycled holder. Project
            // notifications report their extra project id and task notifications report the task
            // id.
            nHolder.text.setOnClickListener(item.isProjectNotification() || item.isTaskNotification() ? (v) -> {
                if (listener != null) {
                    if (item.isProjectNotification()) {
                        listener.onNotificationClicked(item.getExtraProjectId(), true);
                    } else {
                        listener.onNotificationClicked(item.taskId(), false);
                    }
                }
            } : null);
            // Transfer and pro-invite clicks fire only when the feed data holds a readable url;
            // otherwise the click is ignored.
            nHolder.viewTransfer.setOnClickListener((v) -> {
                if (listener != null) {
                    String url = getDataUrl(item);
                    if (url != null) {
                        listener.onViewTransferClicked(url);
                    }
                }
            });
            nHolder.moveTask.setOnClickListener((v) -> {
                if (listener != null) {
                    // Passes the feed's own id, not taskId(), to onMoveTaskClicked.
                    listener.onMoveTaskClicked(item.id());
                }
            });
            nHolder.proInvite.setOnClickListener((v) -> {
                String url = getDataUrl(item);
                if (url != null && listener != null) {
                    listener.onProInviteClicked(url);
                }
            });
        } catch (Exception e) {
            Timber.e(e, "err");
        }
    }

    private void resetTimeHolder(BaseFeedHolder holder, int position) {
        try {
            TimeHolder tHolder = (TimeHolder) holder;
            // Only the row at position 0 shows the comment field; every other timestamp row hides
            // it, which also resets recycled holders that once sat at the top.
            if (position != 0) {
                tHolder.comment.setVisibility(View.GONE);
            } else {
                EditText commentField = tHolder.comment;
                commentField.setVisibility(View.VISIBLE);
                TaskFragment taskFragment = (TaskFragment) fragment;
                ResolvedPermission resolvedPermission = taskFragment.canAddComments();
                // Focusability follows the permission, so without permission the keyboard cannot
                // open on this field.
                boolean canAddComments = resolvedPermission.allows();
                commentField.setFocusable(canAddComments);
                if (canAddComments) {
                    commentField.setOnEditorActionListener((v, actionId, event) -> {
                        String newComment = v.getText().toString().trim();
                        // Only the IME send action is handled. A non-empty trimmed comment clears
                        // the field, drops focus and is posted, returning true to consume the
                        // action. An empty one drops focus and shows a snackbar, but still returns
                        // false.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            if (!newComment.isEmpty()) {
                                commentField.setText(null);
                                clearFocus(commentField, taskFragment.getDrawerActivity());
                                taskFragment.postComment(newComment);
                                return true;
                            } else {
                                clearFocus(commentField, taskFragment.getDrawerActivity());
                                taskFragment.getDrawerActivity().snackbar("You cannot submit an empty comment.", Snackbar.LENGTH_SHORT);
                            }
                        }
                        return false;
                    });
                } else {
                    // Without permission, tapping the field shows the permission's own message
                    // text instead of opening the keyboard.
                    commentField.setOnClickListener(v -> taskFragment.getDrawerActivity().snackbar(resolvedPermission.messageText(), Snackbar.LENGTH_SHORT));
                }
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
    }
}
