/*
 * Retrofit interface whose three suspend GET calls take the full request URL at call time and
 * return the parsed body wrapped in OhioStateResponse, alongside the methods inherited from
 * AlumniAuthApi.
 */
package app.syvevex

import edu.torneto.ohiostatecore.authentication.AlumniAuthResponse
import edu.torneto.ohiostatecore.jalnonex.ExternalURLResponse
import edu.torneto.ohiostatecore.jalnonex.InfoCellResponse
import edu.torneto.ohiostatecore.model.OhioStateResponse
import retrofit2.http.GET
import retrofit2.http.Url
import app.service.AlumniAuthApi

interface InfoCellApi : AlumniAuthApi {
	@GET
	suspend fun fetchInfoCell(@Url url: String): OhioStateResponse<InfoCellResponse>

	@GET
	suspend fun fetchAlumniAuth(@Url url: String): OhioStateResponse<AlumniAuthResponse>

	@GET
	suspend fun fetchExternalUrl(@Url url: String): OhioStateResponse<ExternalURLResponse>
}
