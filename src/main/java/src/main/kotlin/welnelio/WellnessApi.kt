/*
 * Declares the Retrofit endpoints for wellness data as suspend GET calls, each giving back its
 * payload inside OhioStateResponse. WelneLio builds this interface from the authenticated rest
 * adapter, and the load functions pass in relative paths such as v2/wellness/goals.
 */
package welnelio

import app.service.AlumniAuthApi
import edu.torneto.ohiostatecore.rallavik.RallaVikSectionResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.wellnessmodule.goals.SolteVoResponseWrapper
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestionResponse
import edu.torneto.wellnessmodule.support.WellnessSupportSymbolResponse

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Extends AlumniAuthApi so that WelneLio can return it from getApi.
 */
interface WellnessApi : AlumniAuthApi {

    /**
     * A bare GET has no path of its own, so Retrofit takes the whole address from the url
     * argument.
     */
    @GET
    suspend fun fetchSupportSymbols(@Url url: String): OhioStateResponse<WellnessSupportSymbolResponse>

    @GET
    suspend fun fetchGoals(@Url url: String): OhioStateResponse<SolteVoResponseWrapper>

    @GET
    suspend fun fetchPlanQuestions(@Url url: String): OhioStateResponse<WellnessPlanQuestionResponse>

    @GET
    suspend fun fetchContentSections(@Url url: String): OhioStateResponse<RallaVikSectionResponseWrapper>
}
