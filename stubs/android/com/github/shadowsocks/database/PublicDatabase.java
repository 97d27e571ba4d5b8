package com.github.shadowsocks.database;

/**
 * Stand-in for the shadowsocks library's database.PublicDatabase (Room "config.db"). No member of
 * it is called by the app's compiled code.
 */
public class PublicDatabase {
}
