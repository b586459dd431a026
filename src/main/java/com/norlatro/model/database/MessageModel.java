/*
 * Holds one chat-style message both as a JSON-mapped object and as a database row. Jackson builds
 * it through the annotated create factory, which also injects the client id, login and
 * message-subject dependencies. The shorter create builds a new local message from those
 * dependencies plus data and type, giving it a random id, this client's id, the current time and
 * no sequence number. Sequence checks compare the message with a SequencePreference to decide
 * whether it is the expected next one or already seen. Ordering uses the timestamp, while equality
 * and hashing use client id, sequence number and type only, so id, data, timestamp and sent are
 * ignored.
 */
package com.norlatro.model.database;

import android.annotation.SuppressLint;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.MessageType;
import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.joda.time.DateTime;

import rx.Observable;

public final class MessageModel extends BaseModel implements Serializable, Comparable<MessageModel> {
    /**
     * Key names are shared by the field annotations and the create parameters so that
     * serialization and deserialization use the same JSON keys.
     */
    protected static final String DATA = "data";
    protected static final String CLIENT_ID = "clientId";
    protected static final String SENT = "sent";
    protected static final String SEQUENCE_NUMBER = "sequenceNumber";
    protected static final String TIMESTAMP = "timestamp";
    protected static final String TYPE = "type";
    @JsonProperty(DATA)
    protected MessageData data;

    @JsonProperty(CLIENT_ID)
    protected Id messageClientId;

    /**
     * Local-only delivery flag: kept out of JSON and reset to false by create, but stored in the
     * database by the adapter.
     */
    @JsonIgnore
    protected boolean sent;

    @JsonProperty(SEQUENCE_NUMBER)
    protected Long sequenceNumber;

    @JsonProperty(TIMESTAMP)
    protected DateTime timestamp;

    @JsonProperty(TYPE)
    protected MessageType type;

    protected MessageModel() {

    }

    /**
     * Sorts by timestamp alone, so a message whose timestamp is null throws NullPointerException
     * here.
     */
    @Override
    public int compareTo(MessageModel another) {
        return timestamp.compareTo(another.timestamp);
    }

    @JsonIgnore
    public MessageData getData() {
        return data;
    }

    /**
     * defer reads the data at subscription time, not at call time, so data set later is seen; null
     * data is emitted as an IllegalStateException error instead of a value.
     */
    @JsonIgnore
    public Observable<MessageData> getDataRx() {
        return Observable.defer(() -> getData() == null
                ? Observable.error(new IllegalStateException("Message data is null"))
                : Observable.just(getData()));
    }

    @JsonIgnore
    public Id getMessageClientId() {
        return messageClientId;
    }

    @JsonIgnore
    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    @JsonIgnore
    public DateTime getTimestamp() {
        return timestamp;
    }

    @JsonIgnore
    public MessageType getType() {
        return type;
    }

    /**
     * Compares unboxed longs so equal values match even when they are different Long objects; for
     * example, a message numbered 5 is next only if sequence.next() returns 5, and a message with
     * no number is never next.
     */
    @JsonIgnore
    public boolean isNext(final SequencePreference sequence) {
        return sequenceNumber != null && sequenceNumber.longValue() == sequence.next().longValue();
    }

    /**
     * A message with no number counts as old; otherwise a message is old when its number is at or
     * below sequence.value(), so with a value of 7, numbers 3 and 7 are old and 8 is not.
     */
    @JsonIgnore
    public boolean isOld(final SequencePreference sequence) {
        return sequenceNumber == null || sequenceNumber <= sequence.value();
    }

    @JsonIgnore
    public boolean isValid() {
        return getData() != null;
    }

    /**
     * Compares the stored client id with clientIdPreference().asId(); a message with no stored
     * client id never matches.
     */
    @JsonIgnore
    public boolean originatesFromThisClient() {
        return messageClientId != null && messageClientId.equals(clientIdPreference().asId());
    }

    @JsonIgnore
    public void setSent(boolean sent) {
        this.sent = sent;
    }

    @JsonIgnore
    protected void setData(MessageData data) {
        this.data = data;
    }

    /**
     * Jackson passes the three dependencies through injection and the remaining values from JSON,
     * reading the id from the "_id" key.
     */
    @JsonCreator
    protected static MessageModel create(@JacksonInject final ClientIdPreference clientIdPreference,
                                         @JacksonInject final LoggedIdPreference loggedIdPreference,
                                         @JacksonInject final MessagesRxSubject messagesRxSubject,
                                         @JsonProperty("_id") final Id id,
                                         @JsonProperty(CLIENT_ID) final Id clientId,
                                         @JsonProperty(DATA) final MessageData data,
                                         @JsonProperty(SEQUENCE_NUMBER) final Long sequenceNumber,
                                         @JsonProperty(TIMESTAMP) final DateTime timestamp,
                                         @JsonProperty(TYPE) final MessageType type) {
        MessageModel model = new MessageModel();
        model.inject(loggedIdPreference, clientIdPreference, messagesRxSubject);
        model.id = id;
        model.messageClientId = clientId;
        model.data = data;
        model.sequenceNumber = sequenceNumber;
        model.timestamp = timestamp;
        model.type = type;
        model.sent = false;
        return model;
    }

    /**
     * Sequence number is null here, so isOld returns true and isNext returns false until a number
     * is assigned.
     */
    protected static MessageModel create(final ClientIdPreference clientIdPreference,
                                         final LoggedIdPreference loggedIdPreference,
                                         final MessagesRxSubject messagesRxSubject,
                                         final MessageData data,
                                         final MessageType type) {
        return create(clientIdPreference, loggedIdPreference, messagesRxSubject, Id.random(), clientIdPreference.asId(), data, null, DateTime.now(), type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageModel that = (MessageModel) o;
        // Uses the same three fields as hashCode, so equal messages always hash alike.
        return (messageClientId != null ? messageClientId.equals(that.messageClientId) : that.messageClientId == null) && (sequenceNumber != null ? sequenceNumber.equals(that.sequenceNumber) : that.sequenceNumber == null) && type == that.type;
    }

    @Override
    public int hashCode() {
        int result = messageClientId != null ? messageClientId.hashCode() : 0;
        result = 31 * result + (sequenceNumber != null ? sequenceNumber.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // %04d pads the sequence number, so 42 prints as 0042; a null number prints as null, but a
        // null type throws NullPointerException through type.value().
        return String.format("%04d | %s | %s | %s \n%s", sequenceNumber, type.value(), timestamp, id, data);
    }
}
