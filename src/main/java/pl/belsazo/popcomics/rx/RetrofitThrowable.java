/*
 * Wraps a failed Retrofit call in an unchecked exception tagged NETWORK, HTTP or OTHER, and is
 * created only through the three static factories. errorHttp keeps the response, the Retrofit
 * instance and the raw error body, so callers can test isAuthenticationError or parse the body
 * with getErrorBodyAs. The IO and other factories leave those fields null and keep the original
 * throwable as the cause.
 */
package pl.belsazo.popcomics.rx;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.IOException;

import pl.belsazo.popcomics.response.ResponseError;
import pl.belsazo.popcomics.utils.Utils;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitThrowable extends RuntimeException {

  public enum Type {
    NETWORK,
    HTTP,
    OTHER
  }

  private final String url;
  private final Response mResponse;
  private final Type mType;
  private final Retrofit mRetrofit;
  /**
   * Raw error body text passed to errorHttp; getErrorBodyAs parses it and returns null while it is
   * null.
   */
  private final String responseString;

  private RetrofitThrowable(String message, String url, Response response, Type type, Throwable cause, Retrofit retrofit, String responseString) {
    super(message, cause);
    this.url = url;
    mResponse = response;
    mType = type;
    mRetrofit = retrofit;
    this.responseString = responseString;
  }

  public static RetrofitThrowable errorHttp(Response response, ResponseError responseError, Retrofit retrofit, String body) {
    String url = response.raw().request().url().toString();
    // The default message is the request URL plus the HTTP status message; a server-supplied error
    // message replaces it when Utils.isGoodString accepts it.
    String message = url + " " + response.message();
    if (responseError != null && Utils.isGoodString(responseError.message)) {
      message = responseError.message;
    }
    return new RetrofitThrowable(message, url, response, Type.HTTP, null, retrofit, body);
  }

  public static RetrofitThrowable errorIO(IOException e) {
    return new RetrofitThrowable(e.getMessage(), null, null, Type.NETWORK, e, null, null);
  }

  public static RetrofitThrowable errorOther(Throwable throwable) {
    return new RetrofitThrowable(throwable.getMessage(), null, null, Type.OTHER, throwable, null, null);
  }

  public String getUrl() {
    return url;
  }

  public Response getResponse() {
    return mResponse;
  }


  public Type getType() {
    return mType;
  }

  public Retrofit getRetrofit() {
    return mRetrofit;
  }

  public boolean isAuthenticationError() {
    // Only HTTP-type errors with a 403 status count; NETWORK and OTHER errors carry a null
    // response, so they fail this test.
    return mType == Type.HTTP && mResponse != null && mResponse.code() == 403;
  }

  @Nullable
  public <T> T getErrorBodyAs(Class<T> c) {
    if (responseString != null && c != null) {
      return new Gson().fromJson(responseString, c);
    } else {
      return null;
    }
  }
}
