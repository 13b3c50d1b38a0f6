package com.telvafen.quick;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** The messages logged under a tag: "Unity" is what the game's scripts receive, "Sdk" what the SDK stand-in got. */
public final class Logs {
    public static List<String> of(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static String last(String tag) {
        List<String> messages = of(tag);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
