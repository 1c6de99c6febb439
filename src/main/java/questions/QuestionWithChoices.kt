package questions

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion

/**
 * A stored wellness plan question with the choices stored for it, as the plan DAO reads them.
 */
data class QuestionWithChoices(
    @Embedded override val question: WellnessPlanQuestion,
    @Relation(parentColumn = "id", entityColumn = "questionId")
    override val choices: List<WellnessPlanChoice>,
) : forms.question.QuestionWithChoices() {
    @Ignore
    override var isSelected: Boolean = false
}
