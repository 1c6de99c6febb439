/*
 * Holds a wellness support identifier so that invoking it fetches that article.
 */
package app.foryou

class GetWellnessSupportArticleByIdentifierContinuation(private val service: ForYouService, private val identifier: String) {

    suspend operator fun invoke() = service.api.getArticleByUrl(identifier)
}
