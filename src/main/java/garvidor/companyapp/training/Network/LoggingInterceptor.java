/*
 * Logs each OkHttp request and its response at debug level under one tag, passing the request
 * through unchanged and returning the response as received.
 */
package garvidor.companyapp.training.Network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Логируем запрос
        Log.d("Interceptorsss", "Request: " + request.toString());

        // Runs the rest of the chain; if it throws, the exception propagates and no response is
        // logged.
        Response response = chain.proceed(request);

        // Логируем ответ
        Log.d("Interceptorsss", "Response: " + response.toString());

        return response;
    }
}
