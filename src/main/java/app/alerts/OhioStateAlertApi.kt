/*
 * Retrofit interface for the two alert fetches. Because of @Url, each call takes its full endpoint
 * URL at run time instead of a path fixed in the annotation, and both calls suspend.
 */
package app.alerts

import app.service.AlumniAuthApi
import edu.torneto.ohiostatecore.bribetra.BribeTraResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.ohiostatecore.systemmessages.SystemMessageResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Url

interface OhioStateAlertApi : AlumniAuthApi {

    @GET
    suspend fun getCampusAlerts(@Url url: String): OhioStateResponse<BribeTraResponseWrapper>

    @GET
    suspend fun getSystemMessages(@Url url: String): OhioStateResponse<SystemMessageResponseWrapper>
}
