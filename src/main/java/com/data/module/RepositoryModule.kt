/*
 * Registers parsers, mappers and repository implementations as Koin singletons, each built once on
 * first request, with get() supplying constructor arguments from this graph.
 */
package com.data.module

import com.data.repository.SoundsRepositoryImpl
import com.data.repository.TrainingRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.ArticleDataMapper
import unnamed.ArticleParser
import unnamed.FoodDataMapper
import unnamed.FoodParser
import com.data.mappers.SoundMapper
import unnamed.SoundsRepository
import unnamed.TrainingEntityMapper
import unnamed.TrainingRepository
import unnamed.TrainingResponseMapper

val repositoryModule = module {
    //sounds
    single<SoundMapper> { SoundMapper() }
    //food
    single<FoodParser> { FoodParser() }
    single<FoodDataMapper> { FoodDataMapper(foodParser = get()) }

    //    articles
    single<ArticleDataMapper> { ArticleDataMapper(articleParser = get()) }
    // Declaring this after ArticleDataMapper works because get() resolves only when that mapper is
    // built.
    single<ArticleParser> { ArticleParser() }
    //    training
    single<TrainingEntityMapper> { TrainingEntityMapper() }
    // get() resolves by the type of the constructor parameter.
    single<TrainingResponseMapper> { TrainingResponseMapper(get()) }

//    repositoryImpls
    singleOf(::SoundsRepositoryImpl) {
        // bind also exposes this singleton as SoundsRepository; singleOf fills the constructor
        // parameters via get().
        bind<SoundsRepository>()
    }
    // one shared instance serves every training, food and article caller
    singleOf(::TrainingRepositoryImpl) {
        bind<TrainingRepository>()
    }
}
