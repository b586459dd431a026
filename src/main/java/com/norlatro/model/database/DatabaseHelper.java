/*
 * Keeps the app's local SQLite store, accessed through DBFlow, in step with the entities it syncs.
 * JSON attribute trees are turned into model objects with Jackson and saved, and tables are
 * queried and the rows handed back, mostly wrapped in RxJava 1 Observables. Before most models
 * leave this class they get inject(loggedId, clientId, messagesRxSubject), so every caller
 * receives models wired to the same logged-in user id, client id and message subject. Methods
 * built on Observable.defer run their query when subscribed; those that pass a query result
 * straight into Observable.just or Observable.from run it at call time. Reads that filter by
 * assignee match the logged-in user's id with a LIKE pattern against the stored assigned column
 * text. Single-entity reads can fall back to rxApi.
 */
package com.norlatro.model.database;

import com.norlatro.internal.exception.UnknownEntityTypeException;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.ProjectType;
import com.norlatro.model.TaskListLabel;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.feed.FeedModel;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.utility.DoubleUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.annotation.NotNull;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds no mutable state of its own: every field is set once in the constructor and shared by all
 * queries and factories below.
 */
public final class DatabaseHelper 
{
    /**
     * Receives every model built by createEntityRx, after it has been saved.
     */
    private final EntityCreateRxSubject creates;
    /**
     * Source of the logged-in user's id, read on each call for the user lookup, membership and
     * assignee filters and ownership checks.
     */
    private final LoggedIdPreference loggedId;
    private final ClientIdPreference clientId;
    private final RxApiHelper rxApi;
    private final ObjectMapper mapper;
    private final MessagesRxSubject messagesRxSubject;

    public DatabaseHelper(ObjectMapper mapper, LoggedIdPreference loggedId, ClientIdPreference clientId, RxApiHelper rxApi, MessagesRxSubject messagesRxSubject, EntityCreateRxSubject entityCreateSubject)
    {
        this.mapper = mapper;
        this.loggedId = loggedId;
        this.clientId = clientId;
        this.rxApi = rxApi;
        this.messagesRxSubject = messagesRxSubject;
        this.creates = entityCreateSubject;
    }

    /**
     * Picks the model class from dataType, binds the attribute tree into it, injects the shared
     * context, stamps the version and saves it. TASK_FEED_ITEM yields null and nothing is written;
     * any type not listed throws UnknownEntityTypeException, and Jackson binding errors surface as
     * JsonProcessingException.
     */
    public SyncableModel addEntity(JsonNode attributes, Integer version, EntityType dataType) throws UnknownEntityTypeException, JsonProcessingException
    {
        SyncableModel model = null;

        switch (dataType)
        {
        case USER: model = mapper.treeToValue(attributes, UserModel.class); break;
        case PROJECT: model = mapper.treeToValue(attributes, ProjectModel.class); break;
        case TASK: model = mapper.treeToValue(attributes, TaskModel.class); break;
        case GROUP: model = mapper.treeToValue(attributes, GroupModel.class); break;
        case NOTIFICATION: model = mapper.treeToValue(attributes, NotificationModel.class); break;
        case REMINDER: model = mapper.treeToValue(attributes, ReminderModel.class); break;
        case DEPENDENCY: model = mapper.treeToValue(attributes, DependencyModel.class); break;
        // Recognised but not stored here, so model stays null and the save block below is skipped.
        case TASK_FEED_ITEM: break;
        default: throw new UnknownEntityTypeException(dataType.toString());
        }

        if (model != null)
        {
            // Injected before the version is set and the row saved, so the returned instance
            // carries the same context as models read back by the query methods.
            model.inject(loggedId, clientId, messagesRxSubject);

            model.setVersion(version);
            model.save();
        }

        return model;
    }

    /**
     * Defers addEntity until subscription and converts its checked exceptions into onError. For
     * TASK_FEED_ITEM the emitted item is null, because addEntity returns null.
     */
    public Observable<SyncableModel> addEntityRx(final JsonNode attributes, final Integer version, final EntityType dataType)
    {
        return Observable.defer(() -> {
            try
            {
                return Observable.just(addEntity(attributes, version, dataType));
            }
            catch (Exception e)
            {
                return Observable.error(e);
            } });
    }

    /**
     * Empties the eight entity tables unconditionally. Outgoing messages live in a separate table
     * and are wiped only when asked, so unsent messages can survive a reset of the synced data.
     */
    public void clear(boolean withOutgoingMessages)
    {
        new Delete().from(ProjectModel.class).execute();
        new Delete().from(GroupModel.class).execute();
        new Delete().from(TaskModel.class).execute();
        new Delete().from(UserModel.class).execute();
        new Delete().from(ReminderModel.class).execute();
        new Delete().from(NotificationModel.class).execute();
        new Delete().from(FeedModel.class).execute();
        new Delete().from(DependencyModel.class).execute();

        // With false, the MessageModel rows that getRetainedMessages reads (sent = false) are
        // still there afterwards.
        if (withOutgoingMessages)
            new Delete().from(MessageModel.class).execute();
    }

    /**
     * Runs clear at subscription time and emits a single true once all deletes have finished; an
     * exception thrown by a delete reaches the subscriber as onError through defer.
     */
    public Observable<Boolean> clearRx(final boolean withOutgoingMessages)
    {
        return Observable.defer(() -> {
            clear(withOutgoingMessages);
            return Observable.just(true);
        });
    }

    /**
     * Unlike addEntity, the target class comes from the message type itself (modelType()), so it
     * is not limited to a fixed switch. SyncableModel results are injected, versioned and saved;
     * Feed results are converted with toModel() and that row is saved; any other bound type is not
     * persisted. Whatever the case, the bound object is posted to creates, and true is emitted.
     */
    public Observable<Boolean> createEntityRx(final MessageData data)
    {
        return Observable.defer(() -> {
            try
            {
                Class<?> clazz = data.type().modelType();
                Object model = mapper.treeToValue(data.attributes(), clazz);

                if (model instanceof SyncableModel)
                {
                    SyncableModel syncable = (SyncableModel) model;
                    syncable.inject(loggedId, clientId, messagesRxSubject);
                    syncable.setVersion(data.version());
                    syncable.save();
                }
                else if (model instanceof Feed)
                {
                    Feed feed = (Feed) model;
                    feed.toModel().save();
                }

                // Posted only after the save above, so a listener reacting to the event can
                // already read the row back from the database.
                creates.post(model);

                return Observable.just(true);
            }
            catch (Exception e)
            {
                return Observable.error(e);
            } });
    }

    /**
     * The select runs when this method is called, not on subscription, because Observable.from
     * receives the already loaded list.
     */
    public Observable<List<TaskModel>> getAllTasks()
    {
        return Observable
            .from(new Select().from(TaskModel.class).queryList())
            .doOnNext(this::injectTask)
            .toList();
    }

    private void injectTask(TaskModel taskModel)
    {
        if (taskModel != null)
            taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * The logged-in user row is loaded eagerly; if it is missing, the filter drops it and toMap
     * emits an empty map. Otherwise each stored user whose id has an entry in that user's contacts
     * map is kept, injected and keyed by id. The full user list is loaded inside flatMap, on the
     * io scheduler set by subscribeOn.
     */
    public Observable<Map<Id, UserModel>> getHashedContactsRx()
    {
        return Observable
            .just(new Select().from(UserModel.class)
                .where(UserModel_Table._id.is(loggedId.value()))
                .querySingle())
            .filter(userModel -> userModel != null)
            .doOnNext(this::injectUser)
            .flatMap(userModel -> Observable
                .from(new Select().from(UserModel.class).queryList())
                .filter(user -> user != null)
                .filter(user -> userModel.contacts.get(user.id) != null))
            .doOnNext(this::injectUser)
            .toMap(user -> user.id)
            .subscribeOn(Schedulers.io());
    }

    private void injectUser(UserModel userModel)
    {
        userModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Resolves the table from dataType and looks the row up by the raw "_id" column name, which
     * works for every listed model class. TASK_FEED_ITEM is not listed here and so throws. Returns
     * null without injecting when no row matches.
     */
    public SyncableModel getEntity(Id entityId, EntityType dataType) throws UnknownEntityTypeException
    {
        Class<? extends SyncableModel> clazz;
        switch (dataType)
        {
            case USER: clazz = UserModel.class; break;
            case PROJECT: clazz = ProjectModel.class; break;
            case TASK: clazz = TaskModel.class; break;
            case GROUP: clazz = GroupModel.class; break;
            case NOTIFICATION: clazz = NotificationModel.class; break;
            case REMINDER: clazz = ReminderModel.class; break;
            case DEPENDENCY: clazz = DependencyModel.class; break;
            default: throw new UnknownEntityTypeException(dataType.toString());
        }
        SyncableModel model = SQLite.select()
            .from(clazz).where(Condition.column(new NameAlias("_id")).is(entityId))
            .querySingle();
        if (model != null)
            model.inject(loggedId, clientId, messagesRxSubject);
        return model;
    }

    /**
     * Serves the local copy, the network copy or an error. With a stored version of 5, a requested
     * version of null or 7 emits the local model; a requested version of 5 or less goes to
     * rxApi.getEntity when withNetworkFallback is true and errors otherwise. A missing row goes to
     * the network when fallback is on, otherwise it errors with "Entity not found". Exceptions
     * from getEntity, including an unknown type, become onError.
     */
    public Observable<SyncableModel> getEntityRx(final Id entityId, final EntityType dataType, final Integer version, final boolean withNetworkFallback)
    {
        return Observable.defer(() -> {
            try
            {
                final SyncableModel model = getEntity(entityId, dataType);

                if (model != null)
                {
                    if (version == null || version > model.getVersion())
                        return Observable.just(model);
                    else if (withNetworkFallback)
                        return rxApi.getEntity(entityId, dataType);
                    else
                        return Observable.error(new NullPointerException("Invalid entity version!"));
                }
                else if (withNetworkFallback)
                    return rxApi.getEntity(entityId, dataType);
                else
                    return Observable.error(new NullPointerException("Entity not found"));
            }
            catch (Exception e)
            {
                return Observable.error(e);
            } });
    }

    /**
     * No version and fallback on, so a task missing locally is fetched through rxApi; cast raises
     * a ClassCastException error if the emitted entity is not a TaskModel.
     */
    public Observable<TaskModel> getFallbackTaskRx(Id taskId)
    {
        return getEntityRx(taskId, EntityType.TASK, null, true).cast(TaskModel.class);
    }

    /**
     * Same fallback path as getFallbackTaskRx, for projects.
     */
    public Observable<ProjectModel> getFallbackProjectRx(Id projectId)
    {
        return getEntityRx(projectId, EntityType.PROJECT, null, true).cast(ProjectModel.class);
    }

    /**
     * If the project is not stored, getProjectRx completes empty and nothing is emitted. Otherwise
     * every stored user whose id appears in the project's members is collected and sorted with
     * toSortedList, which uses UserModel's natural ordering.
     */
    public Observable<List<UserModel>> getFilteredUsersRx(Id projectId)
    {
        return getProjectRx(projectId)
            .map(ProjectModel::getMembers)
            .flatMap(members -> getUsersRx().distinct()
                .flatMap(Observable::from)
                .filter(user -> members.has(user.getId()))
                .toSortedList());
    }

    /**
     * Loaded eagerly when called; null rows are dropped before injection, so the injector can
     * dereference without a check.
     */
    private Observable<List<UserModel>> getUsersRx()
    {
        return Observable
            .from(new Select().from(UserModel.class).queryList())
            .filter(userModel -> userModel != null)
            .doOnNext(this::injectUserListed)
            .toList();
    }

    private void injectUserListed(UserModel userModel)
    {
        userModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Keeps users who are both contacts of the logged-in user and members of projectModel, keyed
     * by id. Both selects run inside defer on the subscribing thread; subscribeOn only moves the
     * filtering and map building to io. A missing logged-in user makes inject throw, which is
     * caught and emitted as onError, unlike the no-argument overload that emits an empty map.
     */
    public Observable<Map<Id, UserModel>> getHashedContactsRx(final ProjectModel projectModel)
    {
        return Observable.defer(() -> {
        try
        {
            UserModel loggedUserModel = new Select().from(UserModel.class)
                .where(UserModel_Table._id.is(loggedId.value()))
                .querySingle();
            loggedUserModel.inject(loggedId, clientId, messagesRxSubject);

            return Observable
                .from(new Select().from(UserModel.class).queryList())
                .filter(userModel -> userModel != null && loggedUserModel.contacts.get(userModel.id) != null)
                .doOnNext(this::injectMemberUser)
                .filter(userModel -> projectModel.getMembers().has(userModel.id))
                .toMap(userModel -> userModel.id)
                .subscribeOn(Schedulers.io());
        }
        catch (Exception e)
        {
            return Observable.error(e);
        } });
    }

    private void injectMemberUser(UserModel userModel)
    {
        userModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * A null or empty id completes without items. A missing row makes inject throw on null, which
     * is caught and emitted as onError. With no scheduler involved, items are delivered during
     * subscribe, which getTopParentId relies on.
     */
    public Observable<GroupModel> getGroupRx(Id id)
    {
        return Observable.defer(() -> {
            try
            {
                if (id != null && !id.isEmpty())
                {
                    GroupModel model = new Select()
                        .from(GroupModel.class)
                        .where(GroupModel_Table._id.is(id))
                        .querySingle();
                    model.inject(loggedId, clientId, messagesRxSubject);
                    return Observable.just(model);
                }
                else
                    return Observable.empty();
            }
            catch (Exception e)
            {
                return Observable.error(e);
            } });
    }

    /**
     * Synchronous variant: every group of the project, in any state, injected in place and
     * returned in the same list.
     */
    public List<GroupModel> getGroups(Id projectId)
    {
        List<SQLCondition> conditions = new ArrayList<>(1);
        conditions.add(GroupModel_Table.projectId.is(projectId));

        List<GroupModel> groups = new Select().from(GroupModel.class)
            .where()
            .andAll(conditions)
            .queryList();

        for (GroupModel group : groups)
            group.inject(loggedId, clientId, messagesRxSubject);

        return groups;
    }

    /**
     * Same query as getGroups, wrapped for Rx; the select runs at call time.
     */
    public Observable<List<GroupModel>> getGroupsRx(Id projectId)
    {
        List<SQLCondition> conditions = new ArrayList<>(1);
        conditions.add(GroupModel_Table.projectId.is(projectId));

        return Observable
            .from(new Select().from(GroupModel.class).where().andAll(conditions).queryList())
            .filter(groupModel -> groupModel != null)
            .doOnNext(this::injectGroup)
            .toList();
    }

    private void injectGroup(GroupModel groupModel)
    {
        groupModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Adds an archived match to the project condition, so archived and active groups can be listed
     * separately.
     */
    public Observable<List<GroupModel>> getGroupsRx(Id projectId, boolean archived)
    {
        List<SQLCondition> conditions = new ArrayList<>(2);
        conditions.add(GroupModel_Table.projectId.is(projectId));
        conditions.add(GroupModel_Table.archived.is(archived));

        return Observable
            .from(new Select().from(GroupModel.class).where().andAll(conditions).queryList())
            .filter(groupModel -> groupModel != null)
            .doOnNext(this::injectArchivedGroup)
            .toList();
    }

    private void injectArchivedGroup(GroupModel groupModel)
    {
        groupModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * The parent condition is optional: with a null or empty parentId no parent filter is added,
     * so groups at every nesting level of the project match, not only top-level ones.
     */
    public Observable<List<GroupModel>> getGroupsRx(Id projectId, Id parentId, boolean archived)
    {
        List<SQLCondition> conditions = new ArrayList<>(3);
        conditions.add(GroupModel_Table.projectId.is(projectId));

        if (parentId != null && !parentId.isEmpty())
            conditions.add(GroupModel_Table.parentId.is(parentId));

        conditions.add(GroupModel_Table.archived.is(archived));

        return Observable
            .from(new Select().from(GroupModel.class).where().andAll(conditions).queryList())
            .filter(groupModel -> groupModel != null)
            .doOnNext(this::injectParentGroup)
            .toList();
    }

    private void injectParentGroup(GroupModel groupModel)
    {
        groupModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * A null project id means no project condition is added.
     */
    public Observable<Map<Id, GroupModel>> getHashedGroupsRx()
    {
        return getHashedGroupsRx(null);
    }

    /**
     * Keyed by group id; toMap keeps the last group seen for any repeated id.
     */
    public Observable<Map<Id, GroupModel>> getHashedGroupsRx(Id projectId)
    {
        List<SQLCondition> conditions = new ArrayList<>(1);

        if (projectId != null && !projectId.isEmpty())
            conditions.add(GroupModel_Table.projectId.is(projectId));

        return Observable.from(new Select().from(GroupModel.class).where().andAll(conditions).queryList())
            .filter(groupModel -> groupModel != null)
            .doOnNext(this::injectHashedGroup)
            .toMap(groupModel -> groupModel.id);
    }

    private void injectHashedGroup(GroupModel groupModel)
    {
        groupModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * The project filter is skipped for a null or empty id, but the archived flag is always
     * applied.
     */
    public Observable<Map<Id, GroupModel>> getHashedGroupsRx(Id projectId, boolean archived)
    {
        List<SQLCondition> conditions = new ArrayList<>(2);

        if (projectId != null && !projectId.isEmpty())
            conditions.add(GroupModel_Table.projectId.is(projectId));

        conditions.add(GroupModel_Table.archived.is(archived));

        return Observable.from(new Select().from(GroupModel.class).where().andAll(conditions).queryList())
            .filter(groupModel -> groupModel != null)
            .doOnNext(this::injectArchivedHashedGroup)
            .toMap(groupModel -> groupModel.id);
    }

    private void injectArchivedHashedGroup(GroupModel groupModel)
    {
        groupModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Top-level groups are those whose parentId is NULL; archived and deleted groups are excluded
     * as well.
     */
    public Observable<List<GroupModel>> getMainGroupsRx(Id projectId)
    {
        List<SQLCondition> conditions = new ArrayList<>(2);
        conditions.add(GroupModel_Table.projectId.is(projectId));
        conditions.add(GroupModel_Table.parentId.isNull());

        conditions.add(GroupModel_Table.archived.is(false));
        conditions.add(GroupModel_Table.deleted.is(false));

        return Observable
            .from(new Select().from(GroupModel.class).where().andAll(conditions).queryList())
            .filter(groupModel -> groupModel != null)
            .doOnNext(this::injectMainGroup)
            .toList();
    }

    private void injectMainGroup(GroupModel groupModel)
    {
        groupModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Covers every stored project, whatever its type or its deleted or archived state, keyed by
     * id.
     */
    public Observable<Map<Id, ProjectModel>> getHashedProjectsRx()
    {
        return Observable.from(new Select().from(ProjectModel.class).queryList())
            .doOnNext(this::injectHashedProjectIfPresent)
            .toMap(projectModel -> projectModel.id);
    }

    private void injectHashedProjectIfPresent(ProjectModel projectModel)
    {
        if (projectModel != null)
            projectModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * isAssignedTasks is unboxed, so it must be non-null. Deleted and completed tasks are always
     * excluded; with true, only tasks whose assigned text contains the logged-in user's id entry
     * remain.
     */
    public Observable<Map<Id, TaskModel>> getHashedTasksRx(Id projectId, Boolean isAssignedTasks)
    {
        List<SQLCondition> conditions = new ArrayList<>(4);
        conditions.add(TaskModel_Table.projectId.is(projectId));
        conditions.add(TaskModel_Table.deleted.is(false));
        conditions.add(TaskModel_Table.status.isNot(TaskStatus.COMPLETED));

        if (isAssignedTasks)
        {
            conditions.add(TaskModel_Table.assigned
                .like(getUserIdSqlString(loggedId.value()))
            );
        }

        return Observable.from(new Select().from(TaskModel.class).where().andAll(conditions).queryList())
            .filter(taskModel -> taskModel != null)
            .doOnNext(this::injectHashedTask)
            .toMap(taskModel -> taskModel.id);
    }

    private void injectHashedTask(TaskModel taskModel)
    {
        taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Completed, non-deleted tasks keyed by id, with completedAt no later than startTime and, when
     * endTime is given, no earlier than endTime. A task completed at 10:00 matches startTime 12:00
     * with endTime 08:00, but not startTime 08:00 with endTime 12:00. A null projectId searches
     * every project.
     */
    public Observable<Map<Id, TaskModel>> getHashedCompletedTaskRx(Id projectId, DateTime startTime, DateTime endTime, boolean onlyAssigner)
    {
        List<SQLCondition> conditions = new ArrayList<>(6);

        if (onlyAssigner)
        {
            conditions.add(TaskModel_Table.assigned
                .like(getUserIdSqlString(loggedId.value()))
            );
        }

        if (projectId != null)
            conditions.add(TaskModel_Table.projectId.is(projectId));

        conditions.add(TaskModel_Table.deleted.is(false));
        conditions.add(TaskModel_Table.status.eq(TaskStatus.COMPLETED));
        conditions.add(TaskModel_Table.completedAt.isNotNull());
        // startTime is the upper bound of completedAt here.
        conditions.add(TaskModel_Table.completedAt.lessThanOrEq(startTime));

        if (endTime != null)
            conditions.add(TaskModel_Table.completedAt.greaterThanOrEq(endTime));

        return Observable.from(
            new Select().from(TaskModel.class).where().andAll(conditions).queryList())
                .filter(taskModel -> taskModel != null)
                .doOnNext(this::injectCompletedTask)
                .toMap(taskModel -> taskModel.id);
    }

    private void injectCompletedTask(TaskModel taskModel)
    {
        taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * All stored users keyed by id, with nulls dropped before injection.
     */
    public Observable<Map<Id, UserModel>> getHashedUsersRx()
    {
        return Observable.from(new Select().from(UserModel.class).queryList())
            .filter(userModel -> userModel != null)
            .doOnNext(this::injectHashedUser)
            .toMap(userModel -> userModel.id);
    }

    private void injectHashedUser(UserModel userModel)
    {
        userModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * projectModel must be non-null: its members decide which users are kept in the map.
     */
    public Observable<Map<Id, UserModel>> getHashedUsersRx(ProjectModel projectModel)
    {
        return Observable.from(new Select().from(UserModel.class).queryList())
            .doOnNext(this::injectProjectUserIfPresent)
            .filter(userModel -> projectModel.getMembers().has(userModel.id))
            .toMap(userModel -> userModel.id);
    }

    private void injectProjectUserIfPresent(UserModel userModel)
    {
        if (userModel != null)
            userModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Returns the INBOX-type project row, or null when none exists; unlike the other project
     * reads, the result is not injected.
     */
    public ProjectModel getInboxProject()
    {
        return new Select().from(ProjectModel.class)
            .where(ProjectModel_Table.type.is(ProjectType.INBOX))
            .querySingle();
    }

    /**
     * Any failure yields null: a missing row makes inject throw on null, and the catch turns that
     * into a null result.
     */
    public UserModel getLoggedUser()
    {
        UserModel model = null;

        try
        {
            model = new Select().from(UserModel.class)
                .where(UserModel_Table._id.is(loggedId.value()))
                .querySingle();
            model.inject(loggedId, clientId, messagesRxSubject);
        } catch (Exception e) {
            model = null;
        }

        return model;
    }

    /**
     * Same lookup as getLoggedUser, but a missing row or any failure is delivered as onError.
     */
    public Observable<UserModel> getLoggedUserRx()
    {
        return Observable.defer(() -> {
            try
            {
                UserModel model = new Select().from(UserModel.class)
                    .where(UserModel_Table._id.is(loggedId.value()))
                    .querySingle();
                model.inject(loggedId, clientId, messagesRxSubject);
                return Observable.just(model);
            } catch (Exception e) {
                return Observable.error(e);
            } });
    }

    /**
     * Returns null when the row is absent; otherwise the returned model is injected.
     */
    public ProjectModel getProject(Id projectId)
    {
        ProjectModel projectModel = new Select().from(ProjectModel.class)
            .where(ProjectModel_Table._id.is(projectId))
            .querySingle();

        if (projectModel != null)
            projectModel.inject(loggedId, clientId, messagesRxSubject);

        return projectModel;
    }

    /**
     * Completes empty when the project is absent; the select runs at call time.
     */
    public Observable<ProjectModel> getProjectRx(Id id)
    {
        return Observable.just(
            new Select().from(ProjectModel.class).where(ProjectModel_Table._id.is(id)).querySingle())
                .filter(projectModel -> projectModel != null)
                .doOnNext(this::injectProject);
    }

    private void injectProject(ProjectModel projectModel)
    {
        projectModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Unlike getProjectRx, a missing project is emitted as a null item instead of being filtered
     * out.
     */
    public Observable<ProjectModel> getProjectRxOrNull(Id id)
    {
        return Observable.just(
            new Select().from(ProjectModel.class).where(ProjectModel_Table._id.is(id)).querySingle())
                .doOnNext(this::injectProjectIfPresent);
    }

    private void injectProjectIfPresent(ProjectModel projectModel)
    {
        if (projectModel != null)
            projectModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Non-deleted, non-archived NORMAL projects, with no membership check.
     */
    public Observable<List<ProjectModel>> getProjectsRx()
    {
        return getProjectsRx(ProjectType.NORMAL, false);
    }

    /**
     * Non-deleted projects other than templates, and other than the inbox unless withInbox is
     * true, that list the logged-in user among their members. Archived projects are not filtered
     * out here.
     */
    public Observable<List<ProjectModel>> getProjectsRx(boolean withInbox)
    {
        List<SQLCondition> conditions = new ArrayList<>(2);
        conditions.add(ProjectModel_Table.deleted.is(false));

        List<ProjectType> excludes = new ArrayList<>(2);
        if (!withInbox)
        {
            excludes.add(ProjectType.INBOX);
        }
        excludes.add(ProjectType.TEMPLATE);

        conditions.add(ProjectModel_Table.type.notIn(excludes));

        return Observable
            .from(new Select().from(ProjectModel.class).where().andAll(conditions).queryList())
            .filter(projectModel -> projectModel != null)
            .filter(projectModel -> projectModel.getMembers() != null)
            .filter(projectModel -> projectModel.getMembers().has(loggedId.value()))
            .doOnNext(this::injectListedProject)
            .toList();
    }

    private void injectListedProject(ProjectModel projectModel)
    {
        projectModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * A type outside the three listed cases adds no type condition; deleted = false and the
     * archived match are always applied.
     */
    private Observable<List<ProjectModel>> getProjectsRx(ProjectType type, boolean archived)
    {
        List<SQLCondition> conditions = new ArrayList<>(3);
        conditions.add(ProjectModel_Table.deleted.is(false));

        switch (type)
        {
            case NORMAL: conditions.add(ProjectModel_Table.type.is(ProjectType.NORMAL)); break;
            case TEMPLATE: conditions.add(ProjectModel_Table.type.is(ProjectType.TEMPLATE)); break;
            case INBOX: conditions.add(ProjectModel_Table.type.is(ProjectType.INBOX)); break;
            default: break;
        }
        conditions.add(ProjectModel_Table.archived.is(archived));

        return Observable
            .from(new Select().from(ProjectModel.class).where().andAll(conditions).queryList())
            .doOnNext(this::injectListedProjectIfPresent)
            .toList();
    }

    private void injectListedProjectIfPresent(ProjectModel projectModel)
    {
        if (projectModel != null)
            projectModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Non-deleted reminders belonging to both the given task and the given user.
     */
    public Observable<List<ReminderModel>> getRemindersRx(Id taskId, Id userId)
    {
        Where<ReminderModel> where = new Select().from(ReminderModel.class)
            .where(ReminderModel_Table.taskId.is(taskId))
            .and(ReminderModel_Table.userId.is(userId))
            .and(ReminderModel_Table.deleted.is(false));

        return Observable
            .from(where.queryList())
            .filter(reminderModel -> reminderModel != null)
            .doOnNext(this::injectReminder)
            .toList();
    }

    private void injectReminder(ReminderModel reminderModel)
    {
        reminderModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Messages still waiting to be sent (sent = false), copied into a new mutable list.
     */
    public final List<MessageModel> getRetainedMessages()
    {
        List<MessageModel> outgoing = new ArrayList<>();
        outgoing.addAll(new Select().from(MessageModel.class)
            .where(MessageModel_Table.sent.is(false))
            .queryList());
        return outgoing;
    }

    /**
     * Queries on subscription and wraps the result in an unmodifiable view.
     */
    public Observable<List<MessageModel>> getRetainedMessagesRx()
    {
        return Observable.defer(() -> Observable.just(
            Collections.unmodifiableList(getRetainedMessages())));
    }

    /**
     * Collects the distinct day labels of start dates of tasks assigned to the logged-in user,
     * deduplicated by TaskListLabel equality through the set. Today and tomorrow are always
     * present even with no tasks. Deleted and completed tasks are not excluded here, and the list
     * order follows the HashSet, so it is unspecified.
     */
    public Observable<List<TaskListLabel>> getScheduleLabelsRx()
    {
        return Observable.defer(() -> {
            try
            {
                List<TaskModel> taskModels = new Select().from(TaskModel.class)
                    .where(TaskModel_Table.startAt.isNotNull())
                    .and(TaskModel_Table.assigned.like(getUserIdSqlString(loggedId.value())))
                    .queryList();

                Set<TaskListLabel> labels = new HashSet<>();
                labels.add(TaskListLabel.today());
                labels.add(TaskListLabel.tomorrow());

                for (TaskModel task : taskModels)
                {
                    if (task.startAt != null)
                        labels.add(task.startAt.getLabel());
                }

                return Observable.just(new ArrayList<>(labels));
            } catch (Exception e) {
                return Observable.error(e);
            } });
    }

    /**
     * Restricts the scheduled tasks to those in non-deleted, non-archived NORMAL projects. The
     * project list loads when this method is called, the task query runs inside flatMap once the
     * id list is ready, and the time window is then checked in memory.
     */
    public Observable<Map<Id, TaskModel>> getHashedScheduledTasksRx(final DateTimeStruct startTime, final DateTimeStruct endTime, final boolean startAt, final boolean dueAt)
    {
        return getProjectsRx(ProjectType.NORMAL, false)
            .flatMap(Observable::from)
            .map(ProjectModel::getId)
            .toList()
            .flatMap(ids -> Observable
                .from(new Select().from(TaskModel.class).where().andAll(getScheduledTaskSqlConditions(startAt, dueAt)).queryList())
                .filter(task -> task != null)
                .filter(task -> ids.contains(task.getProjectId()))
                .filter(taskModel -> isInTimeInterval(startTime, endTime, startAt, dueAt, taskModel))
                .doOnNext(this::injectScheduledTask)
                .toMap(taskModel -> taskModel.id));
    }

    private void injectScheduledTask(TaskModel taskModel)
    {
        taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Same SQL and time filtering as getHashedScheduledTasksRx, but with no project restriction
     * and the result kept as a list.
     */
    public Observable<List<TaskModel>> getScheduledTasksListRx(final DateTimeStruct startTime, final DateTimeStruct endTime, final boolean startAt, final boolean dueAt)
    {
        return Observable
            .from(new Select()
                .from(TaskModel.class)
                .where().andAll(getScheduledTaskSqlConditions(startAt, dueAt)).queryList())
                .filter(taskModel -> taskModel != null)
                .filter(taskModel -> isInTimeInterval(startTime, endTime, startAt, dueAt, taskModel))
                .doOnNext(this::injectScheduledListTask)
                .toList();
    }

    private void injectScheduledListTask(TaskModel taskModel)
    {
        taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Tests each requested date against an inclusive window; a null bound leaves that side open.
     * With both flags set, start and due dates must both fall in the window, and with neither set
     * every task passes. For a window of 09:00 to 17:00, a start of 17:00 passes through
     * isSameTime, while a start of 17:01 fails. A requested date that is null returns false at
     * once.
     */
    private boolean isInTimeInterval(DateTimeStruct startTime, DateTimeStruct endTime, final boolean startAt, final boolean dueAt, @NotNull TaskModel taskModel)
    {
        boolean isIn = true;

        if (startAt)
        {
            DateTimeStruct taskStart = taskModel.getStartAt();
            if (taskStart == null)
                return false;

            if (startTime != null)
                isIn &= taskStart.isAfter(startTime) || taskStart.isSameTime(startTime);
            if (endTime != null)
                isIn &= taskStart.isBefore(endTime) || taskStart.isSameTime(endTime);
        }
        if (dueAt)
        {
            DateTimeStruct taskDue = taskModel.getDueAt();
            if (taskDue == null)
                return false;

            if (startTime != null)
                isIn &= taskDue.isAfter(startTime) || taskDue.isSameTime(startTime);
            if (endTime != null)
                isIn &= taskDue.isBefore(endTime) || taskDue.isSameTime(endTime);
        }

        return isIn;
    }

    /**
     * Shared SQL prefilter: tasks assigned to the logged-in user that are not deleted, completed
     * or stamped with completedAt, and that have the requested dates. The time window itself is
     * checked afterwards in Java by isInTimeInterval, using DateTimeStruct comparisons.
     */
    private List<SQLCondition> getScheduledTaskSqlConditions(final boolean startAt, final boolean dueAt)
    {
        List<SQLCondition> conditions = new ArrayList<>(6);
        conditions.add(TaskModel_Table.assigned
            .like(getUserIdSqlString(loggedId.value()))
        );
        conditions.add(TaskModel_Table.deleted.is(false));
        conditions.add(TaskModel_Table.status.isNot(TaskStatus.COMPLETED));
        conditions.add(TaskModel_Table.completedAt.isNull());
        if (startAt) conditions.add(TaskModel_Table.startAt.isNotNull());
        if (dueAt)   conditions.add(TaskModel_Table.dueAt.isNotNull());
        return conditions;
    }

    /**
     * Conditions, including the logged-in id, are built when this method is called; the query runs
     * on subscription. The result has one date per matching task's start, duplicates included;
     * startAt is non-null by the last condition.
     */
    public Observable<List<DateTime>> getScheduledDateTimes()
    {
        List<SQLCondition> conditions = new ArrayList<>(5);
        conditions.add(TaskModel_Table.assigned
            .like(getUserIdSqlString(loggedId.value()))
        );
        conditions.add(TaskModel_Table.deleted.is(false));
        conditions.add(TaskModel_Table.status.isNot(TaskStatus.COMPLETED));
        conditions.add(TaskModel_Table.completedAt.isNull());
        conditions.add(TaskModel_Table.startAt.isNotNull());

        return Observable.defer(() -> Observable.from(SQLite.select().from(TaskModel.class).where()
            .andAll(conditions).queryList())
            .map(taskModel -> taskModel.getStartAt().date()))
                .toList();
    }

    /**
     * Completes empty when no task has this id; the select runs at call time.
     */
    public Observable<TaskModel> getTaskRx(Id taskId)
    {
        return Observable
            .just(SQLite.select().from(TaskModel.class).where(TaskModel_Table._id.is(taskId)).querySingle())
            .filter(taskModel -> taskModel != null)
            .doOnNext(this::injectTaskRx);
    }

    private void injectTaskRx(TaskModel taskModel)
    {
        taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * A plain lookup with no injection, returning null when the task is absent.
     */
    public String getTaskName(Id id)
    {
        TaskModel taskModel = SQLite.select().from(TaskModel.class).where(TaskModel_Table._id.is(id)).querySingle();
        return (taskModel != null) ? taskModel.getName() : null;
    }

    /**
     * Completed tasks of the project, deleted ones included.
     */
    public Observable<List<TaskModel>> getCompletedTaskRx(Id projectId)
    {
        return Observable
            .from(new Select().from(TaskModel.class)
                .where(TaskModel_Table.projectId.is(projectId))
                .and(TaskModel_Table.status.eq(TaskStatus.COMPLETED)).queryList())
            .doOnNext(this::injectCompletedTaskIfPresent)
            .toList();
    }

    private void injectCompletedTaskIfPresent(TaskModel taskModel)
    {
        if (taskModel != null)
            taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Synchronous: every task of the project regardless of status or deleted flag, injected in
     * place.
     */
    public List<TaskModel> getTasks(Id projectId)
    {
        List<TaskModel> tasks = new Select().from(TaskModel.class)
            .where(TaskModel_Table.projectId.is(projectId))
            .queryList();

        for (TaskModel task : tasks)
            task.inject(loggedId, clientId, messagesRxSubject);

        return tasks;
    }

    /**
     * Tasks of the group in any status; the query runs at call time.
     */
    public Observable<List<TaskModel>> getTasksForGroup(Id groupId)
    {
        return Observable
            .from(new Select().from(TaskModel.class).where(TaskModel_Table.groupId.is(groupId)).queryList())
            .doOnNext(this::injectTaskForGroupIfPresent)
            .toList();
    }

    private void injectTaskForGroupIfPresent(TaskModel taskModel)
    {
        if (taskModel != null)
            taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Combines the given conditions with AND in list order. An empty list leaves where null, so
     * queryList throws, and the catch turns that into onError.
     */
    public Observable<List<TaskModel>> getTasksRx(List<Condition> conditions)
    {
        return Observable.defer(() -> {
            try
            {
                Where<TaskModel> where = null;

                for (Condition condition : conditions)
                {
                    if (where == null)
                        where = new Select().from(TaskModel.class).where(condition);
                    else
                        where = where.and(condition);
                }

                List<TaskModel> list = where.queryList();

                for (TaskModel task : list)
                    task.inject(loggedId, clientId, messagesRxSubject);

                return Observable.just(list);
            } catch (Exception e) {
                return Observable.error(e);
            } });
    }

    /**
     * The group filter applies only for a non-null, non-empty groupId; completed tasks are always
     * excluded, while deleted ones are not.
     */
    public Observable<List<TaskModel>> getTasksRx(Id projectId, Id groupId)
    {
        Where<TaskModel> where = new Select().from(TaskModel.class).where(TaskModel_Table.projectId.is(projectId));

        if (groupId != null && !groupId.isEmpty())
            where = where.and(TaskModel_Table.groupId.is(groupId));

        where = where.and(TaskModel_Table.status.isNot(TaskStatus.COMPLETED));

        return Observable
            .from(where.queryList())
            .doOnNext(this::injectTaskIfPresent)
            .toList();
    }

    private void injectTaskIfPresent(TaskModel taskModel)
    {
        if (taskModel != null)
            taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * A null or empty groupId selects tasks with no group (groupId IS NULL), not all groups. Only
     * tasks with a projectListPosition are kept, sorted ascending by it through
     * DoubleUtils.compare.
     */
    public Observable<List<TaskModel>> getTasksWithPositionRx(Id projectId, Id groupId)
    {
        Where<TaskModel> where = new Select()
            .from(TaskModel.class)
            .where(TaskModel_Table.projectId.is(projectId));

        if (groupId != null && !groupId.isEmpty())
            where = where.and(TaskModel_Table.groupId.is(groupId));
        else
            where = where.and(TaskModel_Table.groupId.isNull());

        where = where.and(TaskModel_Table.status.isNot(TaskStatus.COMPLETED))
            .and(TaskModel_Table.projectListPosition.isNotNull());

        return Observable
            .from(where.queryList())
            .filter(taskModel -> taskModel != null)
            .doOnNext(this::injectPositionTask)
            .toSortedList((lhs, rhs) -> DoubleUtils.compare(lhs.getProjectListPosition(), rhs.getProjectListPosition()))
            .defaultIfEmpty(new ArrayList<>());
    }

    private void injectPositionTask(TaskModel taskModel)
    {
        taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Positioned, uncompleted tasks of the whole project, in any group, in the same ascending
     * position order.
     */
    public Observable<List<TaskModel>> getTasksWithPositionRx(Id projectId)
    {
        Where<TaskModel> where = new Select()
            .from(TaskModel.class)
            .where(TaskModel_Table.projectId.is(projectId))
            .and(TaskModel_Table.status.isNot(TaskStatus.COMPLETED))
            .and(TaskModel_Table.projectListPosition.isNotNull());

        return Observable
            .from(where.queryList())
            .doOnNext(this::injectPositionTaskIfPresent)
            .toSortedList((lhs, rhs) -> DoubleUtils.compare(lhs.getProjectListPosition(), rhs.getProjectListPosition()))
            .defaultIfEmpty(new ArrayList<>());
    }

    private void injectPositionTaskIfPresent(TaskModel taskModel)
    {
        if (taskModel != null)
            taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Every task of the project, completed or not, with nulls dropped before injection.
     */
    public Observable<List<TaskModel>> getTasksRx(Id projectId)
    {
        Where<TaskModel> where = new Select()
            .from(TaskModel.class).where(TaskModel_Table.projectId.is(projectId));
        return Observable
            .from(where.queryList())
            .filter(taskModel -> taskModel != null)
            .doOnNext(this::injectTaskByIdRx)
            .toList();
    }

    private void injectTaskByIdRx(TaskModel taskModel)
    {
        taskModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Counts the logged-in user's own NORMAL projects that are not archived. Only three columns
     * are selected, so the loaded models are partial; just the list size is used. The count is
     * taken when this method is called, not on subscription.
     */
    public Observable<Long> getActiveProjectCount()
    {
        Where<ProjectModel> where = new Select(
            ProjectModel_Table.type,
            ProjectModel_Table.archived,
            ProjectModel_Table._id
        )
            .from(ProjectModel.class)
            .where(ProjectModel_Table.ownerUserId.is(loggedId.value()))
            .and(ProjectModel_Table.archived.is(false))
            .and(ProjectModel_Table.type.is(ProjectType.NORMAL));

        List<ProjectModel> projectModels = where.queryList();

        return Observable.just((long) projectModels.size());
    }

    /**
     * Notifications whose dismissed flag equals the argument.
     */
    public Observable<List<NotificationModel>> getUpdates(boolean dismissed)
    {
        Where<NotificationModel> where = new Select().from(NotificationModel.class)
            .where(NotificationModel_Table.dismissed.is(dismissed));
        return Observable
            .from(where.queryList())
            .doOnNext(this::injectUpdateIfPresent)
            .toList();
    }

    private void injectUpdateIfPresent(NotificationModel notificationModel)
    {
        if (notificationModel != null)
            notificationModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Emits one UserDetails per stored user that is a member of the project, each carrying the
     * permission group from that user's membership entry. The query runs on subscription, and the
     * users are not injected, since only their data is copied.
     */
    public Observable<UserDetails> getUserDetails(final ProjectModel projectModel)
    {
        return Observable.defer(() -> Observable.from(new Select()
            .from(UserModel.class)
            .queryList())
            .filter(user -> projectModel.getMembers().has(user.getId()))
            .map(user -> {
                UserDetails userDetails = UserDetails.createUserDetails(user);
                if (projectModel.getMembers().has(userDetails.userId()))
                {
                    userDetails = userDetails.toBuilder()
                        .permissionGroup(projectModel.getMembers().get(userDetails.userId()).permissionGroup())
                        .build();
                }

                return userDetails;
            }));
    }

    /**
     * A missing user makes inject throw on null, which is delivered as onError.
     */
    public Observable<UserModel> getUserRx(Id id)
    {
        return Observable.defer(() -> {
        try
        {
            UserModel model = new Select()
                .from(UserModel.class)
                .where(UserModel_Table._id.is(id))
                .querySingle();
            model.inject(loggedId, clientId, messagesRxSubject);
            return Observable.just(model);
        }
        catch (Exception e)
        {
            return Observable.error(e);
        } });
    }

    /**
     * Completes empty when the user is absent; the select runs at call time.
     */
    public Observable<UserModel> getUserIfPresentRx(Id id)
    {
        return Observable.just(
            new Select().from(UserModel.class).where(UserModel_Table._id.is(id)).querySingle())
                .filter(userModel -> userModel != null)
                .doOnNext(this::injectUserIfPresent);
    }

    private void injectUserIfPresent(UserModel userModel)
    {
        userModel.inject(loggedId, clientId, messagesRxSubject);
    }

    /**
     * Walks up the parent chain until a group with no parent is reached. For C → B → A, where A's
     * parentId is null, the first call stores B in ids[1] and recurses, the second stores A, and
     * the third finds A's parent null and returns A. The result is read right after subscribe,
     * which works because getGroupRx emits synchronously. A null, empty or missing id leaves both
     * slots null, the next call gets null and Id.empty() is returned. The chain must end, since a
     * cycle keeps recursing.
     */
    public Id getTopParentId(Id id)
    {
        if (id == null)
            return Id.empty();

        // ids[0]: the top-level group id once found, ids[1]: the parent to continue with
        Id[] ids = new Id[2];
        getGroupRx(id).subscribe(
            group -> {
                ids[1] = group.parentId;
                if (ids[1] == null || ids[1].is(Id.empty()))
                    ids[0] = group.getId();
            },
            throwable -> Timber.e(throwable, "get top parent id")
        );

        return ids[0] != null ? ids[0] : getTopParentId(ids[1]);
    }

    public GroupModel newGroup(String name, Id projectId)
    {
        // Creates a group with a null parentId.
        return newGroup(name, projectId, null);
    }

    public GroupModel newGroup(String name, Id projectId, Id parentId)
    {
        // The factories below forward the shared client id, logged id and message subject, so new
        // entities get the same context that query results get through inject.
        return GroupModel.newGroup(clientId, loggedId, messagesRxSubject, name, projectId, parentId);
    }

    public ProjectModel newProject(String name)
    {
        return ProjectModel.newProject(clientId, loggedId, messagesRxSubject, name);
    }

    public ReminderModel newReminder(Id taskId)
    {
        return ReminderModel.newReminder(clientId, loggedId, messagesRxSubject, taskId);
    }

    public TaskModel newTask(String name, Id projectId)
    {
        return TaskModel.newTask(clientId, loggedId, messagesRxSubject, name, projectId);
    }

    public TaskModel newTask(String name, Id projectId, boolean addLoggedUserAsAssigner)
    {
        // The flag is passed on to TaskModel.newTask, which decides how the logged-in user is
        // added.
        return TaskModel.newTask(
            clientId, loggedId, messagesRxSubject, name, projectId, addLoggedUserAsAssigner);
    }

    public TaskModel getTask(String name, Id projectId, Id taskId)
    {
        // Delegates to TaskModel.getTask with the shared context plus the given name, project id
        // and task id.
        return TaskModel.getTask(clientId, loggedId, messagesRxSubject, name, projectId, taskId);
    }

    public void removeMessage(Id messageId)
    {
        // Deletes at most the one outgoing message with this id; query() runs the delete at once.
        new Delete().from(MessageModel.class).where(MessageModel_Table._id.is(messageId)).query();
    }

    // LIKE pattern matching the user id inside the serialized "assigned" column
    private String getUserIdSqlString(Id id)
    {
        // The id is appended through its string form, and the surrounding % wildcards let the
        // entry appear anywhere in the column text, so a task with several assignees matches if
        // any one entry carries this id.
        return "%\"userId\":\"" + id + "\"%";
    }
}
