/*
 * Base class of the feed row holders. The constructor binds the annotated view fields and creates
 * a subscription list. bind, which subclasses call after filling their views, swaps in a fresh
 * list through subscribeAll, and unsubscribeAll cancels and empties the current list.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.model.theme.ITaskStyle;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.internal.util.SubscriptionList;

public abstract class BaseFeedHolder<ITEM> extends RecyclerView.ViewHolder {
	/**
	 * Day, short month name and 24-hour time, for example 5 Mar 14:07.
	 */
	protected static final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("d MMM HH:mm");
	protected SubscriptionList subscriptions;

	public BaseFeedHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);

		subscriptions = new SubscriptionList();
	}

	public void bind(ITEM item, int listPosition, int listLastIndex, ITaskStyle style) {
		subscribeAll();
	}

	/**
	 * Overrides call super first so their subscriptions go into the new list.
	 */
	public void subscribeAll() {
		subscriptions = new SubscriptionList();
	}

	public final void unsubscribeAll() {
		subscriptions.unsubscribe();
		subscriptions.clear();
	}
}
