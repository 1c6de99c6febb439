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
                title = introductionView?.title,
                introductionHeading = introductionView?.heading,
                introductionBody = introductionView?.body,
                introductionImages = introductionView?.images,
                usernameTitle = usernameView?.title,
                usernamePrompt = usernameView?.usernamePrompt,
                accountPickerTitle = accountPickerView?.title,
                accountPickerDescription = accountPickerView?.description,
                accountPickerAlumniHeading = accountPickerView?.alumniHeading,
                accountPickerAlumniBody = accountPickerView?.alumniBody,
                accountPickerOhioStateHeading = accountPickerView?.ohioStateHeading,
                accountPickerOhioStateBody = accountPickerView?.ohioStateBody,
                passwordTitle = passwordView?.title,
                passwordAlumniHeading = passwordView?.alumniHeading,
                passwordAlumniBody = passwordView?.alumniBody,
                passwordOhioStateHeading = passwordView?.ohioStateHeading,
                passwordOhioStateBody = passwordView?.ohioStateBody,
                helpText = helpText
        )

        // calculate a content hash and set it on the response object
        data.itemHash = data.hashCode()

        // persist the response into the database
        ohioStateCoreRepository.messageDao.insert(data)
    }
}
