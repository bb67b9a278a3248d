package com.misarex.asynchttp;

/**
 * The one setting that points the app's servers at another machine: the system property
 * "im.server" = "host:port". When it is set, every HTTP host of APIUrls becomes http://host:port,
 * the chat socket listens on port + 1 and the push socket on port + 2. Unset, the addresses stay
 * as the code names them.
 */
public class ServerHost {

    public static final String KEY = "im.server";

    private static String server() {
        String server = System.getProperty(KEY);
        return server == null || server.trim().isEmpty() ? null : server.trim();
    }

    /** The url with its scheme and host replaced by http://host:port, path and query kept. */
    public static String url(String url) {
        String server = server();
        if (server == null) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        return "http://" + server + (end < 0 ? "" : url.substring(end));
    }

    public static String host(String host) {
        String server = server();
        return server == null ? host : server.substring(0, server.lastIndexOf(':'));
    }

    /** The socket port: the given one when unset, otherwise the base port plus offset. */
    public static String port(String port, int offset) {
        String server = server();
        return server == null ? port : String.valueOf(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)) + offset);
    }
}
