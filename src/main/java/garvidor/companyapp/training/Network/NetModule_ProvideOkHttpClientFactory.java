/*
 * Supplies the app's OkHttpClient. get() pulls the application, cache and shared preferences from
 * their providers and passes them to provideOkHttpClient. That method builds a client with
 * 30-second write, read and connect timeouts and the given cache, and adds three application
 * interceptors.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;

import com.microsoft.clarity.l2.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<SharedPreferences> providesSharedPreferencesProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module,
      Provider<Application> applicationProvider, Provider<Cache> cacheProvider,
      Provider<SharedPreferences> providesSharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.providesSharedPreferencesProvider = providesSharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call fetches fresh values from all three providers and builds a new client.
    return provideOkHttpClient(module, applicationProvider.get(), cacheProvider.get(), providesSharedPreferencesProvider.get());
  }

  // Static entry point that wraps the module and providers without resolving any of them yet.
  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<Application> applicationProvider, Provider<Cache> cacheProvider,
      Provider<SharedPreferences> providesSharedPreferencesProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, applicationProvider, cacheProvider, providesSharedPreferencesProvider);
  }

  // The application and sharedPreferences arguments are accepted but not used in building the
  // client.
  public static OkHttpClient provideOkHttpClient(NetModule instance, Application application,
      Cache cache, SharedPreferences sharedPreferences) {
    Objects.requireNonNull(instance);
    // Application interceptors run in the order they are added, so LoggingInterceptor sees the
    // request after the other two and the response before them.
    return Preconditions.checkNotNull(new OkHttpClient.Builder()
        .writeTimeout(30000L, TimeUnit.MILLISECONDS)
        .readTimeout(30000L, TimeUnit.MILLISECONDS)
        .connectTimeout(30000L, TimeUnit.MILLISECONDS)
        .cache(cache)
        .addInterceptor(a.d)
        .addInterceptor(a.e)
        .addInterceptor(new LoggingInterceptor())
        .build(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
