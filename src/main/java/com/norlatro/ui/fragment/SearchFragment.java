/*
 * Searches as the user types into the drawer activity's search input, and shows the results in a
 * list that falls back to an empty view. It also loads further pages on scroll or pull-to-refresh.
 * onViewCreated builds the adapter and the shared state, and onResume, which must run after it,
 * wires subscriptions bound to the lifecycle. lastQuery, downloading and hasMore are shared by the
 * typing pipeline, the scroll listener and acquireMore. publishSubject carries each change of the
 * downloading flag to the refresh spinner. addIn puts one tagged instance into a container.
 */
package com.norlatro.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.model.Id;
import com.norlatro.model.Triple;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.ui.FragmentContainer;
import com.norlatro.ui.adapter.search.SearchAdapter;
import com.norlatro.widget.EmptyRecyclerView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class SearchFragment extends ChildFragment
    implements SwipeRefreshLayout.OnRefreshListener, SearchAdapter.OnTaskClickListener
{
    /**
     * Fragment tag that addIn uses to find an instance already added.
     */
    private static final String IDENTIFIER = "search";

    private SearchAdapter             adapter;
    protected RxApiHelper             apiHelper;
    protected DatabaseHelper          db;
    @Bind(R.id.empty) protected LinearLayout    emptyView;
    @Bind(R.id.recycler) protected EmptyRecyclerView
                                      recyclerView;
    @Bind(R.id.refresh_container) protected SwipeRefreshLayout
                                      swipeRefreshLayout;
    protected InputMethodManager inputMethodManager;

    /**
     * Survives view recreation because onViewCreated creates it only when null. It is written by
     * the typing pipeline and read by acquireMore, so later pages use the same query.
     */
    private AtomicReference<String>   lastQuery;
    private LinearLayoutManager       layoutManager;
    /**
     * hasMore comes from the last response's more(). downloading is true while a request is in
     * flight, and together they gate scroll paging.
     */
    private AtomicBoolean             hasMore, downloading;
    /**
     * Every change of downloading is pushed here, and onResume turns each value into the spinner
     * state on the main thread.
     */
    private PublishSubject<Boolean>   publishSubject;
    private Map<Id, GroupModel> groups;

    private static SearchFragment create()
    {
        return new SearchFragment();
    }

    @Override public void injectAppComponent(final AppComponent component)
    {
        component.inject(this);
    }

    @Override public int layoutResId()
    {
        return R.layout.fragment_search;
    }

    @Override public void onRefresh()
    {
        // Pull-to-refresh requests the next page rather than reloading. For example, with 50 items
        // the offset is 51.
        acquireMore(adapter.getItemCount() + 1);
    }

    @Override public void onResume()
    {
        super.onResume();
        // Shows the spinner straight away if a request is still outstanding from before the pause.
        swipeRefreshLayout.setRefreshing(downloading.get());
        publishSubject.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(swipeRefreshLayout::setRefreshing, t -> {
                Timber.e(t, "error");
            });

        // Load users, projects and groups for the results
        Observable.zip(db.getHashedUsersRx().subscribeOn(Schedulers.io()),
            db.getHashedProjectsRx().subscribeOn(Schedulers.io()), db.getHashedGroupsRx(),
            (u, p, g) -> Triple.create(u, p, g))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(all -> {
                adapter.setUsers(all.first());
                adapter.setProjects(all.second());
                groups = all.third();
                adapter.notifyDataSetChanged();
            }, t -> {
                Timber.e(t, "search");
            });

        // A search already open keeps its action mode and the query typed into it.
        if (getDrawerActivity().getSearchInputView() == null) getDrawerActivity().toSearchMode();
        EditText editText = getDrawerActivity().getSearchInputView();
        // Restores the last query into the input after the view is recreated.
        editText.setText(lastQuery.get());

        // textChanges emits the current text first, so a restored query is searched again.
        // debounce waits for 150 ms without typing, blank text is dropped, and switchMap drops the
        // previous request when a new query arrives, so only the latest query's first page reaches
        // the adapter.
        RxTextView.textChanges(editText)
            .debounce(150, TimeUnit.MILLISECONDS)
            .filter(q -> q != null && q.toString().trim().length() > 0)
            .map(q -> q.toString().trim())
            .doOnNext(q -> {
                // The query is stored before the request so that paging and the adapter both use
                // it.
                lastQuery.set(q);
                adapter.setQuery(lastQuery.get());
                Timber.i("Downloading");
                downloading.set(true);
                publishSubject.onNext(downloading.get());
            })
            .switchMap(q -> apiHelper.getSearch(q, 1).subscribeOn(Schedulers.io()))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(r -> {
                // The first page replaces the results through update, whereas acquireMore appends.
                hasMore.set(r.more());
                adapter.update(r);
                adapter.notifyDataSetChanged();
                Timber.i("Finished downloading");
                downloading.set(false);
                publishSubject.onNext(downloading.get());
            }, t -> {
                // Clearing the flag on error too keeps the spinner and scroll paging from staying
                // blocked.
                Timber.e(t, "ERROR");
                Timber.i("Finished downloading");
                downloading.set(false);
                publishSubject.onNext(downloading.get());
            });
    }

    @Override public void onTaskClicked(final TaskModel tm)
    {
        // Hide keyboard.
        EditText editText = getDrawerActivity().getSearchInputView();
        // The search input can be gone, for example once search mode has been left, so the
        // keyboard is hidden only when it exists.
        if (editText != null)
        {
            inputMethodManager.hideSoftInputFromWindow(
                editText.getWindowToken(), 0);
        }

        TaskFragment.createOrResumeIn(getDrawerActivity(), tm.getId());
    }

    @Override public void onViewCreated(final View view,
        final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SearchAdapter();
        adapter.setListener(this);
        // These are recreated with every view. lastQuery is kept, so the earlier query survives.
        hasMore = new AtomicBoolean(false);
        if (lastQuery == null) lastQuery = new AtomicReference<>("");
        downloading = new AtomicBoolean(false);
        publishSubject = PublishSubject.create();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setHasFixedSize(true);
        // Removes listeners from an earlier view setup so that paging checks are not stacked.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override public void onScrollStateChanged(final RecyclerView recyclerView, final int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Pages only when idle, more results exist, the last item is visible, a first
                // position exists (it is -1 when nothing is shown) and at least 50 items are
                // loaded. For example, with 50 items, 10 visible and the first at 40, 10 + 40 >=
                // 50 triggers offset 51.
                if (! downloading.get() && hasMore.get())
                {
                    if ((visibleItemCount + firstVisibleItemPosition) >=
                        totalItemCount && firstVisibleItemPosition >= 0 &&
                        totalItemCount >= 50)
                    {
                        acquireMore(adapter.getItemCount() + 1);
                    }
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Nothing is fetched without a query. The flag is raised before the request starts, and
     * pages are appended.
     */
    private void acquireMore(int offset)
    {
        // No query means nothing to page.
        if (lastQuery.get() == null || lastQuery.get().isEmpty()) return;
        // The flag is raised synchronously before the io subscription starts, so a scroll callback
        // arriving meanwhile cannot start a second request.
        downloading.set(true);
        // Sets the flag again when the request actually starts and pushes true to the spinner.
        apiHelper.getSearch(lastQuery.get(), offset).doOnSubscribe(
            () -> {
                Timber.i("Downloading");
                downloading.set(true);
                publishSubject.onNext(downloading.get());
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                r -> {
                    hasMore.set(r.more());
                    // Appends this page to the results already shown.
                    adapter.add(r);
                    adapter.notifyDataSetChanged();
                    Timber.i("Finished downloading");
                    downloading.set(false);
                    publishSubject.onNext(downloading.get());
                },
                t -> {
                    Timber.e(t, "ERROR");
                    Timber.i("Finished downloading");
                    downloading.set(false);
                    publishSubject.onNext(downloading.get());
                });
    }

    /**
     * Adds a new fragment, with fade animations, into the container's host view only if no
     * SearchFragment is already registered under the tag. Otherwise it leaves the existing one as
     * it is.
     */
    public static void addIn(FragmentContainer container)
    {
        Fragment resumingFragment =
            container.fragmentManager().findFragmentByTag(IDENTIFIER);
        if (resumingFragment == null ||
            !(resumingFragment instanceof SearchFragment))
        {
            Timber.i("Using new instance of %s",
                SearchFragment.class.getSimpleName());
            SearchFragment fragment = create();
            fragment.setAnimationStateListener(container);
            container.fragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in,
                    android.R.anim.fade_out, android.R.anim.fade_in,
                    android.R.anim.fade_out)
                .add(container.fragmentHost().getId(), fragment, IDENTIFIER)
                .commit();
        }
        else
        {
            Timber.i("Using existing instance of %s",
                SearchFragment.class.getSimpleName());
        }
    }
}
