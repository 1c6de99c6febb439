package edu.torneto.ohiostatecore.authentication

import app.database.DaoHolder
import app.osu.ui.ResponseData

/**
 * The response for alumni authentication data.
 *
 */
data class AlumniAuthResponse(
        val introductionView: AlumniAuthIntroduction?,
        val usernameView: AlumniAuthUsername?,
        val accountPickerView: AlumniAuthAccountPicker?,
        val passwordView: AlumniAuthPassword?,
        val helpText: String?
) : ResponseData {

    /**
     * Persists this response into the database as one alumni auth data item.
     */
    suspend fun persist(ohioStateCoreRepository: DaoHolder) {
        // collapse the content as one content model for the alumni auth data
        val data = AlumniAuthData(
                introductionViewTitle = introductionView?.title,
                introductionViewHeading = introductionView?.heading,
                introductionViewBody = introductionView?.body,
                introductionViewImages = introductionView?.images,
                usernameViewTitle = usernameView?.title,
                usernameViewUsernamePrompt = usernameView?.usernamePrompt,
                accountPickerViewTitle = accountPickerView?.title,
                accountPickerViewDescription = accountPickerView?.description,
                accountPickerViewAlumniHeading = accountPickerView?.alumniHeading,
                accountPickerViewAlumniBody = accountPickerView?.alumniBody,
                accountPickerViewOhioStateHeading = accountPickerView?.ohioStateHeading,
                accountPickerViewOhioStateBody = accountPickerView?.ohioStateBody,
                passwordViewTitle = passwordView?.title,
                passwordViewAlumniHeading = passwordView?.alumniHeading,
                passwordViewAlumniBody = passwordView?.alumniBody,
                passwordViewOhioStateHeading = passwordView?.ohioStateHeading,
                passwordViewOhioStateBody = passwordView?.ohioStateBody,
                helpText = helpText
        )

        // calculate a content hash and set it on the response object
        data.itemHash = data.hashCode()

        // persist the response into the database
        ohioStateCoreRepository.messageDao.insert(data)
    }
}
