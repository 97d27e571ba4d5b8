package com.github.shadowsocks.database;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the shadowsocks library's database.Profile: the server entry a runner starts
 * ss-local with (id, name, host, port, password, method, route) and its JSON config file form.
 */
public class Profile {
    private long id;
    private String name;
    private String host = "";
    private int remotePort = 8388;
    private String password = "";
    private String method = "aes-256-cfb";
    private String route = "all";

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name, or host:port when the profile has none. */
    public String displayName() {
        return name == null || name.isEmpty() ? host + ":" + remotePort : name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    /** The config file ss-local reads (-c). */
    public JSONObject toJson() {
        try {
            return new JSONObject()
                    .put("server", host)
                    .put("server_port", remotePort)
                    .put("password", password)
                    .put("method", method);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
