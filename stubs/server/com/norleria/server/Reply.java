// Stand-in for the app's backend server, which is not available here: the answer of one call.
package com.norleria.server;

/** What a handler answers: status (200 = success), a message the app may toast, and data (or null). */
public class Reply {
    public final int status;
    public final String msg;
    public final Object data;

    public Reply(int status, String msg, Object data) {
        this.status = status;
        this.msg = msg == null ? "" : msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(200, "成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(200, msg, data);
    }

    public static Reply error(int status, String msg) {
        return new Reply(status, msg, null);
    }
}
