package com.data.remote

import com.data.entities.TrainingResponseEntity
import retrofit2.http.GET
import retrofit2.http.Query

/** The training server: GET trainings?idCategory=id_games (id_tricks, id_skills). */
interface TrainingApi {
    @GET("trainings")
    suspend fun getListTraining(@Query("idCategory") idCategory: String): TrainingResponseEntity
}
