package pl.belsazo.popcomics.rx;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import pl.belsazo.popcomics.response.ResponseError;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * Serves the Api's rx.Observable return types. Each subscription runs the call once, on the
 * subscribing thread, and emits the converted body; every failure reaches the subscriber as a
 * RetrofitThrowable: HTTP for a non-2xx answer (with its error body), NETWORK for a failed
 * connection or transfer, OTHER for a body that does not convert and anything else.
 */
public class RetrofitCallAdapterFactory extends CallAdapter.Factory {

    private RetrofitCallAdapterFactory() {
    }

    public static RetrofitCallAdapterFactory create() {
        return new RetrofitCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Observable return type must be parameterized as Observable<Foo>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // The call itself yields the raw body; converting it here keeps a bad body apart from a
        // network failure (a converter may throw IOException for malformed JSON).
        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(bodyType, annotations);
        return new ObservableCallAdapter<>(converter, retrofit);
    }

    private static final class ObservableCallAdapter<T> implements CallAdapter<ResponseBody, Observable<T>> {

        private final Converter<ResponseBody, T> mConverter;
        private final Retrofit mRetrofit;

        @SuppressWarnings("unchecked")
        ObservableCallAdapter(Converter<ResponseBody, ?> converter, Retrofit retrofit) {
            mConverter = (Converter<ResponseBody, T>) converter;
            mRetrofit = retrofit;
        }

        @Override
        public Type responseType() {
            return ResponseBody.class;
        }

        @Override
        public Observable<T> adapt(Call<ResponseBody> call) {
            return Observable.unsafeCreate(subscriber -> {
                Call<ResponseBody> thisCall = call.clone();
                subscriber.add(Subscriptions.create(thisCall::cancel));
                T value;
                try {
                    value = fetch(thisCall);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(t);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                }
            });
        }

        private T fetch(Call<ResponseBody> call) {
            Response<ResponseBody> response;
            try {
                response = call.execute();
            } catch (IOException e) {
                throw RetrofitThrowable.errorIO(e);
            } catch (RuntimeException e) {
                throw RetrofitThrowable.errorOther(e);
            }
            if (!response.isSuccessful()) {
                throw errorHttp(response);
            }
            ResponseBody body = response.body();
            // 204 and 205 answers carry no body.
            if (body == null) {
                return null;
            }
            try {
                return mConverter.convert(body);
            } catch (Exception e) {
                throw RetrofitThrowable.errorOther(e);
            } finally {
                body.close();
            }
        }

        private RetrofitThrowable errorHttp(Response<ResponseBody> response) {
            String errorBody = null;
            ResponseError responseError = null;
            try {
                if (response.errorBody() != null) {
                    errorBody = response.errorBody().string();
                }
            } catch (IOException e) {
                // the status still tells the failure; the body stays unknown
            }
            if (errorBody != null) {
                try {
                    responseError = new Gson().fromJson(errorBody, ResponseError.class);
                } catch (RuntimeException e) {
                    // not a JSON error body: the status message stays the exception's message
                }
            }
            return RetrofitThrowable.errorHttp(response, responseError, mRetrofit, errorBody);
        }
    }
}
