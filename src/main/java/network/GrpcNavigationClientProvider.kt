package network

import api.BaseApiClient
import app.headers.HeaderDataProvider
import com.squareup.wire.GrpcClient
import com.squareup.wire.Service
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

class GrpcNavigationClientProvider(
    headerDataProvider: HeaderDataProvider,
    tokenRefreshCoordinator: TokenRefreshCoordinator,
) : BaseApiClient(headerDataProvider){
    /**
     * HEADERS level logs the headers of every request and response sent through httpClient, with
     * the token headers masked; bodies are not logged.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
        redactHeader("x-authorization")
        redactHeader("Authorization")
    }

    private val httpClient = OkHttpClient.Builder()
        .protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE))
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * Services created here go through TokenRefreshingGrpcClient, so gRPC calls use the same
     * refresh coordinator passed to this provider.
     */
    private val serviceFactory = TokenRefreshingGrpcClient(
        delegate = GrpcClient.Builder()
            .baseUrl("http://127.0.0.1:8081")
            .client(httpClient)
            .build(),
        coordinator = tokenRefreshCoordinator
    )

    override fun <T : Service> getService(client: KClass<T>): T {
        // Simply call create() on the serviceFactory
        return serviceFactory.create(client)
    }
}
