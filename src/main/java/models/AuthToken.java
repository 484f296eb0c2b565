package models;

/**
 * The saved session: the signed-in user's id and the cookie sent with every API request.
 */
public class AuthToken {

    private long userId;
    private String cookie;

    public AuthToken(long userId, String cookie) {
        this.userId = userId;
        this.cookie = cookie;
    }

    public long getUserId() {
        return userId;
    }

    public String getCookie() {
        return cookie;
    }
}
