// Stand-in for the upload part of the app's backend server, which is not available here: files
// posted as multipart parts named "file" (Landlord/Ver2/upload) are kept in memory as attachments
// and served back by their URL (GET <server>/uploads/<filename>).
package com.norleria.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadService {

    /** The URL path under the server where stored files are served. */
    static final String PATH = "uploads/";

    /** One stored file: its id, the name it is served under, its bytes and the member who sent it. */
    public static class Attachment {
        public final int id;
        public final String filename;
        public final byte[] bytes;
        public final String owner;

        Attachment(int id, String filename, byte[] bytes, String owner) {
            this.id = id;
            this.filename = filename;
            this.bytes = bytes;
            this.owner = owner;
        }
    }

    private final BackendServer server;
    private final AccountService accounts;
    private final Map<Integer, Attachment> files = new LinkedHashMap<Integer, Attachment>();
    private int nextId = 1;

    UploadService(BackendServer server, AccountService accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    public synchronized Attachment find(int id) {
        return files.get(id);
    }

    /** The prefix of every stored file's URL (the app joins it with the filename). */
    public String mappingUrl() {
        return server.url() + PATH;
    }

    /** The attachment as the app's image beans read it: {id, filename, mappingUrl}. */
    public JSONObject image(Attachment a) {
        return new JSONObject(true).fluentPut("id", a.id).fluentPut("filename", a.filename)
            .fluentPut("mappingUrl", mappingUrl());
    }

    /** Stores the parts named "file" of a multipart body; the raw {status, msg, data:[{id, ...}]} answer. */
    synchronized String upload(String contentType, byte[] body, String token) {
        AccountService.Member m = accounts.byToken(token);
        if (m == null) {
            return answer(401, "请登录", new JSONArray());
        }
        JSONArray data = new JSONArray();
        for (Part p : parts(contentType, body)) {
            if ("file".equals(p.name) && p.bytes.length > 0) {
                int id = nextId++;
                Attachment a = new Attachment(id, id + extension(p.filename), p.bytes, m.get("uuid"));
                files.put(id, a);
                data.add(image(a));
            }
        }
        return data.isEmpty() ? answer(400, "请选择文件", data) : answer(200, "上传成功", data);
    }

    /** The bytes of the stored file a URL path names ("/uploads/3.jpg"), or null. */
    synchronized byte[] file(String path) {
        String name = path.startsWith("/" + PATH) ? path.substring(PATH.length() + 1) : "";
        for (Attachment a : files.values()) {
            if (a.filename.equals(name)) {
                return a.bytes;
            }
        }
        return null;
    }

    private static String answer(int status, String msg, JSONArray data) {
        return new JSONObject(true).fluentPut("status", status).fluentPut("msg", msg).fluentPut("data", data)
            .toJSONString();
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot).toLowerCase();
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg";
    }

    private static class Part {
        String name;
        String filename;
        byte[] bytes;
    }

    /** Splits a multipart/form-data body at its boundary (bytes kept as ISO-8859-1 chars, one for one). */
    private static List<Part> parts(String contentType, byte[] body) {
        List<Part> out = new ArrayList<Part>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return out;
        }
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headStart = start + boundary.length() + 2;
            int next = text.indexOf("\r\n" + boundary, headStart);
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            Part p = new Part();
            for (String line : text.substring(headStart, headEnd).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                }
            }
            p.bytes = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            out.add(p);
            start = next + 2;
        }
        return out;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                return new String(t.substring(key.length() + 1).replace("\"", "").getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
