/*
 * Implements Feed as an immutable value that Jackson serializes through annotated accessors and
 * Android can pass in a Parcel. The main constructor rejects null for nine reference properties.
 * Before calling it, the Builder separately tracks ten required setters, counting the primitive
 * deleted flag. writeToParcel and the Parcel constructor must list properties in the same order,
 * because values are read back by position. toBuilder copies an instance into a Builder so that a
 * changed copy can be built.
 */
package com.norlatro.model.feed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.norlatro.model.Id;
import com.norlatro.model.Likes;
import com.norlatro.model.user.details.SimpleUser;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.BitSet;
import java.util.List;

import org.joda.time.DateTime;

final class AutoParcel_Feed
  extends Feed
{
  /**
   * Passed to every readValue so that classes stored in the parcel are loaded through this class's
   * loader.
   */
  private static final ClassLoader CL = AutoParcel_Feed.class.getClassLoader();
  
  /**
   * Android looks up this static CREATOR to rebuild instances, and it delegates to the private
   * Parcel constructor.
   */
  public static final Parcelable.Creator<AutoParcel_Feed> CREATOR = new Parcelable.Creator<AutoParcel_Feed>()
  {
    public AutoParcel_Feed createFromParcel(Parcel in)
    {
      return new AutoParcel_Feed(in);
    }
    
    public AutoParcel_Feed[] newArray(int size)
    {
      return new AutoParcel_Feed[size];
    }
  };
  /**
   * Of the reference fields, only createdBy, data, deletedAt, deletedBy, notificationIndex, user
   * and version may be null, and the constructor rejects null for the rest.
   */
  private final DateTime createdAt;
  private final Id createdBy;
  private final JsonNode data;
  private final boolean deleted;
  private final DateTime deletedAt;
  private final Id deletedBy;
  private final Id id;
  private final Likes likes;
  private final Long notificationIndex;
  private final boolean isInboxTask;
  private final boolean isProjectTransferCreate;
  private final Id projectId;
  private final String rawText;
  private final List<Feed> subFeed;
  private final Id taskId;
  private final SpannableStringBuilder text;
  private final FeedType type;
  private final SimpleUser user;
  private final Integer version;
  
  private final boolean isProTeamInviteCreate;

  /**
   * The three trailing booleans come in a different order from the field declarations:
   * isProjectTransferCreate, isInboxTask, then isProTeamInviteCreate. The Parcel constructor and
   * build both pass them in this order.
   */
  private AutoParcel_Feed(DateTime createdAt, Id createdBy, JsonNode data, boolean deleted, DateTime deletedAt, Id deletedBy, Id id, Likes likes, Long notificationIndex, Id projectId, String rawText, List<Feed> subFeed, Id taskId, SpannableStringBuilder text, FeedType type, SimpleUser user, Integer version, boolean isProjectTransferCreate, boolean isInboxTask, boolean isProTeamInviteCreate)
  {
    // Each check throws NullPointerException naming the property, for example "Null id", so a
    // missing value fails at construction rather than on later use.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.createdBy = createdBy;
    this.data = data;
    this.deleted = deleted;
    this.deletedAt = deletedAt;
    this.deletedBy = deletedBy;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (likes == null) {
      throw new NullPointerException("Null likes");
    }
    this.likes = likes;
    this.notificationIndex = notificationIndex;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (rawText == null) {
      throw new NullPointerException("Null rawText");
    }
    this.rawText = rawText;
    if (subFeed == null) {
      throw new NullPointerException("Null subFeed");
    }
    this.subFeed = subFeed;
    if (taskId == null) {
      throw new NullPointerException("Null taskId");
    }
    this.taskId = taskId;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.user = user;
    this.version = version;
    this.isProjectTransferCreate = isProjectTransferCreate;
    this.isInboxTask = isInboxTask;
    this.isProTeamInviteCreate = isProTeamInviteCreate;
  }

  @JsonProperty("createdAt")
  public DateTime createdAt()
  {
    return this.createdAt;
  }
  
  @JsonProperty("createdBy")
  public Id createdBy()
  {
    return this.createdBy;
  }
  
  @JsonProperty("data")
  public JsonNode data()
  {
    return this.data;
  }
  
  @JsonProperty("deleted")
  public boolean deleted()
  {
    return this.deleted;
  }
  
  @JsonProperty("deletedAt")
  public DateTime deletedAt()
  {
    return this.deletedAt;
  }
  
  @JsonProperty("deletedBy")
  public Id deletedBy()
  {
    return this.deletedBy;
  }
  
  /**
   * The identifier is serialized under the JSON key "_id", not "id".
   */
  @JsonProperty("_id")
  public Id id()
  {
    return this.id;
  }
  
  @JsonProperty("likes")
  public Likes likes()
  {
    return this.likes;
  }
  
  /**
   * The JsonIgnore properties (notificationIndex, rawText, subFeed and the three boolean flags)
   * are left out of Jackson serialization but are still written to parcels and copied by builders.
   */
  @JsonIgnore
  public Long notificationIndex()
  {
    return this.notificationIndex;
  }
  
  @JsonProperty("projectId")
  public Id projectId()
  {
    return this.projectId;
  }
  
  @JsonIgnore
  public String rawText()
  {
    return this.rawText;
  }
  
  @JsonIgnore
  public List<Feed> subFeed()
  {
    return this.subFeed;
  }
  
  @JsonProperty("taskId")
  public Id taskId()
  {
    return this.taskId;
  }
  
  @JsonProperty("text")
  public SpannableStringBuilder text()
  {
    return this.text;
  }
  
  @JsonProperty("type")
  public FeedType type()
  {
    return this.type;
  }
  
  @JsonProperty("user")
  public SimpleUser user()
  {
    return this.user;
  }
  
  @JsonProperty("version")
  public Integer version()
  {
    return this.version;
  }
  
  @JsonIgnore
  public boolean isProjectTransferCreate()
  {
    return this.isProjectTransferCreate;
  }

  @JsonIgnore
  public boolean isInboxTask()
  {
    return this.isInboxTask;
  }

  @JsonIgnore
  public boolean isProTeamInviteCreate(){
    return this.isProTeamInviteCreate;
  }
  /**
   * Reads values in exactly the order writeToParcel writes them. The booleans come back as Boolean
   * objects and are unboxed, and writeToParcel always writes them as non-null Booleans. subFeed is
   * read as a raw List and passed on as List<Feed>. text comes back as a CharSequence and is
   * wrapped in a new SpannableStringBuilder to restore the declared type.
   */
  private AutoParcel_Feed(Parcel in)
  {
    this((DateTime)in.readValue(CL), (Id)in.readValue(CL), (JsonNode)in.readValue(CL), ((Boolean)in.readValue(CL)).booleanValue(), (DateTime)in.readValue(CL), (Id)in.readValue(CL), (Id)in.readValue(CL), (Likes)in.readValue(CL), (Long)in.readValue(CL), (Id)in.readValue(CL), (String)in.readValue(CL), (List) in.readValue(CL),

            (Id)in.readValue(CL),
            new SpannableStringBuilder((CharSequence)in.readValue(CL)),
            (FeedType)in.readValue(CL),
            (SimpleUser)in.readValue(CL),
            (Integer)in.readValue(CL),
            ((Boolean)in.readValue(CL)).booleanValue(),
            ((Boolean)in.readValue(CL)).booleanValue(),
            ((Boolean)in.readValue(CL)).booleanValue()
    );
  }
  
  /**
   * Writes each property as a tagged value in the order the Parcel constructor reads it. A new
   * property must be inserted at the same position in both, or every later value is read into the
   * wrong slot. flags is not used.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeValue(this.createdAt);
    dest.writeValue(this.createdBy);
    dest.writeValue(this.data);
    // Primitive booleans are boxed so that writeValue records them as Boolean, matching the
    // Boolean casts on the reading side.
    dest.writeValue(Boolean.valueOf(this.deleted));
    dest.writeValue(this.deletedAt);
    dest.writeValue(this.deletedBy);
    dest.writeValue(this.id);
    dest.writeValue(this.likes);
    dest.writeValue(this.notificationIndex);
    dest.writeValue(this.projectId);
    dest.writeValue(this.rawText);
    dest.writeValue(this.subFeed);
    dest.writeValue(this.taskId);
    dest.writeValue(this.text);
    dest.writeValue(this.type);
    dest.writeValue(this.user);
    dest.writeValue(this.version);
    dest.writeValue(Boolean.valueOf(this.isProjectTransferCreate));
    dest.writeValue(Boolean.valueOf(this.isInboxTask));
    dest.writeValue(Boolean.valueOf(this.isProTeamInviteCreate));
  }
  
  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * The copy sets every property through the Builder's setters, so all ten required bits are
   * marked. For example, toBuilder().deleted(true).build() succeeds without supplying the other
   * fields again.
   */
  public Feed.Builder toBuilder()
  {
    return new Builder(this);
  }
  
  /**
   * Mutable staging area whose setters return this for chaining, and nothing is validated until
   * build.
   */
  static final class Builder
    extends Feed.Builder
  {
    private DateTime createdAt;
    private Id createdBy;
    private JsonNode data;
    private boolean deleted;
    private DateTime deletedAt;
    private Id deletedBy;
    private Id id;
    private Likes likes;
    private Long notificationIndex;
    private Id projectId;
    private String rawText;
    private List<Feed> subFeed;
    private Id taskId;
    private SpannableStringBuilder text;
    private FeedType type;
    private SimpleUser user;
    private Integer version;
    private boolean isProjectTransferCreate;

    private boolean isInboxTask;
    private boolean isProTeamInviteCreate;

    // Bits 0-9 mark which required properties have been set
    private final BitSet set$ = new BitSet();
    
    /**
     * Starts with no bits set, so build fails until all ten required setters have been called.
     */
    Builder() {}
    
    /**
     * Copies through the setters rather than assigning fields directly, so the required bits are
     * marked as a side effect.
     */
    Builder(Feed source)
    {
      createdAt(source.createdAt());
      createdBy(source.createdBy());
      data(source.data());
      deleted(source.deleted());
      deletedAt(source.deletedAt());
      deletedBy(source.deletedBy());
      id(source.id());
      likes(source.likes());
      notificationIndex(source.notificationIndex());
      projectId(source.projectId());
      rawText(source.rawText());
      subFeed(source.subFeed());
      taskId(source.taskId());
      text(source.text());
      type(source.type());
      user(source.user());
      version(source.version());
      isProjectTransferCreate(source.isProjectTransferCreate());
      isInboxTask(source.isInboxTask());
      isProTeamInviteCreate(source.isProTeamInviteCreate());

    }
    
    /**
     * Bit numbers match positions in build's propertyNames: createdAt 0, deleted 1, id 2, likes 3,
     * projectId 4, rawText 5, subFeed 6, taskId 7, text 8, type 9.
     */
    public Feed.Builder createdAt(DateTime createdAt)
    {
      this.createdAt = createdAt;
      this.set$.set(0);
      return this;
    }
    
    /**
     * Optional: this setter marks no bit, and the constructor accepts null for it.
     */
    public Feed.Builder createdBy(Id createdBy)
    {
      this.createdBy = createdBy;
      
      return this;
    }
    
    public Feed.Builder data(JsonNode data)
    {
      this.data = data;
      return this;
    }
    
    /**
     * Although deleted is primitive and defaults to false, it is required, so build demands an
     * explicit call even when the value is false.
     */
    public Feed.Builder deleted(boolean deleted)
    {
      this.deleted = deleted;
      this.set$.set(1);
      return this;
    }
    
    public Feed.Builder deletedAt(DateTime deletedAt)
    {
      this.deletedAt = deletedAt;
      return this;
    }
    
    public Feed.Builder deletedBy(Id deletedBy)
    {
      this.deletedBy = deletedBy;
      return this;
    }
    
    /**
     * The bit records that the setter ran, not that the value is non-null. id(null) therefore
     * passes build's check, and then the constructor throws "Null id".
     */
    public Feed.Builder id(Id id)
    {
      this.id = id;
      this.set$.set(2);
      return this;
    }
    
    public Feed.Builder likes(Likes likes)
    {
      this.likes = likes;
      this.set$.set(3);
      return this;
    }
    
    public Feed.Builder notificationIndex(Long notificationIndex)
    {
      this.notificationIndex = notificationIndex;
      return this;
    }
    
    public Feed.Builder projectId(Id projectId)
    {
      this.projectId = projectId;
      this.set$.set(4);
      return this;
    }
    
    public Feed.Builder rawText(String rawText)
    {
      this.rawText = rawText;
      this.set$.set(5);
      return this;
    }
    
    public Feed.Builder subFeed(List<Feed> subFeed)
    {
      this.subFeed = subFeed;
      this.set$.set(6);
      return this;
    }
    
    public Feed.Builder taskId(Id taskId)
    {
      this.taskId = taskId;
      this.set$.set(7);
      return this;
    }
    
    public Feed.Builder text(SpannableStringBuilder text)
    {
      this.text = text;
      this.set$.set(8);
      return this;
    }
    
    public Feed.Builder type(FeedType type)
    {
      this.type = type;
      this.set$.set(9);
      return this;
    }
    
    public Feed.Builder user(SimpleUser user)
    {
      this.user = user;
      return this;
    }
    
    public Feed.Builder version(Integer version)
    {
      this.version = version;
      return this;
    }
    
    /**
     * The three flag setters mark no bits, so an unset flag builds as false.
     */
    public Feed.Builder isProjectTransferCreate(boolean isProjectTransferCreate)
    {
      this.isProjectTransferCreate = isProjectTransferCreate;

      return this;
    }


    public Feed.Builder isInboxTask(boolean isInboxTask) {
      this.isInboxTask = isInboxTask;
      return this;
    }

    public Feed.Builder isProTeamInviteCreate(boolean isProTeamInviteCreate){
      this.isProTeamInviteCreate = isProTeamInviteCreate;
      return this;
    }
    /**
     * A cardinality below 10 means at least one required bit is clear. For example, with only
     * createdAt, id and type set, the message is "Missing required properties: deleted likes
     * projectId rawText subFeed taskId text".
     */
    public Feed build()
    {
      if (this.set$.cardinality() < 10)
      {
        String[] propertyNames = { "createdAt", "deleted", "id", "likes", "projectId", "rawText", "subFeed", "taskId", "text", "type" };
        
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 10; i++) {
          if (!this.set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order matches the constructor, including the trailing isProjectTransferCreate,
      // isInboxTask, isProTeamInviteCreate, and the constructor still null-checks the required
      // references.
      return new AutoParcel_Feed(this.createdAt, this.createdBy, this.data, this.deleted, this.deletedAt, this.deletedBy, this.id, this.likes, this.notificationIndex, this.projectId, this.rawText, this.subFeed, this.taskId, this.text, this.type, this.user, this.version, this.isProjectTransferCreate, this.isInboxTask, this.isProTeamInviteCreate);
    }
  }
}
