/*
 * Acts as the question fetcher for the view model's reload: it fetches plan questions from a URL,
 * stores them in the repository, and returns the response unchanged.
 */
package edu.torneto.wellnessmodule.plan.form

import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestionResponse
import questions.QuestionWithChoicesWriter

internal class ServiceDataLoader(private val model: WellnessPlanFormViewModel) : suspend (String) -> OhioStateResponse<WellnessPlanQuestionResponse> {

    override suspend fun invoke(url: String): OhioStateResponse<WellnessPlanQuestionResponse> {
        val response = model.welneLio.wellnessApi.fetchPlanQuestions(url)
        // Throws when data is null or of another type, before anything is written.
        val data = response.data as WellnessPlanQuestionResponse
        val questions: List<WellnessPlanQuestion>? = data.questions

        QuestionWithChoicesWriter().write(model.wellnessRepository, questions)
        return response
    }
}
