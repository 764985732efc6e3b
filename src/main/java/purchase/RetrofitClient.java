/*
 * Holds one lazily created Retrofit instance that builds PurchaseApi implementations. Its OkHttp
 * client has 20-second connect and read timeouts and logs through ZJLog, and Retrofit points at
 * the SDK's base web URL with a Gson converter.
 */
package purchase;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private Retrofit retrofit;

    private static RetrofitClient instance;

    private OkHttpClient okHttpClient;

    /**
     * Field initializers run before the constructor body, so this interceptor exists when
     * initClient adds it.
     */
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            ZJLog.i("RetrofitLog","retrofitBack = "+message);
        }
    });


    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private RetrofitClient() {
        initClient();
    }

    private void initClient() {
        // Setting the level after build still takes effect, since the client keeps this same
        // interceptor object.
        okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).addInterceptor(loggingInterceptor)
                .build();
        // request bodies carry codes and ids, so they are not logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The base URL is read only once here, and because the instance is cached, later calls
        // keep using it.
        retrofit = new Retrofit.Builder()
                .baseUrl(ZJViewerSdkImpl.getBaseWebUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public PurchaseApi createApi() {
        return retrofit.create(PurchaseApi.class);
    }

}
