/*
 * Flattens a question's title, id and choice list into an Android Parcel and rebuilds an equal
 * PlanChoices from it, with the choice list written as a count followed by the choices.
 */
package edu.torneto.wellnessmodule.plan.form

import android.os.Parcel
import android.os.Parcelable
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice

/**
 * The titled list of choices offered for one wellness plan question
 */
data class PlanChoices(
    val title: String,
    val questionId: String,
    val choices: List<WellnessPlanChoice>,
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Field order here must match createFromParcel exactly, or every later read is misaligned.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(title)
    out.writeString(questionId)
    choices.let { choices ->
      out.writeInt(choices.size)
      for (choice in choices) {
        choice.writeToParcel(out, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PlanChoices> = ChoicesCreator()

    private class ChoicesCreator : Parcelable.Creator<PlanChoices> {
      override fun createFromParcel(parcel: Parcel): PlanChoices {
        // A count of 3 makes List call the choice creator three times in sequence; a null string
        // read throws.
        return PlanChoices(
            title = parcel.readString()!!,
            questionId = parcel.readString()!!,
            choices = List(parcel.readInt()) { WellnessPlanChoice.CREATOR.createFromParcel(parcel) }
        )
      }

      override fun newArray(size: Int): Array<PlanChoices?> {
        return arrayOfNulls(size)
      }
    }
  }
}
