/*
 * Holds one selectable option of a wellness plan question and lets Android pass it between
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: three
 * strings (id, questionId, title), then the two flags as ints, in the same order.
 */
package edu.torneto.wellnessmodule.plan

import android.os.Parcel
import android.os.Parcelable
import forms.question.Choice

data class WellnessPlanChoice(
    override val id: String = "",
    override var questionId: String = "",
    override val title: String = "",
    override var isChecked: Boolean = false,
    var isUserDefinedChoice: Boolean = false,
) : Choice(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract with createFromParcel, so adding or reordering a field
     * means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.questionId)
        dest.writeString(this.title)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isUserDefinedChoice) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WellnessPlanChoice> = object : Parcelable.Creator<WellnessPlanChoice> {
            override fun createFromParcel(parcel: Parcel): WellnessPlanChoice {
                // Reads the values in write order; the !! throws if a string slot was written as
                // null.
                return WellnessPlanChoice(
                    id = parcel.readString()!!,
                    questionId = parcel.readString()!!,
                    title = parcel.readString()!!,
                    isChecked = parcel.readInt() != 0,
                    isUserDefinedChoice = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<WellnessPlanChoice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
