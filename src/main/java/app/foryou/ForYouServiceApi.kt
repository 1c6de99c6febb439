package app.foryou

import app.service.AlumniAuthApi
import edu.torneto.ohiostatecore.rallavik.RallaVikArticleResponseWrapper
import edu.torneto.ohiostatecore.rallavik.RallaVikSectionResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import ki.f_2
import ki.y_2

/**
 * Adds two content-publisher lookups to AlumniAuthApi.
 */
interface ForYouServiceApi: AlumniAuthApi {

    /**
     * Takes a relative location such as v2/account/student/for-you-sections, query already
     * appended.
     */
    @f_2
    suspend fun getSectionByUrl(@y_2 url: String) : OhioStateResponse<RallaVikSectionResponseWrapper>


    /**
     * Callers pass the article identifier unchanged as url.
     */
    @f_2
    suspend fun getArticleByUrl(@y_2 url: String) : OhioStateResponse<RallaVikArticleResponseWrapper>
}
