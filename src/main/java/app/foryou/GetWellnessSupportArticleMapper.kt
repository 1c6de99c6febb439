/*
 * Unwraps a wellness support article response into a LoadResult holding the article.
 */
package app.foryou

import app.startup.LoadResult
import edu.torneto.ohiostatecore.rallavik.RallaVikArticleResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse

class GetWellnessSupportArticleMapper {

    /**
     * Reads only data.article; everything else in the response is ignored.
     */
    operator fun invoke(response: OhioStateResponse<RallaVikArticleResponseWrapper>) =
        LoadResult(response.data.article)
}
