/*
 * Holds an identifier so that invoking it fetches that article through the For You API.
 */
package app.foryou

class GetArticleByIdentifierContinuation(private val service: ForYouService, private val identifier: String) {

    suspend operator fun invoke() = service.api.getArticleByUrl(identifier)
}
