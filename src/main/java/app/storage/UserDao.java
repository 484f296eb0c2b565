package app.storage;

/**
 * DAO of the `User` table. Nothing reads or writes that table yet.
 */
public interface UserDao {
}
