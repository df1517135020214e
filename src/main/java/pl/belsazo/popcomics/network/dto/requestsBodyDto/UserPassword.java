/*
 * Pairs the current and the new password; their JSON keys match the old_password and new_password
 * lists FieldSignIn reads back as per-field error messages.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT user/passwords.
 */
public class UserPassword {

    @SerializedName("old_password")
    @Expose
    private String oldPassword;
    @SerializedName("new_password")
    @Expose
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
