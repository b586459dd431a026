/*
 * Turns a feed message written as small XML markup into styled text: a pull parser walks the
 * string, TEXT events append their text, and the value, entity, weblink and userdate start tags
 * attach spans at the current end of the output. Each new span starts empty and is recorded in the
 * shared spans() list; an end tag of any of those four kinds stretches every recorded span to the
 * current end and empties the list, so spans cover the text that arrived in between. Because that
 * list belongs to the instance, spannedString is synchronized. getEntityText is a separate pass
 * that extracts an entity tag's inner text.
 */
package com.norlatro.internal.xml;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.EntityContentType;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.norlatro.utility.DateTimeUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.inject.Provider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

/**
 * Reads the xml text and returns formatted text
 */
public abstract class FeedXmlReader implements Parcelable {

    private static final String LOG_DIVIDE = "==============================";
    private static final String UNKNOWN_TASK_NAME = "UNKNOWN_TASK_NAME";

    /**
     * Runs parse up to MAX_TRY (5) times, logging each failure together with the raw input; any
     * Exception, not only parser and IO errors, counts as a failed try.
     */
    public final synchronized SpannableStringBuilder spannedString(final String string,
                                                                   final DatabaseHelper dbm,
                                                                   final FeedSpanClickListener listener) {
        int countTry = 0;
        do {
            try {
                return parse(string, dbm, listener);
            } catch (final XmlPullParserException e) {
                Timber.e(e, "Could not set input to pull parser");
                ++countTry;
                Timber.w("%s\n %s \n \nparse failed %d \n%s", LOG_DIVIDE, string, countTry, LOG_DIVIDE);
            } catch (final IOException e) {
                Timber.e(e, "IO exception while parsing");
                ++countTry;
                Timber.w("%s\n %s \n \nparse failed %d \n%s", LOG_DIVIDE, string, countTry, LOG_DIVIDE);
            } catch (final Exception e) {
                Timber.e(e, "exception happens while parsing");
                ++countTry;
                Timber.w("%s\n %s \n \nparse failed %d \n%s", LOG_DIVIDE, string, countTry, LOG_DIVIDE);
            }

        } while (countTry < MAX_TRY);
        // Reached only after every try has failed; the returned text is the raw input, markup
        // included, with no spans.
        return new SpannableStringBuilder(string);
    }

    private SpannableStringBuilder parse(final String string, final DatabaseHelper dbm,
                                         final FeedSpanClickListener listener)
            throws XmlPullParserException, IOException {

        final SpannableStringBuilder spannedString = new SpannableStringBuilder();
        // Holds task names that should replace the next TEXT event's text; entity tags push onto
        // it and getReplacedText pops from it.
        final Stack<String> replacedStack = new Stack<>();

        XmlPullParser parser = pullParser().get();
        // setInput resets the parser onto this string, so a parser instance handed out again by
        // the provider still starts at the beginning of the document.
        parser.setInput(new StringReader(string));

        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.TEXT) {
                String text = parser.getText();
                spannedString.append(getReplacedText(replacedStack, text));

            } else if (event == XmlPullParser.START_TAG) {
                final String tagName = parser.getName();
                if (VALUE.equals(tagName)) {
                    addBoldSpan(spannedString);

                } else if (ENTITY.equals(tagName)) {
                    Map<String, String> attrs = getAttributes(parser);
                    final EntityInfo entity = EntityInfo.fromMap(attrs);

                    // Entity text is always bold; a background span is added only for mentions and
                    // a clickable span only for TASK entities.
                    addBoldSpan(spannedString);

                    if (entity.mentions()) {
                        addBackgroundSpan(spannedString);
                    }

                    // For a task-name entity the stored name replaces the next text event, so for
                    // an entity tag whose text is old and whose stored name is Buy milk, the
                    // output shows Buy milk. A null name becomes UNKNOWN_TASK_NAME; if the lookup
                    // throws, nothing is pushed and the tag's own text is kept.
                    if (entity.contentType() == EntityContentType.TASK_NAME) {
                        try {
                            String taskName = dbm.getTaskName(entity.id());
                            if (taskName == null) {
                                taskName = UNKNOWN_TASK_NAME;
                            }
                            replacedStack.push(taskName);
                        } catch (Exception exception) {
                            Timber.e(exception, "No task(id=%s) found!", entity.id().value());
                        }
                    }

                    if (entity.type() == EntityType.TASK) {
                        addClickableSpan(spannedString, entity, listener);
                    }

                } else if (WEB_LINK.equals(tagName)) {
                    Map<String, String> attrs = getAttributes(parser);
                    final FeedXmlReader.WebLink weblink = FeedXmlReader.WebLink.fromMap(attrs);

                    addBoldSpan(spannedString);
                    addClickableSpan(spannedString, weblink);

                } else if (USER_DATE.equals(tagName)) {
                    Map<String, String> attrs = getAttributes(parser);
                    final DateTimeStruct userDate = DateTimeStruct.fromMap(attrs);

                    addBoldSpan(spannedString);
                    // The formatted date is appended right after the bold span opens, so the end
                    // tag's closeSpans makes the span cover it; any text inside the tag follows
                    // the date.
                    spannedString.append(DateTimeUtils.format(userDate));

                } else if (T.equals(tagName)) {
                    //do nothing

                } else {
                    // Unknown tags are only logged; their inner text still reaches the output
                    // through TEXT events.
                    Timber.e("Unknown tag: %s", tagName);
                }
            } else if (event == XmlPullParser.END_TAG) {
                final String tagName = parser.getName();
                if (VALUE.equals(tagName) || ENTITY.equals(tagName)
                        || WEB_LINK.equals(tagName) || USER_DATE.equals(tagName)) {
                    // Closes every recorded span, including ones opened by an enclosing tag, not
                    // only the one this tag opened; end tags of other names close nothing.
                    closeSpans(spannedString);
                }
            }
        }

        return spannedString;
    }

    /**
     * Returns the text last seen directly inside an entity tag, or "" when there is none or
     * parsing fails. Any end tag clears the flag, so for <t>Hi <entity id="1">Bob</entity></t> the
     * result is Bob; with several entities the last one wins. It uses no span or stack state.
     */
    public final String getEntityText(String str) {
        boolean bEntity = false;
        String entityStr = "";

        try {
            XmlPullParser parser = pullParser().get();
            parser.setInput(new StringReader(str));

            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.TEXT) {
                    String text = parser.getText();

                    if (bEntity) {
                        entityStr = text;
                    }
                } else if (event == XmlPullParser.START_TAG) {
                    String tagName = parser.getName();

                    if (ENTITY.equals(tagName)) {
                        bEntity = true;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    bEntity = false;
                }
            }
        } catch (XmlPullParserException e) {
            Timber.e(e, "Could not set input to pullparser");
        } catch (IOException e) {
            Timber.e(e, "IO exception while parsing");
        }

        return entityStr;
    }

    private void addBackgroundSpan(final SpannableStringBuilder spannedString) {
        final BackgroundColorSpan bSpan = new BackgroundColorSpan(0xFFFFFFB2);
        // A zero-length span cannot use SPAN_EXCLUSIVE_EXCLUSIVE, so an inclusive start flag is
        // used; closeSpans later gives the span its real end.
        spannedString.setSpan(bSpan, spannedString.length(), spannedString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Recording the span in spans() is what lets closeSpans find and stretch it when the end
        // tag arrives.
        spans().add(bSpan);
    }

    private void addBoldSpan(final SpannableStringBuilder spannedString) {
        final StyleSpan sSpan = new StyleSpan(Typeface.BOLD);
        spannedString.setSpan(sSpan, spannedString.length(), spannedString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spans().add(sSpan);
    }

    private void addClickableSpan(final SpannableStringBuilder spannedString,
                                  final EntityInfo entity,
                                  final FeedSpanClickListener listener) {
        // The click handler keeps the entity and listener and reports the entity's type and id on
        // click; a null listener only logs a warning.
        final ClickableSpan cSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                if (listener == null) {
                    Timber.w("listener for span text is NULL.");
                } else {
                    listener.onClick(entity.type(), entity.id());
                }
            }

            @Override
            public void updateDrawState(final TextPaint text) {
                text.setColor(0xFF1294F7);
                text.setUnderlineText(false);
            }
        };

        spannedString.setSpan(cSpan, spannedString.length(), spannedString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spans().add(cSpan);
    }

    private void addClickableSpan(final SpannableStringBuilder spannedString, final WebLink weblink) {
        final ClickableSpan cSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {

                try {
                    // Starts the viewer from the application context, which requires
                    // FLAG_ACTIVITY_NEW_TASK. resolveActivity skips the start when no app can
                    // handle the URI, and any exception, for example from a malformed url, is
                    // logged.
                    Context context = DropTaskApp.getAppContext();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(weblink.url()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }

            }

            @Override
            public void updateDrawState(final TextPaint text) {
                text.setColor(0xFF1294F7);
                text.setUnderlineText(false);
            }
        };

        spannedString.setSpan(cSpan, spannedString.length(), spannedString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spans().add(cSpan);
    }

    /**
     * For each recorded span still attached to this builder, moves its end to the current length
     * with flags 0, then empties the list. For example, a bold span opened at 6 followed by the
     * text Bob becomes 6 to 9. getSpanStart returns -1 for a span not attached here, such as one
     * left in the list by an earlier parse that threw, and such spans are skipped.
     */
    private void closeSpans(final SpannableStringBuilder spannedString) {
        for (final Object span : spans()) {
            final int sStart = spannedString.getSpanStart(span);
            if (sStart != -1) {
                spannedString.setSpan(span, sStart, spannedString.length(), 0);
            }
        }
        spans().clear();
    }

    /**
     * Pops and returns the waiting task name if there is one, otherwise the parsed text. An entity
     * tag with no inner text leaves its name to replace the next text event after it.
     */
    private static String getReplacedText(final Stack<String> replacedStack,
                                          final String parsedText) {
        return (replacedStack != null && !replacedStack.isEmpty() && replacedStack.peek() != null)
                ? replacedStack.pop()
                : parsedText;
    }

    /**
     * Copies every attribute of the current start tag into a map keyed by name; it has to run
     * while the parser is still on that START_TAG.
     */
    private static Map<String, String> getAttributes(final XmlPullParser parser) {
        final int attrCount = parser.getAttributeCount();
        final Map<String, String> attrs = new HashMap<>();

        for (int i = 0; i < attrCount; i++) {
            attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }

        return attrs;
    }

    protected abstract Provider<XmlPullParser> pullParser();

    protected abstract List<Object> spans();

    private static final String T = "t";
    private static final String ENTITY = "entity";
    private static final String WEB_LINK = "weblink";
    private static final String USER_DATE = "userdate";
    private static final String VALUE = "value";
    private static final int MAX_TRY = 5;

    /**
     * Each reader gets its own empty, mutable span list, which the add methods fill and closeSpans
     * clears.
     */
    public static FeedXmlReader newInstance(final Provider<XmlPullParser> pullParser) {
        return new AutoParcel_FeedXmlReader(pullParser, new ArrayList<>());
    }

    protected static abstract class EntityInfo implements Parcelable {
        protected static EntityInfo fromMap(final Map<String, String> map) {
            // A missing mention attribute gives false, and Boolean.valueOf is true only for "true"
            // in any letter case, so mention="yes" also gives false.
            final boolean mentions = map.containsKey(MENTION)
                    ? Boolean.valueOf(map.get(MENTION)) : false;
            final EntityType type = EntityType.forValue(map.get(TYPE));
            final EntityContentType contentType = EntityContentType.forValue(map.get(DYNAMIC_CONTENT_TYPE));

            // If Id.create or EntityType.forValue yields null, the constructor throws and the
            // current parse try fails.
            return new AutoParcel_FeedXmlReader_EntityInfo(Id.create(map.get(ID)), mentions, type, contentType);
        }

        protected abstract Id id();

        protected abstract boolean mentions();

        protected abstract EntityType type();

        protected abstract EntityContentType contentType();

        private static final String MENTION = "mention";
        private static final String ID = "id";
        private static final String TYPE = "type";
        private static final String DYNAMIC_CONTENT_TYPE = "dynamiccontenttype";
    }

    protected static abstract class WebLink implements Parcelable {
        protected static WebLink fromMap(final Map<String, String> map) {
            // The url is read from an attribute named weblink, the same name as the tag itself.
            return new AutoParcel_FeedXmlReader_WebLink(map.get(WEB_LINK));
        }

        protected abstract String url();
    }

}
