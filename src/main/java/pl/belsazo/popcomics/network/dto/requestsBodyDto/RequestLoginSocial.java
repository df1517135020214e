/*
 * One body for several social flows: a caller sets the fields its flow needs and the rest stay
 * null. email is public with no setter, so it is filled by direct assignment, and the boxed
 * subscribeToEmails stays null until its setter runs.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a social sign-in (auth/fb, auth/google, auth/twitter) and of POST connected_apps, where
 * name is the social app's name.
 */
public class RequestLoginSocial {

    @SerializedName("auth_token")
    @Expose
    private String authToken;
    @SerializedName("auth_token_secret")
    @Expose
    private String authTokenSecret;
    @SerializedName("auth_user_id")
    @Expose
    private String authUserId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subscribe_to_emails")
    @Expose
    private Boolean subscribeToEmails;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setAuthTokenSecret(String authTokenSecret) {
        this.authTokenSecret = authTokenSecret;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes a primitive boolean and boxes it into the Boolean field, so this setter can mark the
     * flag true or false but never clear it back to null.
     */
    public void setSubscribeToEmails(boolean subscribeToEmails) {
        this.subscribeToEmails = subscribeToEmails;
    }
}
