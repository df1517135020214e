package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the e-mail login (auth/mail) and of the registration (POST users); the login leaves the
 * e-mail subscription unset.
 */
public class RequestRegisterWithEmail {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("subscribe_to_emails")
    @Expose
    private Boolean subscribeToEmails;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSubscribeToEmails(boolean subscribeToEmails) {
        this.subscribeToEmails = subscribeToEmails;
    }
}
