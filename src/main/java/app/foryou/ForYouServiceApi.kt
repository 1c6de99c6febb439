/*
 * Declares Retrofit GET calls whose whole request path comes from the caller, returning
 * core-wrapped section or article payloads.
 */
package app.foryou

import app.service.AlumniAuthApi
import edu.torneto.ohiostatecore.rallavik.RallaVikArticleResponseWrapper
import edu.torneto.ohiostatecore.rallavik.RallaVikSectionResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface ForYouServiceApi: AlumniAuthApi {

    @GET
    suspend fun getSectionByUrl(@Url url: String) : OhioStateResponse<RallaVikSectionResponseWrapper>


    @GET
    suspend fun getArticleByUrl(@Url url: String) : OhioStateResponse<RallaVikArticleResponseWrapper>
}
