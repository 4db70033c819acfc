package app.network3

import app.android.ext.LocaleProvider
import okhttp3.Interceptor
import okhttp3.Response

public class LocaleHeaderInterceptor : Interceptor {

  private val headerName = "Accept-Language"

  override fun intercept(chain: Interceptor.Chain): Response {
    // The locale preference is looked up anew on every request.
    val locale: String by LocaleProvider.localePref()
    // addHeader appends rather than replaces; the locale is upper-cased, e.g. "en" becomes "EN".
    return chain.request().newBuilder()
      .addHeader(headerName, locale.uppercase())
      .build()
      .run {
        chain.proceed(this)
      }
  }
}
