package garvidor.companyapp.training.Network;

import dagger.Module;

/**
 * The Dagger module whose instance NetModule_ProvideOkHttpClientFactory is handed.
 */
@Module
public class NetModule {
}
