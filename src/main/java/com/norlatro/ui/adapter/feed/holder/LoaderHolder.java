/*
 * Shows a spinner for a feed row until that row's sub-feed list has been loaded, then shows its
 * text. bind records the item's id, task id and index, and picks which view is visible from
 * jobDone. subscribeAll starts a load only while jobDone is false and posts the result to the
 * shared FeedLoaderRxSubject. The load first looks up the task: a missing task, or a failed
 * lookup, yields a permission-denied feed. Otherwise the notification's feed ids are resolved into
 * feeds stamped with this row's index.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.model.Id;
import com.norlatro.model.WrappedId;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.feed.FeedHelper;
import com.norlatro.model.feed.FeedInfo;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.norlatro.widget.TimelineView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class LoaderHolder extends BaseFeedHolder<Feed> {

	/**
	 * Set by bind and read by the loaders and callbacks when they run, so they always hold the
	 * most recent bind's values.
	 */
	private Id                          associatedId     = null;
	private Id                          associatedTaskId = null;
	private Long                        associatedIndex  = null;
	/**
	 * Set true by either subscription callback and reset only in bind; while it is true,
	 * subscribeAll starts no load.
	 */
	private final AtomicBoolean         jobDone          = new AtomicBoolean(false);
	private final FeedLoaderRxSubject   feedLoaderRxSubject;
	private final FeedHelper            feedHelper;
	private final NotificationHelper    notificationHelper;
	private final Set<Id>               finishedFeedFetches;
	private final DatabaseHelper        db;
	private final FeedSpanClickListener feedSpanClickListener;

	@Bind(R.id.line)
	protected TimelineView line;

	@Bind(R.id.progress)
	protected ProgressBar progress;

	@Bind(R.id.notification_text)
	protected TextView text;

	public LoaderHolder(final View itemView,
	                    final FeedLoaderRxSubject feedLoaderRxSubject,
	                    final FeedHelper feedHelper,
	                    final NotificationHelper notificationHelper,
	                    final HashSet<Id> finishedFeedFetches,
	                    final DatabaseHelper db,
	                    final FeedSpanClickListener feedSpanClickListener) {
		super(itemView);
		this.feedLoaderRxSubject = feedLoaderRxSubject;
		this.feedHelper = feedHelper;
		this.notificationHelper = notificationHelper;
		this.finishedFeedFetches = finishedFeedFetches;
		this.db = db;
		this.feedSpanClickListener = feedSpanClickListener;
	}

	@Override
	public void bind(final Feed item,
	                 final int position,
	                 final int lastKnownFm,
	                 final ITaskStyle taskStyle) {
		Timber.d("%d binds!", this.itemView.hashCode());
		this.associatedId = item.id();
		this.associatedTaskId = item.taskId();
		this.associatedIndex = item.notificationIndex();

		// Example: the holder finished loading for id A and is now bound to id B, which is absent
		// from finishedFeedFetches. jobDone goes false and the old subscriptions are dropped, so
		// the next subscribeAll loads B. If B were present, the holder would stay done and show
		// its text.
		if (!this.finishedFeedFetches.contains(this.associatedId) && this.jobDone.get()) {
			this.jobDone.set(false);
			this.unsubscribeAll();
		}

		if (!this.jobDone.get()) {
			this.progress.setVisibility(View.VISIBLE);
			this.text.setVisibility(View.GONE);
		} else {
			this.progress.setVisibility(View.GONE);
			this.text.setVisibility(View.VISIBLE);
		}
		this.line.setColor(taskStyle);
		super.bind(item, position, lastKnownFm, taskStyle);
	}

	@Override
	public void subscribeAll() {
		super.subscribeAll();
		if (!this.jobDone.get()) {
			Timber.d("%d subscribes!", this.itemView.hashCode());
			// The load runs on the io scheduler, and results are handled on the main thread.
			this.subscriptions.add(this
									   .getFeedList()
									   .subscribeOn(Schedulers.io())
									   .observeOn(AndroidSchedulers.mainThread())
									   .subscribe(
										   feedList -> {
											   this.jobDone.set(true);
											   this.feedLoaderRxSubject.post(FeedInfo.create(
												   this.associatedId,
												   feedList,
												   this.associatedIndex,
												   this.associatedTaskId,
												   true
											   ));
										   },
										   throwable -> {
											   Timber.e(throwable, "ERROR");
											   this.jobDone.set(true);
											   // A failed load posts null rather than a FeedInfo.
											   // jobDone is still set, so no retry happens until
											   // bind resets it.
											   this.feedLoaderRxSubject.post(null);
										   }
									   ));
		} else {
			Timber.d("%d idle!", this.itemView.hashCode());
		}
	}

	private Observable<List<Feed>> getFeedList() {
		return this.db
			.getFallbackTaskRx(this.associatedTaskId)
			.doOnError(throwable -> Timber.e("get feed list error:\n %s", throwable))
			.onErrorResumeNext(throwable -> Observable.just(null))
			.flatMap(taskModel -> {
				if (taskModel == null) {
					return this.getPermissionDeniedFeedList();
				} else {
					return this.getLocalFeedList();
				}
			});
	}

	private Observable<List<Feed>> getLocalFeedList() {
		// Each task feed item is mapped to its wrapped id, and the ids are gathered into one list
		// and fetched as feeds. Each feed is copied with this row's index, and the feeds are
		// gathered again into a single list.
		return this.notificationHelper
			.getSingleRx(this.associatedId)
			.flatMap(model -> Observable.from(model.dataForTaskUpdate().taskFeedItems()))
			.map(WrappedId::wrappedId)
			.subscribeOn(Schedulers.io())
			.toList()
			.flatMap(feedIds -> {
				return this.feedHelper
					.getFeedRx(feedIds, this.db, this.feedSpanClickListener);
			})
			.subscribeOn(Schedulers.io())
			.map(feed -> feed.toBuilder().notificationIndex(this.associatedIndex).build())
			.toList();
	}

	private Observable<List<Feed>> getPermissionDeniedFeedList() {
		return Observable
			.just(this.associatedIndex)
			.map(Feed::permissionDenied)
			.toList();
	}
}
