package welnelio

import app.service.AlumniAuthApi
import edu.torneto.ohiostatecore.rallavik.RallaVikSectionResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.wellnessmodule.goals.SolteVoResponseWrapper
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestionResponse
import edu.torneto.wellnessmodule.support.WellnessSupportSymbolResponse

import ki.f_2
import retrofit2.http.Url

/**
 * Extends AlumniAuthApi so that WelneLio can return it from getApi.
 */
interface WellnessApi : AlumniAuthApi {

    @f_2
    suspend fun fetchSupportSymbols(@Url url: String): OhioStateResponse<WellnessSupportSymbolResponse>

    @f_2
    suspend fun fetchGoals(@Url url: String): OhioStateResponse<SolteVoResponseWrapper>

    @f_2
    suspend fun fetchPlanQuestions(@Url url: String): OhioStateResponse<WellnessPlanQuestionResponse>

    @f_2
    suspend fun fetchContentSections(@Url url: String): OhioStateResponse<RallaVikSectionResponseWrapper>
}
