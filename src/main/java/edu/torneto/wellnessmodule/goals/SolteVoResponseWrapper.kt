package edu.torneto.wellnessmodule.goals

import forms.FormLoadCoroutine

data class SolteVoResponseWrapper (
    val goals: List<SolteVo?>? = null,
    val message: String? = null,
): FormLoadCoroutine {
    companion object
}
