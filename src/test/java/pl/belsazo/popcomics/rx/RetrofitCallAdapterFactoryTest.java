/*
 * Each test starts the JDK's HttpServer on a free local port with two canned routes and points a
 * Retrofit at it. That Retrofit uses the scalars and lenient Gson converters and
 * RetrofitCallAdapterFactory. failure subscribes a TestSubscriber, waits for a terminal event,
 * requires no values and a RetrofitThrowable error, and returns that error. The tests then check
 * the error's type and contents for an HTTP error, a refused connection and an unparseable body.
 * They also check what UtilsRetro.handleThrowable returns and whether it shows a toast.
 */
package pl.belsazo.popcomics.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.SignInErrorResponse;
import pl.belsazo.popcomics.utils.UtilsRetro;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * A Retrofit built like ApiBuilder's (scalars, then a lenient Gson, then this factory) against a
 * local server: how each kind of failure reaches the subscriber, and what UtilsRetro makes of it.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitCallAdapterFactoryTest {

    interface TestApi {
        @GET("register")
        Observable<DefaultResponse> register();

        @GET("bad")
        Observable<DefaultResponse> bad();
    }

    private HttpServer mServer;
    private TestApi mApi;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, read back below through getAddress().getPort();
        // backlog 0 means the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A 422 response whose body matches SignInErrorResponse, with a field error for email
        // only.
        respond("/register", 422, "{\"message\":\"Email is taken\",\"fields\":[{\"email\":[\"has already been taken\"]}]}");
        // Status 200, but even lenient Gson cannot parse a member with no colon, so the failure
        // comes from conversion, not from HTTP or the network.
        respond("/bad", 200, "{\"message\" \"no colon\"}");
        mServer.start();
        // Scalars is registered first but only converts strings and primitives, so DefaultResponse
        // bodies fall through to Gson.
        mApi = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + mServer.getAddress().getPort() + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RetrofitCallAdapterFactory.create())
                .client(new OkHttpClient())
                .build()
                .create(TestApi.class);
    }

    @After
    public void tearDown() {
        // Stops at once with no delay, freeing the port between tests.
        mServer.stop(0);
    }

    private void respond(String path, int status, String body) {
        mServer.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length; headers must go out before the
            // body is written.
            exchange.sendResponseHeaders(status, bytes.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static <T> RetrofitThrowable failure(Observable<T> call) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        // Waits for onError or onCompleted, since the response arrives over a real socket.
        subscriber.awaitTerminalEvent();
        subscriber.assertNoValues();
        subscriber.assertError(RetrofitThrowable.class);
        return (RetrofitThrowable) subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void httpErrorCarriesStatusMessageAndReadableBody() {
        RetrofitThrowable t = failure(mApi.register());
        assertEquals(RetrofitThrowable.Type.HTTP, t.getType());
        assertEquals(422, t.getResponse().code());
        assertEquals("Email is taken", t.getMessage());
        SignInErrorResponse body = t.getErrorBodyAs(SignInErrorResponse.class);
        assertEquals("Email is taken", body.getMessage());
        assertEquals("has already been taken", body.getFields().get(0).getEmail().get(0));
        // An absent password key reads as an empty list, not null.
        assertTrue(body.getFields().get(0).getPassword().isEmpty());
        // the caller gets the parsed body to show itself, and no generic alert
        assertEquals("Email is taken", UtilsRetro.handleThrowable(t, SignInErrorResponse.class).getMessage());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedConnectionIsANetworkError() {
        // The server is stopped before the call, so the connection is refused.
        mServer.stop(0);
        RetrofitThrowable t = failure(mApi.register());
        assertEquals(RetrofitThrowable.Type.NETWORK, t.getType());
        assertTrue(t.getCause() instanceof IOException);
        // a network failure always tells the user, even when the caller asks for no alert
        assertNull(UtilsRetro.handleThrowable(t, false));
        assertEquals("No connection. Check your internet and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedBodyIsNotANetworkError() {
        RetrofitThrowable t = failure(mApi.bad());
        assertEquals(RetrofitThrowable.Type.OTHER, t.getType());
        // An unparseable body yields null from getErrorBodyAs instead of an exception.
        assertEquals(null, t.getErrorBodyAs(DefaultResponse.class));
        assertNull(UtilsRetro.handleThrowable(t, false));
        assertNull(ShadowToast.getLatestToast());
    }
}
