package app.network

import app.http.OkHttpClientFactory
import oO0OOO0o.oOo0O00
import oOooo0oO.ooOo0OoO.ooOo0OoO.ooOo0OoO.o0OoO_2
import okhttp3.OkHttpClient

class ApiClient {

    // Builds the Retrofit instance on first use with the shared OkHttp client
    private val retrofitLazy: Lazy<oOo0O00> = lazy {
        val okHttpClient: OkHttpClient = OkHttpClientFactory.create(true, false)

        oOo0O00.o00o0O0()
            .o0Ooo0oO(ConstantStrings.getValue())
            .o0OoO(okHttpClient)
            .ooOo0OoO(o0OoO_2.Ooo0Oo0(oooO00OO.ooOo0OoO.ooOo0OoO.oOooo0oO.ooOo0OoO.o00o0O0()))
            .o00o0O0(oO0OOO0o.o00o0oO0.ooOo0OoO.ooOo0OoO.O00O0000())
            .oOOooooO()
    }

    val retrofit: oOo0O00
        get() = retrofitLazy.value

    val coinsApi: CoinsApi get() = retrofit.o00o0O0(CoinsApi::class.java)

    companion object {
        val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
    }
}
