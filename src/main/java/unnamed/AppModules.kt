package unnamed

import com.data.dispatchers.DispatcherProvider
import com.data.module.repositoryModule
import com.data.remote.TrainingApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.di.coreModule
import com.talnetra.dog.di.serviceModule
import com.talnetra.dog.di.viewModelModule
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {
    /** Every Koin module the app starts with. */
    fun modules(): List<Module> = listOf(coreModule, serviceModule, viewModelModule, repositoryModule, appModule)

    /** What the screens and repositories inject besides their own modules. */
    private val appModule = module {
        single { SoundPlayer(androidContext()) }
        single { DispatcherProvider() }
        single<TrainingApi> {
            Retrofit.Builder()
                .baseUrl(androidContext().getString(R.string.training_base_url))
                .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(TrainingApi::class.java)
        }
    }
}
