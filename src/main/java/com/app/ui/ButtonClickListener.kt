package com.app.ui

import android.view.View
import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment
import ib.AlumniAuthForgotPasswordBinding

/**
 * The forgot-password button: MultiClickListener's forgot-password kind (confirm, then reset) on
 * the screen's binding.
 */
class ButtonClickListener(
    binding: AlumniAuthForgotPasswordBinding,
    fragment: AlumniAuthForgotPasswordFragment
) : View.OnClickListener by MultiClickListener(binding, fragment)
