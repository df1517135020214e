package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Validation messages per form field. Callers read get(0) after a size check, so each list starts
 * empty and stays empty when its key is absent.
 */
public class FieldSignIn {

    @SerializedName("email")
    @Expose
    private List<String> email = new ArrayList<>();
    @SerializedName("password")
    @Expose
    private List<String> password = new ArrayList<>();
    @SerializedName("old_password")
    @Expose
    private List<String> old_password = new ArrayList<>();
    @SerializedName("new_password")
    @Expose
    private List<String> new_password = new ArrayList<>();

    public FieldSignIn() {
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getPassword() {
        return password;
    }

    public List<String> getOld_password() {
        return old_password;
    }

    public List<String> getNew_password() {
        return new_password;
    }
}
