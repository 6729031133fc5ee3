/*
 * Supplies the app-wide singletons for injection: a private SharedPreferences file named onBoard,
 * an OkHttpClient that adds a bearer token, a Gson with two custom deserializers, and the Room
 * database. The module is installed in the singleton component, so each provider runs at most once
 * per app process and every injection point shares the instance. The OkHttp interceptor takes the
 * SharedPreferences provided here, so login state is read from that one file.
 */
package info.alvevex.shast_nama.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import info.alvevex.shast_nama.data.db.AppDatabase
import info.alvevex.shast_nama.data.models.DetailResponse
import info.alvevex.shast_nama.data.models.SeriesStreamResponse
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.data.models.amILogin
import info.alvevex.shast_nama.data.models.deserializer.DetailItemDeserializer
import info.alvevex.shast_nama.data.models.deserializer.SeriesStreamDeserializer
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Every unqualified SharedPreferences injected from this component resolves to the onBoard
     * file, including the one the interceptor reads the token from.
     */
    @Provides
    @Singleton
    fun provideOnBoardPreference(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("onBoard", Context.MODE_PRIVATE)

    /**
     * The token is read at every request, so a login made after the client was built is sent too.
     */
    @Provides
    @Singleton
    fun provideOkHttp(sharedPreferences: SharedPreferences): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            // When amILogin reports no login, the request goes out unchanged with no Authorization
            // header.
            if (sharedPreferences.amILogin()) {
                val token = sharedPreferences.getString(SharedPrefKeys.TOKEN.name, "")
                chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
            } else {
                chain.proceed(request)
            }
        }
        .build()

    /**
     * The deserializers parse the inner objects with a plain Gson, so they do not call themselves.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        val gson = Gson()
        return GsonBuilder()
            .registerTypeAdapter(DetailResponse::class.java, DetailItemDeserializer(gson))
            .registerTypeAdapter(SeriesStreamResponse::class.java, SeriesStreamDeserializer(gson))
            .create()
    }

    /**
     * The name app_database picks the database file on disk; changing it opens a different, empty
     * database.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
}
