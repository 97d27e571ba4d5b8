package com.github.shadowsocks.database;

import app.core.PrivateDao;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the shadowsocks library's database.PrivateDatabase (Room "profile.db"): the app
 * reaches its profile DAO through the lazy instance k and p().
 */
public class PrivateDatabase {
    public static final Lazy<PrivateDatabase> k = LazyKt.lazy(PrivateDatabase::new);

    private final PrivateDao profileDao = new PrivateDao();

    public PrivateDao p() {
        return profileDao;
    }
}
