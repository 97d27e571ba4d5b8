package app.core;

/**
 * Stand-in for the shadowsocks library's profile DAO (Profile.Dao, renamed), returned by
 * PrivateDatabase.p(). No member of it is called by the app's compiled code.
 */
public final class PrivateDao {
}
