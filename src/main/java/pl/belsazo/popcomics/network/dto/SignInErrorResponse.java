package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Error body of the sign-in, register, password and forgotten-password calls: the message plus
 * the per-field validation messages.
 */
public class SignInErrorResponse extends DefaultResponse {

    @SerializedName("fields")
    @Expose
    private List<FieldSignIn> fields = new ArrayList<>();

    public List<FieldSignIn> getFields() {
        return fields;
    }
}
