/*
 * Wraps a single address under the JSON key email; until the setter runs the field stays null.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST forgotten_passwords.
 */
public class UserEmailData {

    @SerializedName("email")
    @Expose
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
