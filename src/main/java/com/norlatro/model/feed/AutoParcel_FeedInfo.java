/*
 * Holds an immutable FeedInfo value with value-based equality and Android Parcel support. Its four
 * references must be non-null, and withExpand is a plain flag.
 */
package com.norlatro.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;

import java.util.List;

final class AutoParcel_FeedInfo
  extends FeedInfo
{
  private static final ClassLoader CL = AutoParcel_FeedInfo.class.getClassLoader();
  
  public static final Parcelable.Creator<AutoParcel_FeedInfo> CREATOR = new Parcelable.Creator<AutoParcel_FeedInfo>()
  {
    public AutoParcel_FeedInfo createFromParcel(Parcel in)
    {
      return new AutoParcel_FeedInfo(in);
    }
    
    public AutoParcel_FeedInfo[] newArray(int size)
    {
      return new AutoParcel_FeedInfo[size];
    }
  };
  private final List<Feed> fetchedItems;
  private final Id id;
  private final Long index;
  private final Id taskId;
  private final boolean withExpand;
  
  /**
   * Throws NullPointerException naming the first null among fetchedItems, id, index and taskId,
   * checked in that order.
   */
  AutoParcel_FeedInfo(List<Feed> fetchedItems, Id id, Long index, Id taskId, boolean withExpand)
  {
    if (fetchedItems == null) {
      throw new NullPointerException("Null fetchedItems");
    }
    this.fetchedItems = fetchedItems;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    if (taskId == null) {
      throw new NullPointerException("Null taskId");
    }
    this.taskId = taskId;
    this.withExpand = withExpand;
  }
  
  public List<Feed> fetchedItems()
  {
    return this.fetchedItems;
  }
  
  public Id id()
  {
    return this.id;
  }
  
  public Long index()
  {
    return this.index;
  }
  
  public Id taskId()
  {
    return this.taskId;
  }
  
  public boolean withExpand()
  {
    return this.withExpand;
  }
  
  public String toString()
  {
    return "FeedInfo{fetchedItems=" + this.fetchedItems + ", id=" + this.id + ", index=" + this.index + ", taskId=" + this.taskId + ", withExpand=" + this.withExpand + "}";
  }
  
  /**
   * Accepts any FeedInfo, not only this class, and compares through its accessors. The lists are
   * compared with List.equals, so element order matters.
   */
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if ((o instanceof FeedInfo))
    {
      FeedInfo that = (FeedInfo)o;
      return (this.fetchedItems.equals(that.fetchedItems())) && (this.id.equals(that.id())) && (this.index.equals(that.index())) && (this.taskId.equals(that.taskId())) && (this.withExpand == that.withExpand());
    }
    return false;
  }
  
  /**
   * Starts at 1 and, for each property, multiplies by 1000003 and then XORs in that property's
   * hash, with int overflow simply wrapping. withExpand contributes 1231 or 1237, the values
   * Boolean.hashCode uses, so equal objects produce equal hashes.
   */
  public int hashCode()
  {
    int h = 1;
    h *= 1000003;
    h ^= this.fetchedItems.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.index.hashCode();
    h *= 1000003;
    h ^= this.taskId.hashCode();
    h *= 1000003;
    h ^= (this.withExpand ? 1231 : 1237);
    return h;
  }
  
  /**
   * Reads the five values in the order writeToParcel writes them, unboxing the Boolean and casting
   * the list from a raw List.
   */
  private AutoParcel_FeedInfo(Parcel in)
  {
    this((List) in.readValue(CL), (Id)in.readValue(CL), (Long)in.readValue(CL), (Id)in.readValue(CL), ((Boolean)in.readValue(CL)).booleanValue());
  }
  
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeValue(this.fetchedItems);
    dest.writeValue(this.id);
    dest.writeValue(this.index);
    dest.writeValue(this.taskId);
    dest.writeValue(Boolean.valueOf(this.withExpand));
  }
  
  /**
   * Zero means the parcel carries no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }
}
