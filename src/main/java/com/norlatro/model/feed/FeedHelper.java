/*
 * Loads stored feed rows by id and turns them into Feed objects on a background thread. getFeedRx
 * builds a DBFlow query selecting FeedModel rows whose _id is in the given list. The returned
 * Observable runs that query only when subscribed, on the io scheduler, and maps each row through
 * Feed.fromModel using the held FeedXmlReader.
 */
package com.norlatro.model.feed;

import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.Id;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class FeedHelper {
    private final FeedXmlReader xmlReader;

    public FeedHelper(FeedXmlReader xmlReader) {
        this.xmlReader = xmlReader;
    }

    public Observable<Feed> getFeedRx(List<Id> ids, DatabaseHelper dbHelper, FeedSpanClickListener spanClickListener) {
        final Where<FeedModel> feedModelWhere = new Select().from(FeedModel.class).where(
                Condition.column(new NameAlias(Feed.ID)).in(ids)
        );

        // defer runs the query again for each subscriber; rows come out in the order the database
        // returns them, and an id with no row produces nothing.
        return Observable.defer(() -> Observable.from(feedModelWhere.queryList())
                .map(feedModel ->
                        Feed.fromModel(
                                xmlReader,
                                feedModel,
                                dbHelper,
                                spanClickListener)
                )).subscribeOn(Schedulers.io());
    }
}
